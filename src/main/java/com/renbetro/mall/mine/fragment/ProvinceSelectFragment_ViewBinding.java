/*
 * Wires a ProvinceSelectFragment to its view. The constructor stores the cancel text and the
 * province grid in the fragment and makes a tap on cancel call onClick. unbind clears both fields
 * and the listener. Construction is marked to run on the UI thread.
 */
package com.renbetro.mall.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class ProvinceSelectFragment_ViewBinding implements Unbinder {
  private ProvinceSelectFragment target;

  private View cancelView;

  @UiThread
  public ProvinceSelectFragment_ViewBinding(final ProvinceSelectFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_province_select_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_province_select_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops a click that follows too closely after another, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.grdProvince = Utils.findRequiredViewAsType(source, R.id.grd_province_select, "field 'grdProvince'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other steps, so any later unbind throws even if one of those
    // steps fails.
    this.target = null;

    target.tvCancel = null;
    target.grdProvince = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
