/*
 * Looks up provinces by passing cityCodeLevel and type unchanged to the injected SearchManager and
 * returning its HttpResult as is.
 */
package com.renbetro.mall.car.model;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.car.entity.CarProvinceDO;
import com.renbetro.mall.main.manager.SearchManager;

import java.util.List;

import javax.inject.Inject;

public class CarAreaSelectModel {
    /**
     * Set by CarAreaSelectModel_MembersInjector, so getProvinces needs injection to have run
     * first.
     */
    @Inject
    SearchManager searchManager;

    @Inject
    public CarAreaSelectModel() {
    }

    public HttpResult<List<CarProvinceDO>> getProvinces(int cityCodeLevel, int type) {
        return searchManager.fetchAllProvinces(cityCodeLevel, type);
    }
}
