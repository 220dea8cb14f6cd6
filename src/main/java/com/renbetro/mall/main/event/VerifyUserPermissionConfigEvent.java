/*
 * GlobalConfigEvent subtype whose constructor passes its GlobalConfigDO unchanged to the base
 * class.
 */
package com.renbetro.mall.main.event;

import com.renbetro.mall.main.entity.GlobalConfigDO;

public class VerifyUserPermissionConfigEvent extends GlobalConfigEvent {
    public VerifyUserPermissionConfigEvent(GlobalConfigDO gcdo) {
        super(gcdo);
    }
}
