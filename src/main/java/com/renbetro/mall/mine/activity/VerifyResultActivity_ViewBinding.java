package com.renbetro.mall.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.renbetro.mall.R;

public class VerifyResultActivity_ViewBinding<T extends VerifyResultActivity> implements Unbinder {
  protected T target;

  private View viewRetry;

  public VerifyResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_verify_result_title, "field 'tvTitle'", TextView.class);
    target.tvHint = finder.findRequiredViewAsType(source, R.id.tv_verify_result_hint, "field 'tvHint'", TextView.class);
    target.tvLabel = finder.findRequiredViewAsType(source, R.id.tv_verify_result_label, "field 'tvLabel'", TextView.class);
    // Kept as a plain View because it serves both as the button field and as the click target
    // cleared in unbind.
    viewRetry = finder.findRequiredView(source, R.id.btn_verify_result_retry, "field 'btnRetry' and method 'onClick'");
    target.btnRetry = finder.castView(viewRetry, R.id.btn_verify_result_retry, "field 'btnRetry'", Button.class);
    ((View) viewRetry).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_verify_result_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding is allowed only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvHint = null;
    target.tvLabel = null;
    target.btnRetry = null;
    target.ivLogo = null;

    // Clearing the listener drops the view's reference back to the activity.
    viewRetry.setOnClickListener(null);
    viewRetry = null;

    this.target = null;
  }
}
