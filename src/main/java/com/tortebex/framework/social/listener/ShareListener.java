/*
 * Raw-typed PlatformListener for share results whose onResult ignores both arguments.
 */
package com.tortebex.framework.social.listener;

public class ShareListener implements PlatformListener {

    @Override
    public void onResult(ResultCode resultCode, PlatformDO result) {
    }
}
