package com.tortebex.framework.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that {@link ImageLoader} loads into. It remembers the request it shows last, so a
 * late result for an earlier request (a recycled list row) is not put over a newer one.
 */
public class BaseImageView extends ImageView {
    /** Key of the latest request made for this view; set and read on the main thread. */
    String requestKey;

    public BaseImageView(Context context) {
        super(context);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
