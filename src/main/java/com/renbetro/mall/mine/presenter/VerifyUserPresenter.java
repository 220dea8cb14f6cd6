/*
 * Loads three pieces of verification data for an IVerifyUserView: the Zhima authorization result,
 * the seller status, and whether authorization is mandatory. Each load method wraps one blocking
 * model call in an Observable run on the io scheduler, hands the value to emitResult, and delivers
 * it on the Android main thread. Failures become a fixed fallback for the view rather than being
 * propagated. The injected models are set in the constructor, so loads may start right after it
 * returns.
 */
package com.renbetro.mall.mine.presenter;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.BasePresenter;
import com.renbetro.mall.car.model.GlobalConfigModel;
import com.renbetro.mall.main.entity.GlobalConfigDO;
import com.renbetro.mall.mine.entity.AliyunZhimaDo;
import com.renbetro.mall.mine.entity.IsUserSellerDO;
import com.renbetro.mall.mine.model.FillPersonalUrlModel;
import com.renbetro.mall.mine.model.IsUserSellerModel;
import com.renbetro.mall.mine.view.IVerifyUserView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class VerifyUserPresenter extends BasePresenter {

    @Inject
    FillPersonalUrlModel fillPersonalUrlModel;

    @Inject
    IsUserSellerModel isUserSellerModel;

    @Inject
    GlobalConfigModel globalConfigModel;


    private IVerifyUserView view;

    /**
     * inject fills the three model fields, the same ones VerifyUserPresenter_MembersInjector
     * assigns, before the view is kept.
     */
    public VerifyUserPresenter(IVerifyUserView view) {
        MallApp.getBeanComponent().inject(this);
        this.view = view;
    }

    /**
     * @desc 加载芝麻认证信息
     */
    public void loadZhimaAuth(final int pageType, final int source) {
        // pageType and source go unchanged to getPersonalUrl; only the body of the HttpResult
        // reaches the view, never its status.
        addDisposable(Observable.create(new ObservableOnSubscribe<AliyunZhimaDo>() {
            @Override
            public void subscribe(ObservableEmitter<AliyunZhimaDo> emitter) throws Exception {
                HttpResult<AliyunZhimaDo> httpResult = fillPersonalUrlModel.getPersonalUrl(pageType, source);
                emitResult(emitter, httpResult.getBody());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AliyunZhimaDo>() {
                    @Override
                    public void accept(AliyunZhimaDo httpResult) throws Exception {
                        view.showZhimaResult(httpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // null tells the view the load failed, since the success path passes the
                        // body object.
                        view.showZhimaResult(null);
                    }
                }));

    }

    /**
     * @desc 商家认证状态
     */
    public void loadSellerStatus(final int sellerType) {
        // sellerType is passed straight to getSellerStatus; as with the Zhima load, the view gets
        // the body or, on error, null.
        addDisposable(Observable.create(new ObservableOnSubscribe<IsUserSellerDO>() {
            @Override
            public void subscribe(ObservableEmitter<IsUserSellerDO> emitter) throws Exception {
                HttpResult<IsUserSellerDO> httpResult = isUserSellerModel.getSellerStatus(sellerType);
                emitResult(emitter, httpResult.getBody());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IsUserSellerDO>() {
                    @Override
                    public void accept(IsUserSellerDO httpResult) throws Exception {
                        view.showSellerStatus(httpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showSellerStatus(null);
                    }
                }));

    }

    /**
     * @desc 是否必须认证
     */
    public void loadMandatoryAuth() {
        // The config is read on the io thread and its mandatoryAuth flag is mapped to a boolean on
        // the main thread.
        addDisposable(Observable.create(new ObservableOnSubscribe<GlobalConfigDO>() {
            @Override
            public void subscribe(ObservableEmitter<GlobalConfigDO> emitter) throws Exception {
                GlobalConfigDO gcdo = globalConfigModel.getGlobalConfig();
                emitResult(emitter, gcdo);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GlobalConfigDO>() {
                    // The argument is true only when mandatoryAuth is 0: a value of 1 gives
                    // showLoading(false), and any other nonzero value also gives false.
                    @Override
                    public void accept(GlobalConfigDO gcdo) throws Exception {
                        // 1必须提交个人认证，0则不是必须的
                        view.showLoading(gcdo.getMandatoryAuth() == 0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the view gets true, the same as when authorization is not
                        // mandatory.
                        view.showLoading(true);
                    }
                }));
    }


}
