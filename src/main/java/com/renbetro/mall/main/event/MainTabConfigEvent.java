/*
 * GlobalConfigEvent subtype whose constructor hands the GlobalConfigDO straight to the base class.
 */
package com.renbetro.mall.main.event;

import com.renbetro.mall.main.entity.GlobalConfigDO;

public class MainTabConfigEvent extends GlobalConfigEvent {
    public MainTabConfigEvent(GlobalConfigDO gcdo) {
        super(gcdo);
    }
}
