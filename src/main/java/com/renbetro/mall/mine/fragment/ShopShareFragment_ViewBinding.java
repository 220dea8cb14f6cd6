/*
 * Connects three tappable views in the share dialog's layout to the fragment's single
 * onClick(View) handler and undoes that link on unbind. The constructor looks up each view by id
 * in the given root, keeps it in a private field and attaches a debouncing listener. unbind uses
 * those same fields to detach the listeners, so it can only follow construction and may run just
 * once.
 */
package com.renbetro.mall.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class ShopShareFragment_ViewBinding implements Unbinder {
    private ShopShareFragment target;

    private View viewCancel;
    private View viewShareToTimeline;
    private View viewShareToWechat;

    @UiThread
    public ShopShareFragment_ViewBinding(final ShopShareFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, so the layout must contain all
        // three views.
        view = Utils.findRequiredView(source, R.id.tv_shop_share_cancel, "method 'onClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners forward to the same method, so the fragment must tell
                // cancel, timeline and WeChat apart by v.getId().
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_share_to_timeline, "method 'onClick'");
        viewShareToTimeline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_share_to_wechat, "method 'onClick'");
        viewShareToWechat = view;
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
        ShopShareFragment target = this.target;
        // A second unbind finds target already null and throws here, rather than failing later on
        // the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewShareToTimeline.setOnClickListener(null);
        viewShareToTimeline = null;
        viewShareToWechat.setOnClickListener(null);
        viewShareToWechat = null;
    }
}
