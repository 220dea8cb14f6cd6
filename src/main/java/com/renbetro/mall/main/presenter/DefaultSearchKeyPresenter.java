/*
 * Loads hot search words for the default search box. The constructor injects globalConfigModel
 * from the app's bean component and keeps the view. loadHotSearchKey then reads the global config
 * on an IO thread, takes the hot-search content on the Android main thread and hands it to the
 * view. When the config or its hot-search part is missing, or the chain fails, the view receives
 * null.
 */
package com.renbetro.mall.main.presenter;

import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.BasePresenter;
import com.renbetro.mall.car.model.GlobalConfigModel;
import com.renbetro.mall.main.entity.GlobalConfigDO;
import com.renbetro.mall.main.entity.HotSearchWordDataDO;
import com.renbetro.mall.main.view.impl.IDefaultSearchKeyView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * <p>
 * 默认搜索词的 Presenter
 *
 */
public class DefaultSearchKeyPresenter extends BasePresenter {

    @Inject
    GlobalConfigModel globalConfigModel;

    IDefaultSearchKeyView searchKeyView;

    public DefaultSearchKeyPresenter(IDefaultSearchKeyView searchKeyView) {
        // Injection must run before any load so globalConfigModel is set.
        MallApp.getBeanComponent().inject(this);
        this.searchKeyView = searchKeyView;
    }

    /**
     * 加载搜索热词
     */
    public void loadHotSearchKey() {
        Disposable disposable = Observable.create(new ObservableOnSubscribe<GlobalConfigDO>() {
            @Override
            public void subscribe(ObservableEmitter<GlobalConfigDO> emitter) throws Exception {
                GlobalConfigDO gcdo = globalConfigModel.getGlobalConfig();
                // emitResult is the BasePresenter helper that passes the config on to the
                // subscriber.
                emitResult(emitter, gcdo);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GlobalConfigDO>() {
                    @Override
                    public void accept(GlobalConfigDO gcdo) throws Exception {
                        HotSearchWordDataDO hotSearchWord = null;
                        // A null config or a null hotSearch section makes the view receive null
                        // rather than throwing.
                        if (gcdo != null && gcdo.getHotSearch() != null) {
                            hotSearchWord = gcdo.getHotSearch().getContent();
                        }
                        searchKeyView.showHotSearchWords(hotSearchWord);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are not reported further; the view gets null, the same as having
                        // no words.
                        searchKeyView.showHotSearchWords(null);
                    }
                });
        addDisposable(disposable);
    }
}
