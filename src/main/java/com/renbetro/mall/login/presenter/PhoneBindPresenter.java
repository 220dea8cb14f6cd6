/*
 * Drives phone binding after a social sign-in. sendVerifyCode checks the number and asks the
 * server for a binding code. bindPhone checks the input and sends the bind request with the OAuth
 * profile and the security code of the VerifyDO from an earlier code request. Both run their
 * blocking model call on the io scheduler, report to IPhoneBindView on the Android main thread and
 * register the subscription through addDisposable. A successful bind marks the user logged in,
 * stores it in AccountManager and UserManager and posts a RefreshUserInfoEvent before the view is
 * told.
 */
package com.renbetro.mall.login.presenter;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.social.OAuthInfoDO;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.BasePresenter;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.login.entity.VerifyDO;
import com.renbetro.mall.login.event.RefreshUserInfoEvent;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.login.manager.UserManager;
import com.renbetro.mall.login.model.ObtainVerifyCodeModel;
import com.renbetro.mall.login.model.PhoneBindModel;
import com.renbetro.mall.login.view.IPhoneBindView;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PhoneBindPresenter extends BasePresenter {

  @Inject PhoneBindModel phoneBindModel;
  @Inject ObtainVerifyCodeModel obtainVerifyCodeModel;
  @Inject AccountManager accountManager;
  @Inject UserManager userManager;

  private IPhoneBindView view;

  /**
   * Runs on the io thread inside the bind pipeline. It returns without effect when the manager,
   * the result or its body is null, so a failed bind changes no stored state. Otherwise it sets
   * isLogin to 1, records the user in the accountManager field, saves it through the passed
   * UserManager and posts the refresh event from that thread.
   */
  private void saveUser(UserManager manager, HttpResult<UserDO> userResult) {
    if (manager == null) {
      return;
    }
    if (userResult == null) {
      return;
    }
    if (userResult.getBody() == null) {
      return;
    }
    UserDO user = userResult.getBody();
    user.setIsLogin(1);
    accountManager.setLoginUser(user);
    manager.saveUser(user);
    EventBus.getDefault().post(new RefreshUserInfoEvent(user));
  }

  public PhoneBindPresenter(IPhoneBindView view) {
    this.view = view;
    MallApp.getBeanComponent().inject(this);
  }

  public void sendVerifyCode(final String phone) {
    // Only emptiness and a length of exactly 11 characters are checked, not digits. For example, a
    // 10-character input stops here: it shows the hint and reports null to onVerifyCodeSent so the
    // view can reset, with no request made.
    if (StringUtils.isEmpty(phone) || phone.length() != 11) {
      view.showError(MallApp.getAppContext().getResources().getString(R.string.hint_please_input_correct_phone));
      view.onVerifyCodeSent(null);
      return;
    }
    addDisposable(Observable.create(new ObservableOnSubscribe<HttpResult<VerifyDO>>() {
      @Override
      public void subscribe(ObservableEmitter<HttpResult<VerifyDO>> e) throws Exception {
        // code type 3 requests a verify code for phone binding
        HttpResult<VerifyDO> result = obtainVerifyCodeModel.requestVerifyCode(phone, 3);
        emitResult(e, result);
        e.onComplete();
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HttpResult<VerifyDO>>() {
      @Override
      public void accept(HttpResult<VerifyDO> result) throws Exception {
        VerifyDO verifyDO = result.getBody();
        // onVerifyCodeSent is called before the null check. When the server returned no body, the
        // view gets null, followed by the server message or an empty error text.
        view.onVerifyCodeSent(verifyDO);
        if (verifyDO == null) {
          String errorMsg = StringUtils.isEmpty(result.getMessage()) ? "" : result.getMessage();
          view.showError(errorMsg);
          return;
        }
        // Reached only when a VerifyDO arrived.
        view.getBitmap();
      }
    }, new Consumer<Throwable>() {
      @Override public void accept(Throwable throwable) throws Exception {
        // Any exception thrown on the request thread ends here with an empty error text and a null
        // verify result.
        view.showError("");
        view.onVerifyCodeSent(null);
      }
    }));
  }

  /**
   * The checks run in order: empty phone, empty code, non-integer code, then a missing verify or
   * authInfo. The first failure shows its message and passes null to onUserBound without any
   * network call.
   */
  public void bindPhone(final String phone, final String code , final VerifyDO verify, final OAuthInfoDO authInfo) {
    if (StringUtils.isEmpty(phone)) {
      view.showError(MallApp.getAppContext().getResources().getString(R.string.hint_please_input_correct_phone));
      view.onUserBound(null);
      return;
    }

    if (StringUtils.isEmpty(code)) {
      view.showError(MallApp.getAppContext().getResources().getString(R.string.hint_please_input_code));
      view.onUserBound(null);
      return;
    }

    try {
      // Only checks that the code parses as an int and discards the value. "0042" passes, while
      // "12a4" fails, and so does a digit string beyond the int range such as "99999999999".
      Integer.parseInt(code);
    } catch(Exception e) {
      e.printStackTrace();
      view.showError(MallApp.getAppContext().getResources().getString(R.string.hint_please_input_correct_code));
      view.onUserBound(null);
      return;
    }

    if (verify == null || authInfo == null) {
      view.showError("");
      view.onUserBound(null);
      return;
    }

    addDisposable(Observable.create(new ObservableOnSubscribe<HttpResult<UserDO>>() {
      @Override
      public void subscribe(ObservableEmitter<HttpResult<UserDO>> e) throws Exception {
        // Argument order follows PhoneBindModel.bindPhone: the avatar URL as logo, the nickname,
        // the phone, the VerifyDO security code as authToken, the typed code, the platform name as
        // channel and the unionid.
        HttpResult<UserDO> result = phoneBindModel.bindPhone(
            authInfo.getAvatarUrl(),
            authInfo.getNickname(),
            phone,
            verify.getSecurityCode(),
            code,
            authInfo.getPlatformName(),
            authInfo.getUnionid());

        // Persisting happens here on the io thread, before emission, so the stored login state is
        // already updated when onUserBound runs.
        saveUser(userManager, result);
        emitResult(e, result);
        e.onComplete();
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HttpResult<UserDO>>() {
      @Override public void accept(HttpResult<UserDO> result) throws Exception {
        UserDO user = result.getBody();
        if (user == null) {
          String errorMsg = StringUtils.isEmpty(result.getMessage()) ? "" : result.getMessage();
          view.showError(errorMsg);
        }
        // onUserBound runs for both outcomes. When the body is missing it receives null, right
        // after the error message.
        view.onUserBound(user);
      }
    }, new Consumer<Throwable>() {
      @Override public void accept(Throwable throwable) throws Exception {
        view.showError("");
        view.onUserBound(null);
      }
    }));
  }

}
