/*
 * Binds SortMenuFragment's lvSortMenu by id and clears it on unbind. findRequiredViewAsType throws
 * if the view is absent or of another type, and a second unbind throws IllegalStateException
 * because target is already null.
 */
package com.renbetro.mall.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.main.widget.UnScrollListView;

public class SortMenuFragment_ViewBinding implements Unbinder {
  private SortMenuFragment target;

  @UiThread
  public SortMenuFragment_ViewBinding(SortMenuFragment target, View source) {
    this.target = target;

    target.lvSortMenu = Utils.findRequiredViewAsType(source, R.id.lv_sort_menu, "field 'lvSortMenu'", UnScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSortMenu = null;
  }
}
