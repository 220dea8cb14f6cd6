/*
 * Binds MultiPicSelectActivity's confirm text view and routes its clicks to the activity's onClick
 * through a debouncing listener. unbind() undoes both and may be called only once.
 */
package com.renbetro.mall.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class MultiPicSelectActivity_ViewBinding implements Unbinder {
  private MultiPicSelectActivity target;

  private View tvPicSelectView;

  @UiThread
  public MultiPicSelectActivity_ViewBinding(final MultiPicSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_multi_pic_select, "field 'tvPicSelect' and method 'onClick'");
    target.tvPicSelect = Utils.castView(view, R.id.tv_multi_pic_select, "field 'tvPicSelect'", TextView.class);
    tvPicSelectView = view;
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
    MultiPicSelectActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of touching already
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPicSelect = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvPicSelectView.setOnClickListener(null);
    tvPicSelectView = null;
  }
}
