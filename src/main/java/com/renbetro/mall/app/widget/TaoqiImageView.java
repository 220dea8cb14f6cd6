/*
 * A thin subclass of BaseImageView that only forwards its three constructors, giving the app its
 * own image view type, which ZoomTaoqiImageView extends with zoom and pan.
 */
package com.renbetro.mall.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tortebex.framework.image.BaseImageView;

public class TaoqiImageView extends BaseImageView {

    public TaoqiImageView(Context context) {
        super(context);
    }

    public TaoqiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaoqiImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
