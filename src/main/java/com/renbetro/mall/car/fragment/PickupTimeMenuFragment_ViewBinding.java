/*
 * Binds PickupTimeMenuFragment's single list view by id when constructed and clears that field on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.renbetro.mall.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.main.widget.UnScrollListView;

public class PickupTimeMenuFragment_ViewBinding implements Unbinder {
  private PickupTimeMenuFragment target;

  @UiThread
  public PickupTimeMenuFragment_ViewBinding(PickupTimeMenuFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not an UnScrollListView.
    target.lvPickupTime = Utils.findRequiredViewAsType(source, R.id.lv_pickup_time_menu, "field 'lvPickupTime'", UnScrollListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PickupTimeMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above.
    this.target = null;

    target.lvPickupTime = null;
  }
}
