/*
 * Binds MyOrderActivity's pager and tab fields to the views with matching ids under a source view,
 * and unbind clears those fields so the activity no longer holds the views.
 */
package com.renbetro.mall.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is absent or the view is of the wrong type.
    target.vipOrder = Utils.findRequiredViewAsType(source, R.id.vip_my_order, "field 'vipOrder'", ViewPager.class);
    target.tbyOrder = Utils.findRequiredViewAsType(source, R.id.tby_my_order, "field 'tbyOrder'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call fails the check above instead of
    // running twice.
    this.target = null;

    target.vipOrder = null;
    target.tbyOrder = null;
  }
}
