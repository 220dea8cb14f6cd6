/*
 * Connects MyCarFragment's pager, add button and indicator to their views by id, and sends
 * add-button clicks to onClick. unbind undoes all of it and can run only once.
 */
package com.renbetro.mall.mine.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.mine.widget.MinePagerIndicatorView;

public class MyCarFragment_ViewBinding implements Unbinder {
  private MyCarFragment target;

  private View viewAdd;

  public MyCarFragment_ViewBinding(final MyCarFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or its view is of another class.
    target.vipMyCar = Utils.findRequiredViewAsType(source, R.id.vip_my_car, "field 'vipMyCar'", ViewPager.class);
    // The add button is fetched once and used both as ivAdd and as the click source. It is kept in
    // viewAdd so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_my_car_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_my_car_add, "field 'ivAdd'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.pvIndicator = Utils.findRequiredViewAsType(source, R.id.piv_my_car_indicator, "field 'pvIndicator'", MinePagerIndicatorView.class);
  }

  @Override
  public void unbind() {
    MyCarFragment target = this.target;
    // A repeated unbind throws here, because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vipMyCar = null;
    target.ivAdd = null;
    // All three fields are nulled so the fragment holds no views after unbind.
    target.pvIndicator = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;

    this.target = null;
  }
}
