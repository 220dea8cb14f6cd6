/*
 * Binds the four annotated views of WheelPickFragment from its inflated layout and sends confirm
 * clicks to onConfirmClick; unbind undoes all of this. The constructor fails if any required id is
 * missing or its view has the wrong type, so the layout must contain all four views.
 */
package com.renbetro.mall.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class WheelPickFragment_ViewBinding implements Unbinder {
  private WheelPickFragment target;

  private View confirmView;

  @UiThread
  public WheelPickFragment_ViewBinding(final WheelPickFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tby_wheel_pick, "field 'tabLayout'", TabLayout.class);
    target.vipWheel = Utils.findRequiredViewAsType(source, R.id.vip_wheel_pick, "field 'vipWheel'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_wheel_pick_confirm, "field 'tvConfirm' and method 'onConfirmClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_wheel_pick_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    // The debouncing listener ignores clicks until it is re-enabled on the main thread, so a fast
    // double tap runs onConfirmClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_wheel_pick_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelPickFragment target = this.target;
    // A second unbind throws; the first one drops the target, so this object no longer refers to
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vipWheel = null;
    target.tvConfirm = null;
    target.tvTitle = null;

    // Removing the listener also removes the view's reference to the fragment.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
