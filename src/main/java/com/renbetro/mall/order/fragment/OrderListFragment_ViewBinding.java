/*
 * Binds OrderListFragment's pull-to-refresh list from the layout into prlOrder and clears that
 * field in unbind; it registers no click handlers.
 */
package com.renbetro.mall.order.fragment;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;
import com.renbetro.mall.R;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.prlOrder = Utils.findRequiredViewAsType(source, R.id.lv_refresh_list, "field 'prlOrder'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prlOrder = null;

    this.target = null;
  }
}
