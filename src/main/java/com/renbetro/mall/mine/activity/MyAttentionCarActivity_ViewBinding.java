/*
 * Binds the list view to the activity's lvCar field on construction and clears that field on
 * unbind.
 */
package com.renbetro.mall.mine.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;
import com.renbetro.mall.R;

public class MyAttentionCarActivity_ViewBinding implements Unbinder {
  private MyAttentionCarActivity target;

  public MyAttentionCarActivity_ViewBinding(MyAttentionCarActivity target, View source) {
    this.target = target;

    target.lvCar = Utils.findRequiredViewAsType(source, R.id.lv_refresh_list, "field 'lvCar'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    MyAttentionCarActivity target = this.target;
    // A second unbind throws here, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvCar = null;

    this.target = null;
  }
}
