/*
 * Connects BrandMenuFragment's four view fields to views found by id under a source view, and
 * clears them again. The constructor looks up each view with findRequiredViewAsType, which fails
 * and names the quoted field when a view is missing or has the wrong type. unbind nulls the fields
 * and then the stored target, so a second call throws IllegalStateException.
 */
package com.renbetro.mall.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class BrandMenuFragment_ViewBinding<T extends BrandMenuFragment> implements Unbinder {
  protected T target;

  public BrandMenuFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.lvSeries = Utils.findRequiredViewAsType(source, R.id.lv_car_series, "field 'lvSeries'", ListView.class);
    target.llSeries = Utils.findRequiredViewAsType(source, R.id.ll_car_series, "field 'llSeries'", LinearLayout.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_series_brand, "field 'tvBrand'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.lvSeries = null;
    target.llSeries = null;
    target.tvBrand = null;

    this.target = null;
  }
}
