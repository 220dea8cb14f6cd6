package com.renbetro.mall.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;
import com.renbetro.mall.R;

public class MyAttentionCarActivity_ViewBinding<T extends MyAttentionCarActivity> implements Unbinder {
  protected T target;

  public MyAttentionCarActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the layout has no lv_refresh_list of type PullToRefreshListView.
    target.lvCar = finder.findRequiredViewAsType(source, R.id.lv_refresh_list, "field 'lvCar'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvCar = null;

    this.target = null;
  }
}
