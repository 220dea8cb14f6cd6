/*
 * Returns the car brand list by passing the call to the injected SearchManager and handing its
 * HttpResult back unchanged.
 */
package com.renbetro.mall.car.model;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.car.entity.CarBrandListDO;
import com.renbetro.mall.main.manager.SearchManager;

import javax.inject.Inject;

public class BrandModel {
    /**
     * Set by BrandModel_MembersInjector, so getBrandList needs injection to have run first.
     */
    @Inject
    SearchManager searchManager;

    @Inject
    public BrandModel() {
    }

    public HttpResult<CarBrandListDO> getBrandList() {
        return searchManager.fetchCarBrands();
    }
}
