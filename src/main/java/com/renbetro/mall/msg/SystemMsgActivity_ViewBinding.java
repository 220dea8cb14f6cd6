package com.renbetro.mall.msg;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;
import com.renbetro.mall.R;

public class SystemMsgActivity_ViewBinding<T extends SystemMsgActivity> implements Unbinder {
  protected T target;

  public SystemMsgActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the layout has no lv_refresh_list view or it is not a PullToRefreshListView.
    target.plvMsg = finder.findRequiredViewAsType(source, R.id.lv_refresh_list, "field 'plvMsg'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.plvMsg = null;

    this.target = null;
  }
}
