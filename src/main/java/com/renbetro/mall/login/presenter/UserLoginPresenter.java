/*
 * Drives the login screen by phone and verify code. sendVerifyCode asks the server for a login
 * code, login checks the input and signs in, and loadCurrentUser reads the stored user. Each runs
 * its blocking model call on the io scheduler, reports to IUserLoginView on the Android main
 * thread and registers its subscription through addDisposable. A successful login marks the user
 * logged in, stores it in AccountManager and UserManager and posts a RefreshUserInfoEvent before
 * the view hears of it. The id of any current account user goes along with the login request.
 */
package com.renbetro.mall.login.presenter;

import android.text.TextUtils;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.BasePresenter;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.login.entity.VerifyDO;
import com.renbetro.mall.login.event.RefreshUserInfoEvent;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.login.manager.UserManager;
import com.renbetro.mall.login.model.ObtainVerifyCodeModel;
import com.renbetro.mall.login.model.UserLoginModel;
import com.renbetro.mall.login.view.IUserLoginView;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class UserLoginPresenter extends BasePresenter {

  @Inject UserLoginModel loginModel;
  @Inject AccountManager accountManager;
  @Inject ObtainVerifyCodeModel obtainVerifyCodeModel;
  @Inject UserManager userManager;

  IUserLoginView view;

  /**
   * Called on the io thread. It skips a null manager, result or body. Otherwise it sets isLogin to
   * 1, records the user in accountManager, saves it through the given UserManager and posts the
   * refresh event from that thread.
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

  /**
   * Injection runs before the view is stored and checked. A null view therefore throws
   * IllegalStateException with an empty message only after the fields are filled.
   */
  public UserLoginPresenter(IUserLoginView view) {
    MallApp.getBeanComponent().inject(this);
    this.view = view;
    if (view == null) {
      throw new IllegalStateException("");
    }
  }

  /**
   * No emptiness or length check is done here; the phone goes to the server as given, with action
   * code 4.
   */
  public void sendVerifyCode(final String phone) {
    addDisposable(Observable.create(new ObservableOnSubscribe<HttpResult<VerifyDO>>() {
      @Override
      public void subscribe(ObservableEmitter<HttpResult<VerifyDO>> e) throws Exception {
        // code type 4 requests a verify code for login
        HttpResult<VerifyDO> result = obtainVerifyCodeModel.requestVerifyCode(phone, 4);
        emitResult(e, result);
        e.onComplete();
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HttpResult<VerifyDO>>() {
      @Override public void accept(HttpResult<VerifyDO> result) throws Exception {
        // getBitmap is called on every emitted result, before the body check. A missing body
        // reports the server message, or empty text, through onLoginError, and onLoginEnd follows
        // only when a VerifyDO arrived.
        view.getBitmap();
        VerifyDO verifyDO = result.getBody();
        if (verifyDO == null) {
          String errorMsg = StringUtils.isEmpty(result.getMessage()) ? "" : result.getMessage();
          view.onLoginError(errorMsg);
          return;
        }
        view.onLoginEnd();
      }
    }, new Consumer<Throwable>() {
      @Override public void accept(Throwable throwable) throws Exception {
        // On any exception the error text is empty, and getBitmap still runs so the view refreshes
        // as it does on success.
        view.onLoginError("");
        view.getBitmap();
      }
    }));

  }

  /**
   * The checks run in order: empty phone, empty code, then a code that is not an int. Each failure
   * shows its hint through onLoginError and passes null to onLoginSuccess, with no request made.
   */
  public void login(final String phone, final String code) {
    if (TextUtils.isEmpty(phone)) {
      view.onLoginError(MallApp.getAppContext().getResources().getString(R.string.hint_please_input_correct_phone));
      view.onLoginSuccess(null);
      return;
    }

    if (TextUtils.isEmpty(code)) {
      view.onLoginError(MallApp.getAppContext().getResources().getString(R.string.hint_please_input_code));
      view.onLoginSuccess(null);
      return;
    }

    try {
      // Only the parse matters and the value is discarded. "0042" passes, while "12a4" and digit
      // strings beyond the int range fail.
      Integer.parseInt(code);
    } catch (Exception e) {
      e.printStackTrace();
      view.onLoginError(MallApp.getAppContext().getResources().getString(R.string.hint_please_input_correct_code));
      view.onLoginSuccess(null);
      return;
    }

    addDisposable(Observable.create(new ObservableOnSubscribe<HttpResult<UserDO>>() {
      @Override
      public void subscribe(ObservableEmitter<HttpResult<UserDO>> e) throws Exception {
        // With no current account user the request sends 0 as userId. When one exists,
        // getCurrentUser is called twice, once to test and once to read the id.
        long userId = accountManager.getCurrentUser() == null ? 0 : accountManager.getCurrentUser().getUserId();
        HttpResult<UserDO> result = loginModel.login(phone, code, userId);
        // Saving before emission means the stored user and the refresh event are in place before
        // onLoginSuccess runs.
        if (result.getBody() != null) {
          saveUser(userManager, result);
        }
        emitResult(e, result);
        e.onComplete();
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HttpResult<UserDO>>() {
      @Override public void accept(HttpResult<UserDO> result) throws Exception {
        UserDO user = result.getBody();
        if (user == null) {
          String errorMsg = StringUtils.isEmpty(result.getMessage()) ? "" : result.getMessage();
          view.onLoginError(errorMsg);
        }
        // The conditional yields the body in both branches, so the view gets the user, or null
        // right after the error message.
        view.onLoginSuccess(result.getBody()
            == null ? null : result.getBody());
      }
    }, new Consumer<Throwable>() {
      @Override public void accept(Throwable throwable) throws Exception {
        view.onLoginError("");
        view.onLoginSuccess(null);
      }
    }));

  }

  /**
   * Reads the stored user off the main thread and hands it to onUserUpdated only when one exists.
   */
  public void loadCurrentUser() {
    addDisposable(Observable.create(new ObservableOnSubscribe<UserDO>() {

      @Override
      public void subscribe(ObservableEmitter<UserDO> e) throws Exception {
        UserDO user = loginModel.getCurrentUser();
        emitResult(e, user);
        e.onComplete();
      }
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<UserDO>() {
          @Override public void accept(UserDO userDO) throws Exception {
            // A missing stored user leaves the view unchanged.
            if (userDO == null) {
              return;
            }
            view.onUserUpdated(userDO);
          }
        }, new Consumer<Throwable>() {
          // Errors are swallowed, so a failed read also leaves the view unchanged.
          @Override public void accept(Throwable throwable) throws Exception {

          }
        }));

  }
}
