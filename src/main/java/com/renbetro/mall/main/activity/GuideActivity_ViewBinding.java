/*
 * Binds GuideActivity's pager, button and page indicator fields from the layout, and sends button
 * clicks through a debouncing listener to the no-argument onClick.
 */
package com.renbetro.mall.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.mine.widget.MinePagerIndicatorView;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View viewGoRightNow;

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.vipGuide = Utils.findRequiredViewAsType(source, R.id.vip_guide, "field 'vipGuide'", ViewPager.class);
    // The button is looked up once and used both as the btnGoRightNow field and as the click
    // source; castView fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_go_right_now, "field 'btnGoRightNow' and method 'onClick'");
    target.btnGoRightNow = Utils.castView(view, R.id.btn_go_right_now, "field 'btnGoRightNow'", Button.class);
    viewGoRightNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.pivIndicator = Utils.findRequiredViewAsType(source, R.id.piv_splash_indicator, "field 'pivIndicator'", MinePagerIndicatorView.class);
  }

  /**
   * The target is copied to a local and the field cleared first, so a repeated unbind throws. The
   * activity's view fields are nulled and the button listener is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipGuide = null;
    target.btnGoRightNow = null;
    target.pivIndicator = null;

    viewGoRightNow.setOnClickListener(null);
    viewGoRightNow = null;
  }
}
