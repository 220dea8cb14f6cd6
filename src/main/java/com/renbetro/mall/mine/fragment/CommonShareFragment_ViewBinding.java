/*
 * Connects the three share sheet buttons, cancel, timeline and wechat, to
 * CommonShareFragment.onClick through debouncing listeners. Each view is kept so that unbind can
 * remove its listener; no view is stored into the fragment itself.
 */
package com.renbetro.mall.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class CommonShareFragment_ViewBinding implements Unbinder {
  private CommonShareFragment target;

  private View cancelView;

  private View timelineView;

  private View wechatView;

  @UiThread
  public CommonShareFragment_ViewBinding(final CommonShareFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id, so a renamed button breaks at bind time
    // rather than on click.
    view = Utils.findRequiredView(source, R.id.tv_shop_share_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_share_to_timeline, "method 'onClick'");
    timelineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_share_to_wechat, "method 'onClick'");
    wechatView = view;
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
    // Unbinding twice throws; no fragment fields are cleared here because none were set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the view's reference to the listener that calls into the
    // fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    timelineView.setOnClickListener(null);
    timelineView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }
}
