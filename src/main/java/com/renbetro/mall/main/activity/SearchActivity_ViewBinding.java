/*
 * Links SearchActivity's four view fields to views in the inflated layout and sends clicks on the
 * cancel text to SearchActivity.onClick. The constructor throws if a required id is missing or its
 * view has the wrong type. unbind reverses the binding once: it clears the fields and the click
 * listener, and a second call throws IllegalStateException.
 */
package com.renbetro.mall.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.login.widget.ClearEditText;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View cancelView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", ClearEditText.class);
    // One lookup serves both the field and the click binding, and the description string names
    // both for error messages.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onClick'");
    target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener ignores further clicks that arrive before the one in progress has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.linHead = Utils.findRequiredViewAsType(source, R.id.lin_search_head, "field 'linHead'", LinearLayout.class);
    target.relContent = Utils.findRequiredViewAsType(source, R.id.rel_search_content, "field 'relContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail fast instead of touching cleared fields.
    this.target = null;

    target.etSearchInput = null;
    target.tvSearchCancel = null;
    target.linHead = null;
    target.relContent = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
