package com.renbetro.mall.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;
import com.renbetro.mall.R;

public class SearchResultFragment_ViewBinding<T extends SearchResultFragment> implements Unbinder {
  protected T target;

  public SearchResultFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the layout lacks lv_refresh_list or that view is not a PullToRefreshListView.
    target.plvSearch = finder.findRequiredViewAsType(source, R.id.lv_refresh_list, "field 'plvSearch'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.plvSearch = null;

    this.target = null;
  }
}
