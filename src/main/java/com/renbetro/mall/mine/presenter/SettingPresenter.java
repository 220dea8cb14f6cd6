/*
 * Drives a settings screen: logout and checkLoginStatus each build an RxJava Observable whose body
 * runs on the io scheduler, then deliver the outcome to the ISettingView on the Android main
 * thread. The managers and model are injected in the constructor, so both methods can be called as
 * soon as the presenter exists. Each subscription is handed to addDisposable from BasePresenter.
 */
package com.renbetro.mall.mine.presenter;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.BasePresenter;
import com.renbetro.mall.login.event.LoginOutEvent;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.login.manager.LoginManager;
import com.renbetro.mall.mine.model.LoginOutModel;
import com.renbetro.mall.mine.view.ISettingView;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter {

    @Inject
    AccountManager accountManager;

    @Inject
    LoginManager loginManager;

    @Inject
    LoginOutModel loginOutModel;


    private ISettingView view;

    public SettingPresenter(ISettingView view) {
        MallApp.getBeanComponent().inject(this);
        this.view = view;
    }

    /**
     * When fromServer is true the server logout is called first, with the user id read from
     * accountManager before loginOutModel.logOut runs; with false only the local logOut runs.
     */
    public void logout(final boolean fromServer) {
        addDisposable(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                if (fromServer) {
                    // Concatenating with "" turns the id into its decimal text, e.g. 42 becomes
                    // "42".
                    loginManager.logout("" + accountManager.getLoginUser().getUserId());
                }
                loginOutModel.logOut();
                // The 200 status is set locally, not taken from any server reply, so LoginOutEvent
                // receivers see 200 whether or not fromServer was true.
                HttpResult httpResult = new HttpResult();
                httpResult.setStatusCode(200);
                // The event is posted from the io thread; if either logout call throws, this line
                // is skipped and the error consumer below runs instead.
                EventBus.getDefault().post(new LoginOutEvent(httpResult));
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Success always passes true here; the error branch passes false.
                        view.setSoundEnabled(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.setSoundEnabled(false);
                    }
                }));
    }

    /**
     * @desc 检测登录状态
     */
    public void checkLoginStatus() {
        // The login check runs off the main thread; its boolean goes through emitResult and
        // reaches the view as setPushEnabled, with false on any error.
        addDisposable(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                boolean bol = accountManager.isLogin();
                emitResult(emitter, bol);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        view.setPushEnabled(aBoolean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.setPushEnabled(false);
                    }
                }));
    }
}
