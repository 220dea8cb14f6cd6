/*
 * Attaches the add-car panel's click to MineToAddCarFragment.onClick and removes it again in
 * unbind.
 */
package com.renbetro.mall.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class MineToAddCarFragment_ViewBinding implements Unbinder {
  private MineToAddCarFragment target;

  private View viewAddCar;

  @UiThread
  public MineToAddCarFragment_ViewBinding(final MineToAddCarFragment target, View source) {
    this.target = target;

    View view;
    // The panel is required, so this throws if source lacks that id. The click ignores which view
    // fired and calls the no-argument onClick.
    view = Utils.findRequiredView(source, R.id.rel_mine_to_add_car, "method 'onClick'");
    viewAddCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewAddCar.setOnClickListener(null);
    viewAddCar = null;
  }
}
