/*
 * Loads the global configuration off the main thread and passes its down-payment option list to
 * the view. The constructor fills the injected model before storing the view, so
 * loadDownPaymentMenu can be called as soon as the presenter exists. Each call builds a fresh
 * Observable whose work runs on the io scheduler and whose result is delivered on the Android main
 * thread.
 */
package com.renbetro.mall.car.presenter;

import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.BasePresenter;
import com.renbetro.mall.car.model.GlobalConfigModel;
import com.renbetro.mall.car.view.IDownPaymentView;
import com.renbetro.mall.main.entity.GlobalConfigDO;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class DownPaymentMenuPresenter extends BasePresenter {

    private IDownPaymentView view;

    @Inject
    GlobalConfigModel globalConfigModel;

    /**
     * Injection has to happen here, before any load call, because the subscription reads
     * globalConfigModel on a background thread.
     */
    public DownPaymentMenuPresenter(IDownPaymentView view) {
        MallApp.getBeanComponent().inject(this);
        this.view = view;
    }

    public void loadDownPaymentMenu() {
        addDisposable(
                Observable.create(new ObservableOnSubscribe<GlobalConfigDO>() {
                    @Override
                    public void subscribe(ObservableEmitter<GlobalConfigDO> e)
                            throws Exception {
                        // Runs on an io thread because of subscribeOn below; the config is handed
                        // to the inherited emitResult before the stream completes.
                        GlobalConfigDO config = globalConfigModel.getGlobalConfig();

                        emitResult(e, config);
                        e.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GlobalConfigDO>() {
                    @Override
                    public void accept(GlobalConfigDO config)
                            throws Exception {
                        // A missing config, down-payment section or content list returns without
                        // touching the view, so the view keeps what it showed before; only the
                        // error path below calls the view with null.
                        if (config == null || config.getDownPayMent() == null) {
                            return;
                        }
                        if(config.getDownPayMent().getContent() == null){
                            return;
                        }
                            view.showDownPayments(config.getDownPayMent().getContent());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showDownPayments(null);
                    }
                })
        );
    }
}
