/*
 * Fills MineWithoutCarFragment.ivAvatar and routes clicks on the without-car panel to its onClick,
 * then undoes both in unbind.
 */
package com.renbetro.mall.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;

public class MineWithoutCarFragment_ViewBinding implements Unbinder {
  private MineWithoutCarFragment target;

  private View viewAddCar;

  public MineWithoutCarFragment_ViewBinding(final MineWithoutCarFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TaoqiImageView.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_mine_without_car, "field 'ivAvatar'", TaoqiImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_mine_without_car, "method 'onClick'");
    // The panel is not a fragment field, so only viewAddCar keeps it, for detaching the listener
    // in unbind.
    viewAddCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineWithoutCarFragment target = this.target;
    // A second unbind throws here, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;

    viewAddCar.setOnClickListener(null);
    viewAddCar = null;

    this.target = null;
  }
}
