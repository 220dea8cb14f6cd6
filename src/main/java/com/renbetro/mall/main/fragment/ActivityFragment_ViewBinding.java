/*
 * Wires ActivityFragment's views: the constructor looks up the image view into ivActivity and
 * attaches a debounced click on the close view that calls onclick(), and unbind() reverses both.
 */
package com.renbetro.mall.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;

public class ActivityFragment_ViewBinding implements Unbinder {
    private ActivityFragment target;

    private View viewClose;

    @UiThread
    public ActivityFragment_ViewBinding(final ActivityFragment target, View source) {
        this.target = target;

        View view;
        target.ivActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'ivActivity'", TaoqiImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_activity_close, "method 'onclick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityFragment target = this.target;
        // A second unbind() throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivActivity = null;

        // Removing the listener drops its reference to the fragment before the view reference
        // itself is cleared.
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
