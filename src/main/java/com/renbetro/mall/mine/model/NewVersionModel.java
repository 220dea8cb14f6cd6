/*
 * Asks HomeManager for new-version information and returns only the response body, which is null
 * when the response carries none, with no further checks.
 */
package com.renbetro.mall.mine.model;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.main.entity.NewVersionInfoDO;
import com.renbetro.mall.main.manager.HomeManager;

import javax.inject.Inject;

public class NewVersionModel {

    @Inject
    HomeManager homeManager;

    @Inject
    public NewVersionModel() {
    }

    public NewVersionInfoDO getNewVersion() {
        HttpResult<NewVersionInfoDO> httpResult = homeManager.getNewVersionInfo();
        return httpResult.getBody();
    }
}
