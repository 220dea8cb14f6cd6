/*
 * Callback contract: onResult gets one of four result codes plus a payload typed by a PlatformDO
 * subclass.
 */
package com.tortebex.framework.social.listener;

public interface PlatformListener<T extends PlatformListener.PlatformDO> {

    enum ResultCode {OK, CANCEL, DENIED, ERROR}

    class PlatformDO {

    }

    void onResult(ResultCode resultCode, T result);
}
