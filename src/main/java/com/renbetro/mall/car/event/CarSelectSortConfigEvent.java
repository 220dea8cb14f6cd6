/*
 * GlobalConfigEvent subtype that only passes its GlobalConfigDO up; its class lets subscribers
 * tell it apart.
 */
package com.renbetro.mall.car.event;

import com.renbetro.mall.main.entity.GlobalConfigDO;
import com.renbetro.mall.main.event.GlobalConfigEvent;

public class CarSelectSortConfigEvent extends GlobalConfigEvent {
    public CarSelectSortConfigEvent(GlobalConfigDO configDO) {
        super(configDO);
    }
}
