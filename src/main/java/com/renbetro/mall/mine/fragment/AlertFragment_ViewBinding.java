/*
 * Wires an AlertFragment to its inflated layout: the constructor looks up the title and confirm
 * views, stores them in the fragment's fields and sends confirm clicks to onClick through a
 * debouncing listener. unbind reverses each of those steps.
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

public class AlertFragment_ViewBinding implements Unbinder {
  private AlertFragment target;

  private View confirmView;

  @UiThread
  public AlertFragment_ViewBinding(final AlertFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_alert_dialog_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_alert_dialog_confirm, "field 'tvBtn' and method 'onClick'");
    target.tvBtn = Utils.castView(view, R.id.tv_alert_dialog_confirm, "field 'tvBtn'", TextView.class);
    confirmView = view;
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
    AlertFragment target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBtn = null;

    // Removing the listener drops the view's hold on the anonymous listener, which refers to the
    // fragment.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
