/*
 * Looks up the fragment's status view, progress view and step button in the inflated layout,
 * assigns them to its fields, and sends button clicks to onClick. unbind clears the fields and the
 * listener; a second unbind throws.
 */
package com.renbetro.mall.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.order.view.OrderStatusView;
import com.renbetro.mall.order.widget.OrderProgressView;

public class MyOrderItemFragment_ViewBinding implements Unbinder {
    private MyOrderItemFragment target;

    private View stepButtonView;

    @UiThread
    public MyOrderItemFragment_ViewBinding(final MyOrderItemFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the view is missing or has another type, naming the
        // field in the message.
        target.osvOrder = Utils.findRequiredViewAsType(source, R.id.osv_order_status,
                "field 'osvOrder'", OrderStatusView.class);
        target.opvProgress = Utils.findRequiredViewAsType(source, R.id.opv_order_step, "field 'opvProgress'", OrderProgressView.class);

        // One lookup serves both the field and the listener; stepButtonView is kept so unbind can
        // remove the listener.
        View view = Utils.findRequiredView(source, R.id.btn_order_step, "field 'btnStep' and method 'onClick'");
        target.btnStep = Utils.castView(view, R.id.btn_order_step, "field 'btnStep'", Button.class);
        stepButtonView = view;
        // Butter Knife's debouncing listener drops quick repeated clicks before they reach
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any further unbind fail through the check above.
        this.target = null;

        target.osvOrder = null;
        target.opvProgress = null;
        target.btnStep = null;

        stepButtonView.setOnClickListener(null);
        stepButtonView = null;
    }
}
