/*
 * Event holding a GlobalConfigDO; unlike the GlobalConfigEvent subclasses it extends TaoqiEvent
 * directly and exposes the config only through a getter.
 */
package com.renbetro.mall.main.event;

import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.main.entity.GlobalConfigDO;

public class DefaultSearchKeyEvent extends TaoqiEvent {
    private GlobalConfigDO config;

    public DefaultSearchKeyEvent(GlobalConfigDO config) {
        this.config = config;
    }

    public GlobalConfigDO getConfig() {
        return config;
    }
}
