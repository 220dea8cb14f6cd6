/*
 * Delivers a short-URL response: the HttpResult in the inherited result field, the parsed
 * ShortUrlDO, and the url string passed in alongside them.
 */
package com.renbetro.mall.login.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.main.entity.ShortUrlDO;

public class ShortUrlEvent extends TaoqiEvent {

    public ShortUrlDO shortUrl;
    public String url;

    public ShortUrlEvent(HttpResult httpResult, ShortUrlDO shortUrl, String url) {
        this.result = httpResult;
        this.shortUrl = shortUrl;
        this.url = url;
    }

}
