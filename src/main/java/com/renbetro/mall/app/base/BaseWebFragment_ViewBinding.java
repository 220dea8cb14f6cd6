/*
 * Binds BaseWebFragment's webView and pgbView fields to views found by id under a given root view,
 * and clears them again on unbind. The root must already hold views with the ids web_view and
 * web_progressbar when the constructor runs.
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

public class BaseWebFragment_ViewBinding implements Unbinder {
  private BaseWebFragment target;

  @UiThread
  public BaseWebFragment_ViewBinding(BaseWebFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name is used in that error message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.pgbView = Utils.findRequiredViewAsType(source, R.id.web_progressbar, "field 'pgbView'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebFragment target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.pgbView = null;
  }
}
