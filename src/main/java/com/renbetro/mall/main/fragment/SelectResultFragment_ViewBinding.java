/*
 * Binds the fragment's plvSearch field to the required lv_refresh_list view when it is
 * constructed, and clears the field in unbind. unbind also drops the target reference, so a second
 * call throws IllegalStateException.
 */
package com.renbetro.mall.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;
import com.renbetro.mall.R;

public class SelectResultFragment_ViewBinding<T extends SelectResultFragment> implements Unbinder {
  protected T target;

  public SelectResultFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The view is looked up as required, so a layout without lv_refresh_list fails here instead of
    // leaving plvSearch null.
    target.plvSearch = finder.findRequiredViewAsType(source, R.id.lv_refresh_list, "field 'plvSearch'", PullToRefreshListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.plvSearch = null;

    this.target = null;
  }
}
