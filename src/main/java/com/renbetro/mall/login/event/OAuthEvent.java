/*
 * Bundles the third-party authorization info, the user the server returned for it, and the
 * request's HttpResult, which goes in the inherited result field.
 */
package com.renbetro.mall.login.event;

import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.social.OAuthInfoDO;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.login.entity.UserDO;

public class OAuthEvent extends TaoqiEvent {
    public OAuthInfoDO oAuthInfo;
    public UserDO user;

    public OAuthEvent(OAuthInfoDO info, UserDO u, HttpResult httpResult) {
        oAuthInfo = info;
        user = u;
        result = httpResult;
    }
}
