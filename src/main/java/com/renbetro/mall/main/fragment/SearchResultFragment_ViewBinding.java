/*
 * Binds the fragment's plvSearch to the PullToRefreshListView with id lv_refresh_list, failing
 * with a message naming the field if that view is missing or of another type. unbind sets the
 * field back to null and throws IllegalStateException if called a second time.
 */
package com.renbetro.mall.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;
import com.renbetro.mall.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
    this.target = target;

    target.plvSearch = Utils.findRequiredViewAsType(source, R.id.lv_refresh_list, "field 'plvSearch'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.plvSearch = null;

    // Clearing target last is what makes a repeated unbind hit the check above.
    this.target = null;
  }
}
