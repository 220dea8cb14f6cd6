/*
 * Fetches the global configuration through HomeManager, stores a JSON copy of it, and updates the
 * shared service phone number. The fetched body is returned, or null when the response has none.
 */
package com.renbetro.mall.mine.model;

import com.alibaba.fastjson.JSON;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.main.Constant;
import com.renbetro.mall.main.entity.ConfigDAODO;
import com.renbetro.mall.main.entity.GlobalConfigDO;
import com.renbetro.mall.main.manager.HomeManager;

import javax.inject.Inject;

public class InitGlobalConfigModel {

    @Inject
    HomeManager homeManager;

    @Inject
    public InitGlobalConfigModel() {
    }

    public GlobalConfigDO initGlobalConfig() {
        HttpResult<GlobalConfigDO> httpResult = homeManager.getGlobalConfig();
        if (httpResult.getBody() != null) {
            // Only a non-null body is saved, as a ConfigDAODO of type 1 holding the fastjson text
            // of the whole body.
            ConfigDAODO configDAODO = new ConfigDAODO();
            configDAODO.setType(1);
            configDAODO.setConfigStr(JSON.toJSONString(httpResult.getBody()));
            homeManager.saveConfig(configDAODO);

            // When the hotline is empty, Constant.servicePhone keeps its earlier value.
            if (StringUtils.isNotEmpty(httpResult.getBody().getHotline())) {
                Constant.servicePhone = httpResult.getBody().getHotline();
            }
        }
        return httpResult.getBody();
    }

}
