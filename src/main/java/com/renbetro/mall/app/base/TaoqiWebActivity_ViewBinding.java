/*
 * Butter Knife binding that assigns webView and pgbView from the given source view by ID, failing
 * if either is missing or of the wrong type. unbind nulls both fields and throws if called twice.
 */
package com.renbetro.mall.app.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.tencent.smtt.sdk.WebView;

public class TaoqiWebActivity_ViewBinding implements Unbinder {
  private TaoqiWebActivity target;

  @UiThread
  public TaoqiWebActivity_ViewBinding(TaoqiWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.pgbView = Utils.findRequiredViewAsType(source, R.id.web_progressbar, "field 'pgbView'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoqiWebActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.pgbView = null;
  }
}
