/*
 * Connects the cancel and confirm views under a root view to HasAccountFragment.onClick, each
 * through a debouncing click listener. It keeps both views so unbind can detach their listeners.
 * The constructor needs a layout that has both ids, and unbind may run only once after it.
 */
package com.renbetro.mall.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class HasAccountFragment_ViewBinding implements Unbinder {
    private HasAccountFragment target;

    private View cancelView;

    private View sureView;

    @UiThread
    public HasAccountFragment_ViewBinding(final HasAccountFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and this description text goes into that
        // error message.
        view = Utils.findRequiredView(source, R.id.tv_has_account_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_has_account_sure, "method 'onClick'");
        sureView = view;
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
        // A second unbind call fails here, before any listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
