/*
 * Connects BarScanActivity's close and gallery views to its onClick(View) through debouncing
 * listeners, and releases them on unbind.
 */
package com.renbetro.mall.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class BarScanActivity_ViewBinding implements Unbinder {
  private BarScanActivity target;

  private View viewClose;

  private View viewGallery;

  @UiThread
  public BarScanActivity_ViewBinding(final BarScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks this id. Both views call the same
    // onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_bar_scan_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bar_scan_gallery, "method 'onClick'");
    viewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is cleared on the first call. The listeners are
    // removed so the views no longer point back into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
  }
}
