/*
 * Carries a ShortUrlDO, the HttpResult (kept in TaoqiEvent's inherited result field) and the
 * caller's int requestId, all stored as given.
 */
package com.renbetro.mall.main.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.main.entity.ShortUrlDO;

public class ShortUrlEvent extends TaoqiEvent {
    public ShortUrlDO shortUrl;
    public int requestId;

    public ShortUrlEvent(ShortUrlDO shortUrl, HttpResult result, int requestId) {
        this.shortUrl = shortUrl;
        this.result = result;
        this.requestId = requestId;
    }
}
