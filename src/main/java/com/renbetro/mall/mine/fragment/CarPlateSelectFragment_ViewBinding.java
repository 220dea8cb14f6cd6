/*
 * Looks up the two text views of CarPlateSelectFragment, stores them in the fragment's fields and
 * routes their clicks to its onClick; unbind undoes all of it. The views are also kept here so
 * their listeners can be cleared later.
 */
package com.renbetro.mall.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

// Generated code from Butter Knife. Do not modify!
public class CarPlateSelectFragment_ViewBinding implements Unbinder {
  private CarPlateSelectFragment target;

  private View tvSmallView;

  private View tvCancelView;

  @UiThread
  public CarPlateSelectFragment_ViewBinding(final CarPlateSelectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from source, and
    // castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_car_plate_small, "field 'tvSmall' and method 'onClick'");
    target.tvSmall = Utils.castView(view, R.id.tv_car_plate_small, "field 'tvSmall'", TextView.class);
    tvSmallView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one is
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_plate_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_car_plate_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPlateSelectFragment target = this.target;
    // Because target is cleared first, a second unbind call fails with this exception instead of
    // clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSmall = null;
    target.tvCancel = null;

    tvSmallView.setOnClickListener(null);
    tvSmallView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
