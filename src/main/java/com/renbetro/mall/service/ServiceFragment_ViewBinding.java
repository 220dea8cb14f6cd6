/*
 * Fills grdService from the source view and requires the view with id grd_service to be a
 * PullToRefreshGridView. unbind clears both the field and the target, so a second unbind throws.
 */
package com.renbetro.mall.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshGridView;
import com.renbetro.mall.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    target.grdService = Utils.findRequiredViewAsType(source, R.id.grd_service, "field 'grdService'", PullToRefreshGridView.class);
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.grdService = null;

    this.target = null;
  }
}
