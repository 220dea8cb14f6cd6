/*
 * Attaches the example dialog's four text views and two image views to the fragment's fields, and
 * its cancel icon to onClick. Each field is looked up by id and type-checked in one call. The
 * cancel icon is kept only in viewCancel, because the fragment has no field for it. unbind nulls
 * every field the constructor set and removes the listener.
 */
package com.renbetro.mall.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class ShowIdcardExampleFragment_ViewBinding implements Unbinder {
    private ShowIdcardExampleFragment target;

    private View viewCancel;

    @UiThread
    public ShowIdcardExampleFragment_ViewBinding(final ShowIdcardExampleFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has a different type,
        // so a layout change shows up here rather than as a later null pointer.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_show_idcard_example_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_show_idcard_example_desc, "field 'tvDesc'", TextView.class);
        target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_show_idcard_example_hint_1, "field 'tvHint1'", TextView.class);
        target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_show_idcard_example_hint_2, "field 'tvHint2'", TextView.class);
        target.ivExampleMain = Utils.findRequiredViewAsType(source, R.id.iv_show_idcard_example_1, "field 'ivExampleMain'", ImageView.class);
        target.ivExampleSub = Utils.findRequiredViewAsType(source, R.id.iv_show_idcard_example_2, "field 'ivExampleSub'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_show_idcard_example_cancel, "method 'onClick'");
        viewCancel = view;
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
        ShowIdcardExampleFragment target = this.target;
        // target is nulled right after this check, so a repeated unbind reaches it and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDesc = null;
        target.tvHint1 = null;
        target.tvHint2 = null;
        target.ivExampleMain = null;
        target.ivExampleSub = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
