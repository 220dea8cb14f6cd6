/*
 * Loads the car brand menu off the main thread and passes it to the brand view. The injected brand
 * model fetches one brand list response on an io thread. On the main thread the hot brands go to
 * the view unchanged, while the full list is first reordered by initial. A response without a body
 * changes nothing, and any error clears both sections with null. The model field is filled during
 * construction, so loadBrands works once the presenter exists, and each subscription is handed to
 * addDisposable.
 */
package com.renbetro.mall.car.presenter;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.BasePresenter;
import com.renbetro.mall.car.entity.CarBrandListDO;
import com.renbetro.mall.car.entity.CarBrandListItemDO;
import com.renbetro.mall.car.entity.HotCarBrandDO;
import com.renbetro.mall.car.model.BrandModel;
import com.renbetro.mall.car.view.IBrandView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class BrandMenuPresenter extends BasePresenter {
    private IBrandView view;

    public BrandMenuPresenter(IBrandView view) {
        // Fills the injected brandModel field; this must happen before loadBrands, whose
        // background task reads that field.
        MallApp.getBeanComponent().inject(this);
        this.view = view;
    }

    @Inject
    BrandModel brandModel;

    public void loadBrands(){
        Disposable disposable = Observable.create(new ObservableOnSubscribe<HttpResult<CarBrandListDO>>() {
            @Override
            public void subscribe(ObservableEmitter<HttpResult<CarBrandListDO>> e) throws Exception {
                HttpResult<CarBrandListDO> result = brandModel.getBrandList();
                emitResult(e, result);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<HttpResult<CarBrandListDO>>() {
              @Override
              public void accept(HttpResult<CarBrandListDO> listBodyResult) throws Exception {
                  CarBrandListDO cbldo = listBodyResult.getBody();
                  // With no body the view keeps what it showed before, unlike the error path,
                  // which clears both sections.
                  if(cbldo==null) return;

                  List<HotCarBrandDO> hotList = cbldo.getHotList();
                  view.showHotBrands(hotList);

                  List<CarBrandListItemDO> sortList = cbldo.getSortList();
                  if(sortList==null){
                      view.showBrandList(null);
                  }else{
                      // Sorts the response's own list in place; Collections.sort is stable, so
                      // brands with equal keys keep the server's order.
                      Collections.sort(sortList, new Comparator<CarBrandListItemDO>() {
                          @Override
                          public int compare(CarBrandListItemDO o1, CarBrandListItemDO o2) {
                              // Each item must have a non-null car brand for its initial to be
                              // read here.
                              int rank1 = initialRank(o1.getCarBrand().getInitial());
                              int rank2 = initialRank(o2.getCarBrand().getInitial());
                              if(rank1 != rank2){
                                  return rank1 < rank2 ? -1 : 1;
                              }else if(rank1 != 1){
                                  return 0;
                              }else{
                                  return o1.getCarBrand().getInitial().compareTo(o2.getCarBrand().getInitial());
                              }
                          }
                      });

                      view.showBrandList(sortList);
                  }

              }
          }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                  view.showHotBrands(null);
                  view.showBrandList(null);
              }
          });

        addDisposable(disposable);
    }

    /** "@" sorts first, then the letters, then "#", then a missing initial. */
    public static int initialRank(String initial) {
        if (initial == null) return 3;
        if (initial.equals("@")) return 0;
        if (initial.equals("#")) return 2;
        // Any other value, such as a lowercase letter or a digit, joins the letter group and is
        // ordered by compareTo there.
        return 1;
    }
}
