/*
 * ButterKnife binding for SettingActivity. The constructor finds five rows in the layout, stores
 * the two the activity also uses as fields, and routes each row's clicks to its handler. A lookup
 * fails with an exception naming the field or method when a view is missing or of the wrong type.
 * Each clicked view is kept in its own field so unbind can detach its listener later.
 */
package com.renbetro.mall.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View managerAccountView;

  private View loginOutView;

  private View partnerShortcutView;

  private View feedBackView;

  private View aboutUsView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Rows that are both fields and click targets are looked up once and then cast, so one view
    // gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_manager_account, "field 'tvManagerAccount' and method 'onAccountManagerClick'");
    target.tvManagerAccount = Utils.castView(view, R.id.tv_manager_account, "field 'tvManagerAccount'", TextView.class);
    managerAccountView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // runs the reset posted by the first click, so one quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccountManagerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onLoginOutClick'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginOutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partner_shortcut, "method 'onCreatePartnerShortcutClick'");
    partnerShortcutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreatePartnerShortcutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "method 'onFeedBackClick'");
    feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFeedBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onAboutUsClick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAboutUsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws. Otherwise the two activity fields and all five listeners are
    // cleared, so the views no longer hold the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManagerAccount = null;
    target.tvLoginOut = null;

    managerAccountView.setOnClickListener(null);
    managerAccountView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    partnerShortcutView.setOnClickListener(null);
    partnerShortcutView = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
  }
}
