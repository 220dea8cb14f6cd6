/*
 * Event carrying a single Uri in a public field, set by the constructor.
 */
package com.renbetro.mall.main.event;

import android.net.Uri;

import com.renbetro.mall.app.TaoqiEvent;

public class TitleBarRightBtnEvent extends TaoqiEvent {
    public Uri uri;

    public TitleBarRightBtnEvent(Uri uri) {
        this.uri = uri;
    }

}
