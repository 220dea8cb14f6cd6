/*
 * Shows a layout as an overlay over an activity's whole window. The chained setters collect the
 * activity, a layout resource and an optional close-view id. show() inflates the layout and adds
 * it to the window's decor view, and wires the close view, if present, to remove the overlay.
 */
package com.renbetro.mall.find;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ShowCastUtils {

    private Activity activity;
    private int layoutId;
    private int closeId;

    public ShowCastUtils setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ShowCastUtils setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public ShowCastUtils setCloseId(int closeId) {
        this.closeId = closeId;
        return this;
    }

    public void show() {
        if (activity == null) {
            throw new RuntimeException("Activity can not be null~");
        }
        if (layoutId == 0) {
            throw new RuntimeException("cast view can not be empty~");
        }
        final View decorView = activity.getWindow().getDecorView();
        if (decorView != null) {
            final View castView = LayoutInflater.from(activity).inflate(layoutId, null);
            // Being clickable, the overlay consumes touches so they do not reach the activity's
            // views beneath it.
            castView.setClickable(true);
            ((ViewGroup) decorView).addView(castView);
            if (closeId != 0 && castView.findViewById(closeId) != null) {
                castView.findViewById(closeId).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ((ViewGroup) decorView).removeView(castView);
                        // With the activity cleared, setActivity must be called again before the
                        // next show(), or show() throws.
                        activity = null;
                    }
                });
            }
        }
    }
}
