/*
 * Event with no fields of its own; it stores the HttpResult in TaoqiEvent's inherited result
 * field.
 */
package com.renbetro.mall.main.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;

public class TokenInvalidEvent extends TaoqiEvent {
    public TokenInvalidEvent(HttpResult result) {
        this.result = result;
    }
}
