/*
 * TaoqiEvent carrying one android Uri in a public, mutable field.
 */
package com.renbetro.mall.car.event;

import android.net.Uri;

import com.renbetro.mall.app.TaoqiEvent;

public class CollectCarEvent extends TaoqiEvent {
    public Uri uri;
    
    public CollectCarEvent(Uri uri) {
        this.uri = uri;
    }
}
