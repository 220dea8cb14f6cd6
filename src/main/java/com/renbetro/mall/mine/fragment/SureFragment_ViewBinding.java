/*
 * Connects the confirmation dialog's title, cancel and confirm views to the fragment, and routes
 * taps on the two buttons to its onClick. For each button the view is found once, cast into the
 * fragment's field, kept in a private field and given a debouncing listener that forwards the tap.
 * unbind nulls the fragment's three fields, removes both listeners and throws on a second call.
 */
package com.renbetro.mall.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class SureFragment_ViewBinding implements Unbinder {
    private SureFragment target;

    private View viewCancel;
    private View viewSure;

    @UiThread
    public SureFragment_ViewBinding(final SureFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_sure_dialog_title, "field 'tvTitle'", TextView.class);
        // The description names both uses of the view, so a missing id reports the field and the
        // method in the error message.
        view = Utils.findRequiredView(source, R.id.tv_sure_dialog_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_sure_dialog_cancel, "field 'tvCancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure_dialog_sure, "field 'tvBtn' and method 'onClick'");
        target.tvBtn = Utils.castView(view, R.id.tv_sure_dialog_sure, "field 'tvBtn'", TextView.class);
        viewSure = view;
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
        SureFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCancel = null;
        target.tvBtn = null;

        // The listeners are removed through the kept View references, because the fragment's
        // fields were already set to null above.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
