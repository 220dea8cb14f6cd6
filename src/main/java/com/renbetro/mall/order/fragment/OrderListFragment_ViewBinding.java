package com.renbetro.mall.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;
import com.renbetro.mall.R;

public class OrderListFragment_ViewBinding<T extends OrderListFragment> implements Unbinder {
  protected T target;

  public OrderListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required view: binding throws if the inflated layout has no lv_refresh_list.
    target.prlOrder = finder.findRequiredViewAsType(source, R.id.lv_refresh_list, "field 'prlOrder'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prlOrder = null;

    this.target = null;
  }
}
