/*
 * Drives the splash view from two inputs: whether the version saved in the file store equals the
 * running app version, and the cached global configuration. checkFirstLaunch and routeByVersion
 * branch on isGuideDone. loadStartPage reads the configuration on an io thread and, on the main
 * thread, either shows the start picture or starts the countdown. All output goes through the
 * ISplashView passed to the constructor; apart from the injected model, the presenter keeps no
 * other state.
 */
package com.renbetro.mall.main.presenter;

import com.tortebex.framework.biz.util.PackageUtil;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.persistence.filestore.FileStoreProxy;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.BasePresenter;
import com.renbetro.mall.car.model.GlobalConfigModel;
import com.renbetro.mall.main.entity.GlobalConfigDO;
import com.renbetro.mall.main.entity.StartPageDetailDO;
import com.renbetro.mall.main.view.impl.ISplashView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 启动页 Presenter：首次启动直接进引导页；否则播放 Logo 动画，再按缓存的全局配置展示启动图或默认图，
 * 最后按版本进入引导页或首页。
 */
public class SplashPresenter extends BasePresenter {

    @Inject
    GlobalConfigModel globalConfigModel;

    private ISplashView splashView;

    public SplashPresenter(ISplashView splashView) {
        MallApp.getBeanComponent().inject(this);
        this.splashView = splashView;
    }

    /**
     * 引导页完成时保存的版本与当前版本一致时，说明已经看过本版本的引导页
     */
    private boolean isGuideDone() {
        // An empty or null current version makes the check false at once. A missing saved version
        // also gives false, because equals(null) is false.
        String currentVersion = PackageUtil.getAppVersion(MallApp.getAppContext());
        return StringUtils.isNotEmpty(currentVersion)
                && currentVersion.equals(FileStoreProxy.getString("version"));
    }

    /**
     * 检查是否首次启动（本版本）
     */
    public void checkFirstLaunch() {
        if (isGuideDone()) {
            splashView.setSkipButtonVisible(true);
        } else {
            splashView.setLoadingVisible(false);
        }
    }

    /**
     * 跳过启动页，直接路由并关闭
     */
    public void skipSplash() {
        // Routing is requested before the loading view is made visible, so the view receives
        // navigateToMain or getBitmap first.
        routeByVersion();
        splashView.setLoadingVisible(true);
    }

    /**
     * 加载启动图：缓存配置中有启动图时展示，否则展示默认图
     */
    public void loadStartPage() {
        Disposable disposable = Observable.create(new ObservableOnSubscribe<GlobalConfigDO>() {
            @Override
            public void subscribe(ObservableEmitter<GlobalConfigDO> emitter) throws Exception {
                emitResult(emitter, globalConfigModel.getGlobalConfig());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GlobalConfigDO>() {
                    @Override
                    public void accept(GlobalConfigDO config) throws Exception {
                        // A missing start page, missing content or empty picture URL all fall back
                        // to the countdown. The error consumer does the same, so a failed config
                        // read also ends in the countdown.
                        StartPageDetailDO detail = config.getStartPage() == null ? null : config.getStartPage().getContent();
                        if (detail != null && StringUtils.isNotEmpty(detail.getPicUrl())) {
                            splashView.showStartPage(detail);
                        } else {
                            splashView.startCountdown();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        splashView.startCountdown();
                    }
                });
        addDisposable(disposable);
    }

    /**
     * 已看过本版本引导页时进入首页，否则进入引导页
     */
    public void routeByVersion() {
        // Same check as checkFirstLaunch; the branch taken decides which one of the two view calls
        // is made.
        if (isGuideDone()) {
            splashView.getBitmap();
        } else {
            splashView.navigateToMain();
        }
    }
}
