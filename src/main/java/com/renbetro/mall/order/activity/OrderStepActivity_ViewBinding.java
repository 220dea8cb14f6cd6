/*
 * Binds the order-step screen through a Finder: it stores the status view, the progress view, the
 * step button and the IM text view in the activity. The button and the IM view forward debounced
 * clicks to the activity's onClick. unbind nulls those fields, detaches both listeners and clears
 * target, and a repeated call throws.
 */
package com.renbetro.mall.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.renbetro.mall.R;
import com.renbetro.mall.order.view.OrderStatusView;
import com.renbetro.mall.order.widget.OrderProgressView;

/**
 * Typed on T extends OrderStepActivity, with a protected target, so a subclass binding can reach
 * the same fields through its own activity type.
 */
public class OrderStepActivity_ViewBinding<T extends OrderStepActivity> implements Unbinder {
  protected T target;

  private View btnStepView;

  private View tvIMView;

  public OrderStepActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.osvOrder = finder.findRequiredViewAsType(source, R.id.osv_order_status, "field 'osvOrder'", OrderStatusView.class);
    target.opvProgress = finder.findRequiredViewAsType(source, R.id.opv_order_step, "field 'opvProgress'", OrderProgressView.class);
    // The Finder runs the same lookup against whatever source object it is given; a missing id or
    // wrong type throws with the field named.
    view = finder.findRequiredView(source, R.id.btn_order_step, "field 'btnStep' and method 'onClick'");
    target.btnStep = finder.castView(view, R.id.btn_order_step, "field 'btnStep'", Button.class);
    btnStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_step_im, "field 'tvIM' and method 'onClick'");
    target.tvIM = finder.castView(view, R.id.tv_order_step_im, "field 'tvIM'", TextView.class);
    tvIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.osvOrder = null;
    target.opvProgress = null;
    target.btnStep = null;
    target.tvIM = null;

    // Listeners are removed through the saved views, because the matching activity fields were
    // already nulled above.
    btnStepView.setOnClickListener(null);
    btnStepView = null;
    tvIMView.setOnClickListener(null);
    tvIMView = null;

    this.target = null;
  }
}
