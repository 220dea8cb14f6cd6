/*
 * Implements PlatformListener for OAuthInfoDO results with an onResult that does nothing.
 */
package com.tortebex.framework.social.listener;

import com.tortebex.framework.social.OAuthInfoDO;

public class OAuthListener implements PlatformListener<OAuthInfoDO> {

    @Override
    public void onResult(ResultCode resultCode, OAuthInfoDO oAuthInfoDO) {
    }
}
