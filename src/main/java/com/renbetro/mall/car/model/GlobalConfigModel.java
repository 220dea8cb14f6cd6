/*
 * Reads configuration entry 1 through the injected HomeManager and parses its config string into a
 * GlobalConfigDO with fastjson, returning null when there is no entry.
 */
package com.renbetro.mall.car.model;

import com.alibaba.fastjson.JSON;
import com.renbetro.mall.main.entity.ConfigDAODO;
import com.renbetro.mall.main.entity.GlobalConfigDO;
import com.renbetro.mall.main.manager.HomeManager;

import javax.inject.Inject;

public class GlobalConfigModel {

    @Inject
    HomeManager homeManager;
    @Inject
    public GlobalConfigModel() {
    }

    public GlobalConfigDO getGlobalConfig() {
        // getGlobalConfig reads the entry anew on each call; nothing is cached in this class.
        ConfigDAODO globalConfigDAODO =  homeManager.getConfig(1);
        // With no entry the method returns null, so callers must handle a null config.
        if(globalConfigDAODO != null)
            return JSON.parseObject(globalConfigDAODO.getConfigStr(),GlobalConfigDO.class);
        return null;
    }
}
