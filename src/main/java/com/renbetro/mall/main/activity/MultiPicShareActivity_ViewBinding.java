/*
 * Wires MultiPicShareActivity's grid and share text view from the inflated layout and sends share
 * clicks to its onClick through a debouncing listener. unbind() nulls the fields and the listener,
 * and throws if run twice.
 */
package com.renbetro.mall.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class MultiPicShareActivity_ViewBinding implements Unbinder {
  private MultiPicShareActivity target;

  private View tvShareView;

  @UiThread
  public MultiPicShareActivity_ViewBinding(final MultiPicShareActivity target, View source) {
    this.target = target;

    View view;
    // The grid gets no click binding, so only its reference is stored on the target.
    target.grdPic = Utils.findRequiredViewAsType(source, R.id.grd_multi_pic_share, "field 'grdPic'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_multi_pic_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_multi_pic_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one
    // press leads to one share attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    MultiPicShareActivity target = this.target;
    // Clearing target first makes a second call throw instead of touching fields that are already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grdPic = null;
    target.tvShare = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
