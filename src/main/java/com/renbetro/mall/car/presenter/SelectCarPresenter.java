/*
 * Chooses the province name to show: the stored selected province, else the stored province name,
 * else the fixed default 全国, with any 省 character removed before it reaches the view.
 */
package com.renbetro.mall.car.presenter;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.persistence.filestore.FileStoreProxy;
import com.renbetro.mall.app.base.BasePresenter;
import com.renbetro.mall.car.view.ISelectCarView;

public class SelectCarPresenter extends BasePresenter {

    private ISelectCarView view;

    public SelectCarPresenter(ISelectCarView view) {
        this.view = view;
    }

    public void loadProvinceName() {
        String result = FileStoreProxy.getString("selectedProvince");

        if (StringUtils.isEmpty(result)) {
            result = FileStoreProxy.getString("provinceName");
        }
        if (StringUtils.isEmpty(result)) {
            result = "全国";
        }

        // For example, 广东省 becomes 广东; a value without the character passes through unchanged.
        if (result.contains("省")) {
            result = result.replace("省", "").trim();
        }
        view.showSelectedProvince(result);
    }
}
