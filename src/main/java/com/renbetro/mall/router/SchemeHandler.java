package com.renbetro.mall.router;

import android.content.Context;

/**
 * Handles the links of one URL scheme for the Router.
 */
public interface SchemeHandler {

    /**
     * @return the scheme this handler takes, without "://", e.g. "renbetro"
     */
    String getScheme();

    /**
     * @param url    the whole link
     * @param source the name of the page the link was opened from, may be null
     * @return true when a route matched and its action ran
     */
    boolean handle(Context context, String url, String source);
}
