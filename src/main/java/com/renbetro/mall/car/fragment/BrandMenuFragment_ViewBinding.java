/*
 * ButterKnife binding for BrandMenuFragment. The constructor finds lv_list and sb_brand in the
 * source view and assigns them to the fragment's fields, and unbind clears them.
 * findRequiredViewAsType throws if either view is missing or has the wrong type.
 */
package com.renbetro.mall.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.main.widget.selector.SlideBar;

public class BrandMenuFragment_ViewBinding implements Unbinder {
  private BrandMenuFragment target;

  @UiThread
  public BrandMenuFragment_ViewBinding(BrandMenuFragment target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.slideBar = Utils.findRequiredViewAsType(source, R.id.sb_brand, "field 'slideBar'", SlideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandMenuFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.slideBar = null;
  }
}
