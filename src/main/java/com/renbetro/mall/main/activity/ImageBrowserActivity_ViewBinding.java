/*
 * Binds ImageBrowserActivity's pager and counter fields from the layout, wires the back view to
 * its onClick through a debouncing listener, and releases both on unbind.
 */
package com.renbetro.mall.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class ImageBrowserActivity_ViewBinding implements Unbinder {
  private ImageBrowserActivity target;

  private View viewBack;

  @UiThread
  public ImageBrowserActivity_ViewBinding(final ImageBrowserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view has the wrong
    // type. The back view is only listened to and is not stored on the activity.
    target.vipImage = Utils.findRequiredViewAsType(source, R.id.vip_image_browser, "field 'vipImage'", ViewPager.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_image_browser_indicator, "field 'tvIndicator'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_image_browser_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  /**
   * Clearing this.target first makes a second unbind throw. After it, the activity's vipImage and
   * tvIndicator are null, and the back view no longer calls into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ImageBrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipImage = null;
    target.tvIndicator = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
