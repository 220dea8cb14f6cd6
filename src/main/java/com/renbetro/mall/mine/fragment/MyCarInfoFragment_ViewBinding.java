/*
 * Wires a MyCarInfoFragment to its inflated view. The constructor looks up the name text, the info
 * row and the avatar image and stores them in the fragment's fields. It also attaches click
 * listeners to the info row and the add button, and both call the fragment's onClick. unbind
 * undoes this by clearing the fields and listeners, and it may run only once.
 */
package com.renbetro.mall.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;

public class MyCarInfoFragment_ViewBinding implements Unbinder {
  private MyCarInfoFragment target;

  /**
   * Kept so unbind can remove the listeners set on these views.
   */
  private View relInfoView;

  private View carAddView;

  public MyCarInfoFragment_ViewBinding(final MyCarInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its variants throw if the id is absent from source, so a layout without
    // these views fails here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_my_car_info_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_my_car_info, "field 'relInfo' and method 'onClick'");
    target.relInfo = Utils.castView(view, R.id.rel_my_car_info, "field 'relInfo'", LinearLayout.class);
    relInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_my_car_info, "field 'ivAvatar'", TaoqiImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_my_car_add, "method 'onClick'");
    carAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyCarInfoFragment target = this.target;
    // A second unbind throws, since the first sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.relInfo = null;
    target.ivAvatar = null;

    relInfoView.setOnClickListener(null);
    relInfoView = null;
    carAddView.setOnClickListener(null);
    carAddView = null;

    this.target = null;
  }
}
