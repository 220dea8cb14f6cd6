/*
 * Fetches the global configuration on an io thread and shows its delivery-day list as pickup times
 * on the Android main thread. The model is injected in the constructor, then each loadPickupTimes
 * call subscribes anew and registers the subscription through the inherited addDisposable.
 */
package com.renbetro.mall.car.presenter;

import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.BasePresenter;
import com.renbetro.mall.car.model.GlobalConfigModel;
import com.renbetro.mall.car.view.IPickupTimeView;
import com.renbetro.mall.main.entity.GlobalConfigDO;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PickupTimePresenter extends BasePresenter {
    private IPickupTimeView view;

    @Inject
    GlobalConfigModel globalConfigModel;

    public PickupTimePresenter(IPickupTimeView view) {
        MallApp.getBeanComponent().inject(this);
        this.view = view;
    }

    public void loadPickupTimes() {
        addDisposable(
                Observable.create(new ObservableOnSubscribe<GlobalConfigDO>() {
                    @Override
                    public void subscribe(ObservableEmitter<GlobalConfigDO> e) throws Exception {
                        // This model read is kept off the main thread by
                        // subscribeOn(Schedulers.io()).
                        GlobalConfigDO config = globalConfigModel.getGlobalConfig();

                        emitResult(e, config);

                        e.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GlobalConfigDO>() {
                    @Override
                    public void accept(GlobalConfigDO config) throws Exception {
                        // Unlike the down-payment presenter, only the config and its delivery-days
                        // section are checked; the content list is passed on as returned, so the
                        // view may get null from here as well as from the error path.
                        if (config == null || config.getDeliveryDays() == null) {
                            return;
                        }

                        view.showPickupTimes(config.getDeliveryDays().getContent());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showPickupTimes(null);
                    }
                })
        );
    }
}
