/*
 * Fills the plvBill list field of a BillListActivity by id from the source view, throwing if the
 * view is absent or of another type. unbind clears it and throws if called twice.
 */
package com.renbetro.mall.order.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;
import com.renbetro.mall.R;

public class BillListActivity_ViewBinding implements Unbinder {
  private BillListActivity target;

  public BillListActivity_ViewBinding(BillListActivity target, View source) {
    this.target = target;

    target.plvBill = Utils.findRequiredViewAsType(source, R.id.lv_refresh_list, "field 'plvBill'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    BillListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.plvBill = null;

    this.target = null;
  }
}
