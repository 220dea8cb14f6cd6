/*
 * Binds HistorySearchFragment's delete icon and tag layout, and routes delete clicks to its
 * no-argument onClick(). unbind clears the fields and the click listener and throws on a second
 * call.
 */
package com.renbetro.mall.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.main.widget.FlowTagLayout;

public class HistorySearchFragment_ViewBinding implements Unbinder {
  private HistorySearchFragment target;

  private View viewDelete;

  @UiThread
  public HistorySearchFragment_ViewBinding(final HistorySearchFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler; castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.tv_history_search_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_history_search_delete, "field 'tvDelete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because the target's onClick takes no arguments.
        target.onClick();
      }
    });
    target.flwHistory = Utils.findRequiredViewAsType(source, R.id.flw_history_search, "field 'flwHistory'", FlowTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySearchFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running on already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDelete = null;
    target.flwHistory = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
