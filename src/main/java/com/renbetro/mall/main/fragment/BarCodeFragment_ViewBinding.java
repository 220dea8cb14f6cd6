/*
 * Wires BarCodeFragment's views: the picture view is looked up once, cast into ivBarCode and given
 * a long-click listener that returns onLongClick()'s result. The cancel view gets a debounced
 * click that calls onClick(v), and unbind() clears the fields and listeners.
 */
package com.renbetro.mall.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class BarCodeFragment_ViewBinding implements Unbinder {
    private BarCodeFragment target;

    private View viewBarCodePic;
    private View viewBarCodeCancel;

    @UiThread
    public BarCodeFragment_ViewBinding(final BarCodeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_bar_code_pic, "field 'ivBarCode' and method 'onLongClick'");
        // castView reuses the view found above, so a single lookup serves both the field and the
        // long-click binding.
        target.ivBarCode = Utils.castView(view, R.id.iv_bar_code_pic, "field 'ivBarCode'", ImageView.class);
        viewBarCodePic = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onLongClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bar_code_cancel, "method 'onClick'");
        viewBarCodeCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BarCodeFragment target = this.target;
        // Calling unbind() twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBarCode = null;

        // Both listeners are removed so the views no longer refer to the fragment.
        viewBarCodePic.setOnLongClickListener(null);
        viewBarCodePic = null;
        viewBarCodeCancel.setOnClickListener(null);
        viewBarCodeCancel = null;
    }
}
