package com.renbetro.mall.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;
import com.renbetro.mall.R;

public class RedPacketActivity_ViewBinding<T extends RedPacketActivity> implements Unbinder {
  protected T target;

  public RedPacketActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the layout lacks lv_refresh_list or it is not a PullToRefreshListView.
    target.lvListView = finder.findRequiredViewAsType(source, R.id.lv_refresh_list, "field 'lvListView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvListView = null;

    this.target = null;
  }
}
