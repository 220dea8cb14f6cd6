/*
 * Binds CarStyleMenuFragment's grid field to the grd_unscroll view under the source and clears it
 * on unbind. The stored target is dropped before its field is cleared, so a second unbind throws
 * IllegalStateException.
 */
package com.renbetro.mall.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class CarStyleMenuFragment_ViewBinding implements Unbinder {
  private CarStyleMenuFragment target;

  @UiThread
  public CarStyleMenuFragment_ViewBinding(CarStyleMenuFragment target, View source) {
    this.target = target;

    target.grdStyle = Utils.findRequiredViewAsType(source, R.id.grd_unscroll, "field 'grdStyle'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarStyleMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grdStyle = null;
  }
}
