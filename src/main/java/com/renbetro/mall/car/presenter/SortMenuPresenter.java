/*
 * Reads the global configuration on an io thread and shows its sort types on the main thread, with
 * a default-sort entry inserted at the front. As in the other configuration presenters here, the
 * constructor injects the model, and each loadSortMenu call subscribes once and registers the
 * subscription with addDisposable.
 */
package com.renbetro.mall.car.presenter;

import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.BasePresenter;
import com.renbetro.mall.car.entity.SortTypeDO;
import com.renbetro.mall.car.model.GlobalConfigModel;
import com.renbetro.mall.car.view.ISortMenuView;
import com.renbetro.mall.main.entity.GlobalConfigDO;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class SortMenuPresenter extends BasePresenter {

    ISortMenuView view;

    @Inject
    GlobalConfigModel globalConfigModel;

    public SortMenuPresenter(ISortMenuView view) {
        MallApp.getBeanComponent().inject(this);
        this.view = view;
    }

    public void loadSortMenu() {
        addDisposable(
                Observable.create(new ObservableOnSubscribe<GlobalConfigDO>() {
                    @Override
                    public void subscribe(ObservableEmitter<GlobalConfigDO> e) throws Exception {
                        GlobalConfigDO config = globalConfigModel.getGlobalConfig();

                        emitResult(e, config);
                        e.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GlobalConfigDO>() {
                    @Override
                    public void accept(GlobalConfigDO config) throws Exception {
                        // A missing config or sort-type section leaves the view untouched; errors
                        // from the model arrive in the second consumer, which shows null.
                        if (config == null || config.getSortType() == null) {
                            return;
                        }

                        List<SortTypeDO> items = config.getSortType().getContent();
                        // The default entry gets id -1 and label 默认排序 and is placed at index 0, so
                        // a config list of two sorts reaches the view as three, with the default
                        // first.
                        SortTypeDO defaultSortType = new SortTypeDO();

                        defaultSortType.setId("-1");
                        defaultSortType.setText("默认排序");

                        // add(0, ...) needs a non-null, modifiable content list, and it shifts
                        // every config entry one place to the right.
                        items.add(0, defaultSortType);
                        view.showSortTypes(config.getSortType().getContent());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showSortTypes(null);
                    }
                })
        );
    }
}
