package com.tortebex.framework.location;

/**
 * Receives locations from {@link TaoqiLocationClient} on the main thread.
 */
public interface TaoqiLocationListener {
    /**
     * A fix (getErrorCode() 0) or a failure (another error code).
     */
    void onReceiveLocation(LocationInfoDO locationInfo);
}
