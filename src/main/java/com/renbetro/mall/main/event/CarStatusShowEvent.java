/*
 * Event carrying a GlobalConfigDO, passed unchanged to GlobalConfigEvent's constructor.
 */
package com.renbetro.mall.main.event;

import com.renbetro.mall.main.entity.GlobalConfigDO;

public class CarStatusShowEvent extends GlobalConfigEvent {
    public CarStatusShowEvent(GlobalConfigDO gcdo) {
        super(gcdo);
    }
}
