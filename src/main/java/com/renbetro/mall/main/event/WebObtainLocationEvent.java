/*
 * Event carrying a single Uri in a public field, set by the constructor.
 */
package com.renbetro.mall.main.event;

import android.net.Uri;

import com.renbetro.mall.app.TaoqiEvent;

public class WebObtainLocationEvent extends TaoqiEvent {
    public Uri uri;

    public WebObtainLocationEvent(Uri uri) {
        this.uri = uri;
    }
}
