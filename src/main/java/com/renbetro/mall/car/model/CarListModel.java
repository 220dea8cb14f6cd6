/*
 * Fetches a page of car items by passing the JSONObject and sort value unchanged to the injected
 * SearchManager and returning its HttpResult as is.
 */
package com.renbetro.mall.car.model;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.car.entity.CarItemDO;
import com.renbetro.mall.main.manager.SearchManager;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class CarListModel {
    /**
     * Set by CarListModel_MembersInjector, so getCarList needs injection to have run first.
     */
    @Inject
    SearchManager searchManager;

    @Inject
    public CarListModel() {
    }


    public HttpResult<List<CarItemDO>> getCarList(JSONObject jsonObject, int sort) {
        return searchManager.fetchCarList(jsonObject, sort);
    }
}
