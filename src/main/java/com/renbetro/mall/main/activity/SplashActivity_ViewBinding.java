/*
 * Links SplashActivity's five view fields to views in the inflated layout and sends clicks on the
 * skip text to SplashActivity.onClick. The constructor throws if a required id is missing or its
 * view has the wrong type. unbind reverses the binding once: it nulls the fields and removes the
 * click listener, and a second call throws IllegalStateException.
 */
package com.renbetro.mall.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept so unbind can detach the click listener after the field itself is nulled.
   */
  private View skipView;

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogoTransition = Utils.findRequiredViewAsType(source, R.id.iv_splash_logo_transition, "field 'ivLogoTransition'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_splash_logo, "field 'ivLogo'", ImageView.class);
    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", TaoqiImageView.class);
    // One lookup serves both the tvSkip field and the onClick binding, and the description names
    // both for error messages.
    view = Utils.findRequiredView(source, R.id.tv_splash_skip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_splash_skip, "field 'tvSkip'", TextView.class);
    skipView = view;
    // The debouncing listener ignores further clicks that arrive before the one in progress has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.linSplashLogo = Utils.findRequiredViewAsType(source, R.id.ll_splash_logo, "field 'linSplashLogo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of touching cleared fields.
    this.target = null;

    target.ivLogoTransition = null;
    target.ivLogo = null;
    target.ivSplash = null;
    target.tvSkip = null;
    target.linSplashLogo = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
