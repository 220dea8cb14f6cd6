/*
 * Raw-typed PlatformListener for payment results whose onResult ignores both arguments.
 */
package com.tortebex.framework.social.listener;

public class PayListener implements PlatformListener {

    @Override
    public void onResult(ResultCode resultCode, PlatformDO result) {

    }
}
