/*
 * Binds SelectResultFragment's list and reminder views by id from the root view, and clears them
 * again on unbind. findRequiredViewAsType throws if a view is absent or of another type. After one
 * unbind the target is null, so a second unbind throws IllegalStateException.
 */
package com.renbetro.mall.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;
import com.renbetro.mall.R;

public class SelectResultFragment_ViewBinding implements Unbinder {
  private SelectResultFragment target;

  @UiThread
  public SelectResultFragment_ViewBinding(SelectResultFragment target, View source) {
    this.target = target;

    target.plvSearch = Utils.findRequiredViewAsType(source, R.id.lv_refresh_list, "field 'plvSearch'", PullToRefreshListView.class);
    target.llRemind = Utils.findRequiredViewAsType(source, R.id.ll_remind, "field 'llRemind'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plvSearch = null;
    target.llRemind = null;
  }
}
