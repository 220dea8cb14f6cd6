/*
 * Looks up each view of VerifyResultActivity in the given root and stores it in the activity's
 * fields, routes retry-button clicks to the activity's onClick, and undoes all of this in unbind.
 * The constructor runs on the UI thread after the layout is set, since every lookup is required.
 */
package com.renbetro.mall.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class VerifyResultActivity_ViewBinding implements Unbinder {
  private VerifyResultActivity target;

  private View viewRetry;

  @UiThread
  public VerifyResultActivity_ViewBinding(final VerifyResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the expected type, so
    // the layout must contain all five views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_verify_result_title, "field 'tvTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_verify_result_hint, "field 'tvHint'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_verify_result_label, "field 'tvLabel'", TextView.class);
    // Looked up once: it serves both as the button field and as the click target cleared in unbind.
    view = Utils.findRequiredView(source, R.id.btn_verify_result_retry, "field 'btnRetry' and method 'onClick'");
    target.btnRetry = Utils.castView(view, R.id.btn_verify_result_retry, "field 'btnRetry'", Button.class);
    viewRetry = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_verify_result_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyResultActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvHint = null;
    target.tvLabel = null;
    target.btnRetry = null;
    target.ivLogo = null;

    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
