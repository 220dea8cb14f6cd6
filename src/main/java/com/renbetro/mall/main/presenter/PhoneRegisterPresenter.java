/*
 * Sends a phone number for a viewing reservation and reports the outcome as a toast. The
 * constructor injects mineManager through the app's bean component, so the field is set before
 * reserve can run. reserve performs the blocking registerUserPhone call on an RxJava io thread and
 * switches to the main thread to show the toast. It then hands the subscription to the base
 * presenter through addDisposable.
 */
package com.renbetro.mall.main.presenter;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.BasePresenter;
import com.renbetro.mall.mine.manager.MineManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 首页手机号预约看车
 */
public class PhoneRegisterPresenter extends BasePresenter {

    @Inject
    MineManager mineManager;

    public PhoneRegisterPresenter() {
        MallApp.getBeanComponent().inject(this);
    }

    /**
     * 提交预约的手机号，结果以 Toast 提示
     */
    public void reserve(final String phone) {
        Disposable disposable = Observable.create(new ObservableOnSubscribe<HttpResult>() {
            @Override
            public void subscribe(ObservableEmitter<HttpResult> emitter) throws Exception {
                // The phone string goes to the manager as given; no format check is made here.
                emitResult(emitter, mineManager.registerUserPhone(phone));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult>() {
                    @Override
                    public void accept(HttpResult result) throws Exception {
                        String message = result.getMessage();
                        if (result.isSuccess()) {
                            ToastUtils.showToast(MallApp.getAppContext(), "预约成功，我们会尽快与您联系~");
                        } else {
                            // On a failed result the server message is shown when it is non-empty,
                            // otherwise the fixed fallback text. The error consumer below shows
                            // the same fallback.
                            ToastUtils.showToast(MallApp.getAppContext(),
                                    StringUtils.isNotEmpty(message) ? message : "预约失败，请稍后重试~");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showToast(MallApp.getAppContext(), "预约失败，请稍后重试~");
                    }
                });
        addDisposable(disposable);
    }
}
