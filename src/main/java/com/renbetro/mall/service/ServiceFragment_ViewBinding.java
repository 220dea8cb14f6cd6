package com.renbetro.mall.service;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshGridView;
import com.renbetro.mall.R;

public class ServiceFragment_ViewBinding<T extends ServiceFragment> implements Unbinder {
  protected T target;

  public ServiceFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the source has no grd_service view or that view is not a PullToRefreshGridView.
    target.grdService = finder.findRequiredViewAsType(source, R.id.grd_service, "field 'grdService'", PullToRefreshGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.grdService = null;

    this.target = null;
  }
}
