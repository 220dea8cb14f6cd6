/*
 * Binds a MsgFragment's views to its fields and routes a debounced tap on the empty-state text to
 * onRetry. unbind reverses this. The constructor must run first, and unbind works once only: it
 * nulls target, so a second call throws IllegalStateException.
 */
package com.renbetro.mall.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it attached it to.
   */
  private View viewEmpty;

  @UiThread
  public MsgFragment_ViewBinding(final MsgFragment target, View source) {
    this.target = target;

    View view;
    target.lvCategory = Utils.findRequiredViewAsType(source, R.id.lv_msg_category, "field 'lvCategory'", ListView.class);
    // The empty-state view is both a field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_msg_empty, "field 'tvEmpty' and method 'onRetry'");
    target.tvEmpty = Utils.castView(view, R.id.tv_msg_empty, "field 'tvEmpty'", TextView.class);
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
    target.flDetail = Utils.findRequiredView(source, R.id.fl_msg_detail, "field 'flDetail'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind fails at the check above instead
    // of touching the fragment again.
    this.target = null;

    target.lvCategory = null;
    target.tvEmpty = null;
    target.flDetail = null;

    // Removing the listener stops a later tap from calling onRetry on a fragment whose views are
    // already released.
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
  }
}
