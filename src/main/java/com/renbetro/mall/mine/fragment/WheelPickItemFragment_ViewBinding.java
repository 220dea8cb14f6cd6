/*
 * Binds the wheel container of WheelPickItemFragment from its layout, failing if that view is
 * missing or is not a LinearLayout, and clears the binding again in unbind.
 */
package com.renbetro.mall.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class WheelPickItemFragment_ViewBinding implements Unbinder {
  private WheelPickItemFragment target;

  @UiThread
  public WheelPickItemFragment_ViewBinding(WheelPickItemFragment target, View source) {
    this.target = target;

    target.linContainer = Utils.findRequiredViewAsType(source, R.id.lin_wheel_pick_item_container, "field 'linContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelPickItemFragment target = this.target;
    // Unbinding twice throws; after the first unbind the fragment no longer holds the container.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linContainer = null;
  }
}
