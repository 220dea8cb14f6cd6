/*
 * Supplies the area-selection view with the current province and with a province list.
 * showSelectedProvince runs on the caller's thread: it checks fine location permission, tells the
 * view whether to show loading, reads the stored province name only when permission is granted,
 * and shows it. loadProvinces reads the page type and item id from the JSON in the url's "param"
 * query value on an io thread, fetches provinces through the injected model, and on the main
 * thread hands the body, or null on error, to the view.
 */
package com.renbetro.mall.car.presenter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.persistence.filestore.FileStoreProxy;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.BasePresenter;
import com.renbetro.mall.car.entity.CarProvinceDO;
import com.renbetro.mall.car.model.CarAreaSelectModel;
import com.renbetro.mall.car.view.ICarAreaSelectView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class CarAreaSelectPresenter extends BasePresenter {
    ICarAreaSelectView view;

    public CarAreaSelectPresenter(ICarAreaSelectView view) {
        MallApp.getBeanComponent().inject(this);
        this.view = view;
    }

    @Inject
    CarAreaSelectModel carAreaSelectModel;

    /**
     * 显示定位到的省份
     * @param context 上下文
     */
    public void showSelectedProvince(Context context) {

        // Permission controls both the loading flag and whether the stored name is read; without
        // it the initial value is shown unchanged.
        boolean hasLocationPermission = hasLocationPermission(context);

        view.showLoading(hasLocationPermission);

        String provinceName = "";

        if(hasLocationPermission){
            provinceName = FileStoreProxy.getString("provinceName");

            // Any exception while adjusting the name is printed, and the name as read is shown.
            try {
                if(StringUtils.isNotEmpty(provinceName) && provinceName.endsWith("")){
                    provinceName = provinceName.substring(0,provinceName.length()-1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        view.showSelectedArea(provinceName);
    }

    public void loadProvinces(final String url){
        Disposable disposable = Observable.create(new ObservableOnSubscribe<HttpResult<List<CarProvinceDO>>>() {
            @Override
            public void subscribe(ObservableEmitter<HttpResult<List<CarProvinceDO>>> e) throws Exception {

                //从url的param参数中解析类型和itemId
                int pageType = 1;
                // These defaults survive only if the url is empty or parsing throws before the
                // assignments; a param of {"type":2} without itemId gives pageType 2 and itemId 0,
                // since optInt returns 0 for a missing key.
                int itemId = -1;

                try {
                    if (StringUtils.isNotEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        String param = uri.getQueryParameter("param");
                        JSONObject obj = new JSONObject(param);
                        pageType = obj.optInt("type");
                        itemId = obj.optInt("itemId");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Runs on the io scheduler set below, so the model call stays off the main thread.
                HttpResult<List<CarProvinceDO>> result = carAreaSelectModel.getProvinces(pageType, itemId);
                emitResult(e, result);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<List<CarProvinceDO>>>() {
                    @Override
                    public void accept(HttpResult<List<CarProvinceDO>> result) throws Exception {
                        // The body is passed as is, possibly null; the error path also passes
                        // null.
                        view.showProvinces(result.getBody());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showProvinces(null);
                    }
                });

        addDisposable(disposable);
    }

    public boolean hasLocationPermission(Context context) {
        // Only fine location counts; an app holding just coarse location gets false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
