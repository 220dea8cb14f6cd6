/*
 * Binds the driver-licence dialog's close icon both to the fragment's ivCloseDialog field and to
 * its onClick handler. A single lookup serves both uses: the view is found, cast to ImageView and
 * stored, then given a debouncing listener. unbind clears the field and the listener, and throws
 * if it is called twice.
 */
package com.renbetro.mall.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class ShowDriverLicenseFragment_ViewBinding implements Unbinder {
    private ShowDriverLicenseFragment target;

    private View viewCloseDialog;

    @UiThread
    public ShowDriverLicenseFragment_ViewBinding(final ShowDriverLicenseFragment target, View source) {
        this.target = target;

        View view;
        // The assignment inside the call keeps the raw view in view for the listener below.
        // castView throws if that view is not an ImageView.
        target.ivCloseDialog = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_close_dialog, "field 'ivCloseDialog' and method 'onClick'"), R.id.iv_close_dialog, "field 'ivCloseDialog'", ImageView.class);
        viewCloseDialog = view;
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
        ShowDriverLicenseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCloseDialog = null;
        viewCloseDialog.setOnClickListener(null);
        viewCloseDialog = null;
    }
}
