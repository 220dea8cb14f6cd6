/*
 * Binds the confirm-order screen: each required view is found in the source view by id, cast to
 * its widget type and stored in the activity's fields. The confirm button and the IM text view
 * also get debounced click listeners that forward to the activity's onClick. Both clickable views
 * are kept here as well, so unbind can detach their listeners after it has nulled every activity
 * field. Construction must come first; unbind then clears the target, and any later unbind call
 * throws.
 */
package com.renbetro.mall.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class ConfirmOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the activity's fields; set to null at the end of unbind, which
   * marks the binding as cleared.
   */
  private ConfirmOrderInfoActivity target;

  /**
   * Own reference to the confirm button, because unbind nulls target.btnConfirm before it removes
   * the listener.
   */
  private View btnConfirmView;

  private View tvIMView;

  public ConfirmOrderInfoActivity_ViewBinding(final ConfirmOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view has another type; the description string
    // names the field, so the error points at it.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_info_label, "field 'tvLabel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_info_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_info_phone, "field 'tvPhone'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_info_idcard, "field 'tvIdcard'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_info_address, "field 'tvAddress'", TextView.class);
    target.tvAblePickTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_info_able_pick_time, "field 'tvAblePickTime'", TextView.class);
    target.tvHelpName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_info_help_name, "field 'tvHelpName'", TextView.class);
    target.tvHelpPhone = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_info_help_phone, "field 'tvHelpPhone'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_info_detail, "field 'tvDetail'", TextView.class);
    target.tvDownPayment = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_info_down_payment, "field 'tvDownPayment'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_info_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_info_pay_status, "field 'tvPayStatus'", TextView.class);
    target.linServiceMoney = Utils.findRequiredViewAsType(source, R.id.lin_confirm_order_info_service_money, "field 'linServiceMoney'", LinearLayout.class);
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_info_service_money, "field 'tvServiceMoney'", TextView.class);
    target.tvCarStyle = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_info_car_style, "field 'tvCarStyle'", TextView.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_info_car_color, "field 'tvCarColor'", TextView.class);
    target.tvInnerColor = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_info_inner_color, "field 'tvInnerColor'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_info_car_num, "field 'tvCarNum'", TextView.class);
    target.tvCarFrame = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_info_car_frame, "field 'tvCarFrame'", TextView.class);
    // Found once and then cast separately, because the same view is both stored in a field and
    // given a listener, as its description states.
    view = Utils.findRequiredView(source, R.id.btn_confirm_order_info, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm_order_info, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The debouncing listener ignores a rapid second tap, so a double tap triggers the confirm
    // action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same onClick, so the activity must tell the button and the IM
        // view apart by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_order_info_im, "field 'tvIM' and method 'onClick'");
    target.tvIM = Utils.castView(view, R.id.tv_confirm_order_info_im, "field 'tvIM'", TextView.class);
    tvIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderInfoActivity target = this.target;
    // A second unbind, or one on a cleared binding, fails here instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLabel = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvIdcard = null;
    target.tvAddress = null;
    target.tvAblePickTime = null;
    target.tvHelpName = null;
    target.tvHelpPhone = null;
    target.tvDetail = null;
    target.tvDownPayment = null;
    target.tvPayType = null;
    target.tvPayStatus = null;
    target.linServiceMoney = null;
    target.tvServiceMoney = null;
    target.tvCarStyle = null;
    target.tvCarColor = null;
    target.tvInnerColor = null;
    target.tvCarNum = null;
    target.tvCarFrame = null;
    target.btnConfirm = null;
    target.tvIM = null;

    // Detaching the anonymous listener drops its captured reference to the activity, so the view
    // no longer keeps the activity reachable.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvIMView.setOnClickListener(null);
    tvIMView = null;

    // Cleared last, so the null check above only fires on calls that come after a full unbind.
    this.target = null;
  }
}
