package com.renbetro.mall.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;
import com.renbetro.mall.R;

public class BillListActivity_ViewBinding<T extends BillListActivity> implements Unbinder {
  protected T target;

  public BillListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails if the view is missing or is not a PullToRefreshListView.
    target.plvBill = finder.findRequiredViewAsType(source, R.id.lv_refresh_list, "field 'plvBill'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.plvBill = null;

    this.target = null;
  }
}
