/*
 * GlobalConfigEvent subtype that only passes its GlobalConfigDO up; its class lets subscribers
 * tell it apart.
 */
package com.renbetro.mall.car.event;

import com.renbetro.mall.main.entity.GlobalConfigDO;
import com.renbetro.mall.main.event.GlobalConfigEvent;

public class PickTimeConfigEvent extends GlobalConfigEvent {
    public PickTimeConfigEvent(GlobalConfigDO configDO) {
        super(configDO);
    }
}
