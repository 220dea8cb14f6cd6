/*
 * Connects SelectCarFragment to its layout. The constructor finds the drop-down menu, status bar,
 * result area, location and search text views, and the root container by id, storing each in the
 * fragment. It also routes debounced clicks on the location text, the search text and the phone
 * icon to the fragment's handlers. unbind clears those fields and detaches the three listeners,
 * and it throws if called a second time.
 */
package com.renbetro.mall.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.main.widget.DropDownMenu;

public class SelectCarFragment_ViewBinding implements Unbinder {
  private SelectCarFragment target;

  /**
   * The three views below are held only so unbind can detach their listeners; the phone icon has
   * no field on the fragment.
   */
  private View viewHomeSearch;

  private View viewCustomService;

  private View viewSelectLocation;

  @UiThread
  public SelectCarFragment_ViewBinding(final SelectCarFragment target, View source) {
    this.target = target;

    View view;
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu_search, "field 'menu'", DropDownMenu.class);
    // Found as a plain View with no cast, matching the field's type.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.inc_home_status_bar, "field 'viewStatusBar'");
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    // A view that is both a field and a click target is found once and then cast to TextView; a
    // view of another type fails here.
    view = Utils.findRequiredView(source, R.id.tv_select_location, "field 'tvLocation' and method 'onSelectLocationClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_select_location, "field 'tvLocation'", TextView.class);
    viewSelectLocation = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_search, "field 'tvSearch' and method 'onSearchClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_home_search, "field 'tvSearch'", TextView.class);
    viewHomeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    // Looked up only to attach the call handler.
    view = Utils.findRequiredView(source, R.id.iv_search_result_phone_dark, "method 'onCustomServiceClick'");
    viewCustomService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomServiceClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above.
    this.target = null;

    target.menu = null;
    target.viewStatusBar = null;
    target.llSearchResult = null;
    target.tvLocation = null;
    target.tvSearch = null;
    target.rlContainer = null;

    // Detaching the listeners drops their captured references to the fragment.
    viewSelectLocation.setOnClickListener(null);
    viewSelectLocation = null;
    viewHomeSearch.setOnClickListener(null);
    viewHomeSearch = null;
    viewCustomService.setOnClickListener(null);
    viewCustomService = null;
  }
}
