/*
 * Base event whose subclasses pass a GlobalConfigDO that ends up in the public config field.
 */
package com.renbetro.mall.main.event;

import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.main.entity.GlobalConfigDO;

public class GlobalConfigEvent extends TaoqiEvent {
    public GlobalConfigDO config;

    public GlobalConfigEvent(GlobalConfigDO config) {
        this.config = config;
    }
}
