/*
 * Binds the list view to the activity's lvListView field on construction and clears that field on
 * unbind.
 */
package com.renbetro.mall.mine.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;
import com.renbetro.mall.R;

public class RedPacketActivity_ViewBinding implements Unbinder {
  private RedPacketActivity target;

  public RedPacketActivity_ViewBinding(RedPacketActivity target, View source) {
    this.target = target;

    target.lvListView = Utils.findRequiredViewAsType(source, R.id.lv_refresh_list, "field 'lvListView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    RedPacketActivity target = this.target;
    // A second unbind throws here, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvListView = null;

    this.target = null;
  }
}
