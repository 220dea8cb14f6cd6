/*
 * Connects a MineFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each view by id in source and writes ten of them into the fragment's
 * fields. It gives fourteen clickable views a listener that forwards every click to the same
 * target.onClick(v), so the fragment must tell the buttons apart by the view it receives.
 * References to the clickable views are kept in private fields only so that unbind can remove
 * those listeners again. unbind clears the fragment's fields and this binding, and a second call
 * throws.
 */
package com.renbetro.mall.mine.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortebex.framework.ui.widgets.pulltorefreshview.ObservableScrollView;
import com.renbetro.mall.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind nulls it, and unbind uses null
   * here to detect a repeated call.
   */
  private MineFragment target;

  /**
   * Each view* field holds a view that got a click listener, whether or not the fragment also
   * keeps it in a field, so that unbind can detach that listener later.
   */
  private View viewCommonIssue;

  private View viewUserIdentify;

  private View viewPersonIdentify;

  private View viewPhoneBind;

  private View viewViolation;

  private View viewPayment;

  private View viewCollect;

  private View viewMyOrder;

  private View viewOrderToPay;

  private View viewOrderToComplete;

  private View viewOrderClosed;

  private View viewMyBill;

  private View viewSetting;

  private View viewMyRedPacket;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted text only names the field in that error message.
    target.frlCarInfo = Utils.findRequiredViewAsType(source, R.id.frl_mine_car_info, "field 'frlCarInfo'", FrameLayout.class);
    // For a view that is both a fragment field and a click source, the view is fetched once with
    // findRequiredView and then cast with castView, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_mine_common_issue, "field 'tvCommonIssue' and method 'onClick'");
    target.tvCommonIssue = Utils.castView(view, R.id.tv_mine_common_issue, "field 'tvCommonIssue'", TextView.class);
    viewCommonIssue = view;
    // Every listener in this constructor calls the same target.onClick(v). The debouncing base
    // class drops a click that follows another too quickly, before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRealMenu = Utils.findRequiredViewAsType(source, R.id.ll_mine_car_real, "field 'llRealMenu'", LinearLayout.class);
    target.llAnimMenu = Utils.findRequiredViewAsType(source, R.id.ll_mine_car_anim, "field 'llAnimMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_user_identify, "field 'tvUserIdentify' and method 'onClick'");
    target.tvUserIdentify = Utils.castView(view, R.id.tv_mine_user_identify, "field 'tvUserIdentify'", TextView.class);
    viewUserIdentify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field tvUserVerify is bound to the person-identify id, and its listener reference is
    // kept as viewPersonIdentify.
    view = Utils.findRequiredView(source, R.id.tv_mine_person_identify, "field 'tvUserVerify' and method 'onClick'");
    target.tvUserVerify = Utils.castView(view, R.id.tv_mine_person_identify, "field 'tvUserVerify'", TextView.class);
    viewPersonIdentify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_phone_bind, "field 'tvPhoneBind' and method 'onClick'");
    target.tvPhoneBind = Utils.castView(view, R.id.tv_mine_phone_bind, "field 'tvPhoneBind'", TextView.class);
    viewPhoneBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_mine_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.sclMine = Utils.findRequiredViewAsType(source, R.id.scl_mine, "field 'sclMine'", ObservableScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_title, "field 'tvTitle'", TextView.class);
    // From here on the clickable views are not stored on the fragment. Only this binding keeps
    // them, for unbind, and with findRequiredView alone their class is not checked.
    view = Utils.findRequiredView(source, R.id.tv_mine_violation, "method 'onClick'");
    viewViolation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_payment, "method 'onClick'");
    viewPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_collect, "method 'onClick'");
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_my_order, "method 'onClick'");
    viewMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_order_to_pay, "method 'onClick'");
    viewOrderToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_order_to_complete, "method 'onClick'");
    viewOrderToComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_order_closed, "method 'onClick'");
    viewOrderClosed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_my_bill, "method 'onClick'");
    viewMyBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The setting entry is looked up like the others, so onClick receives it as a plain View and
    // must match it by its id.
    view = Utils.findRequiredView(source, R.id.iv_mine_setting, "method 'onClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_my_red_packet, "method 'onClick'");
    viewMyRedPacket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Reusing the binding after unbind fails here with a clear message, instead of on the
    // already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's ten view fields stops it from holding on to the view tree once it is
    // unbound.
    target.frlCarInfo = null;
    target.tvCommonIssue = null;
    target.llRealMenu = null;
    target.llAnimMenu = null;
    target.tvUserIdentify = null;
    target.tvUserVerify = null;
    target.tvPhoneBind = null;
    target.llTitleBar = null;
    target.sclMine = null;
    target.tvTitle = null;

    // Each anonymous listener captured target, so removing it breaks the path from the view back
    // to the fragment. Nulling the field then drops this binding's own reference to the view.
    viewCommonIssue.setOnClickListener(null);
    viewCommonIssue = null;
    viewUserIdentify.setOnClickListener(null);
    viewUserIdentify = null;
    viewPersonIdentify.setOnClickListener(null);
    viewPersonIdentify = null;
    viewPhoneBind.setOnClickListener(null);
    viewPhoneBind = null;
    viewViolation.setOnClickListener(null);
    viewViolation = null;
    viewPayment.setOnClickListener(null);
    viewPayment = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewMyOrder.setOnClickListener(null);
    viewMyOrder = null;
    viewOrderToPay.setOnClickListener(null);
    viewOrderToPay = null;
    viewOrderToComplete.setOnClickListener(null);
    viewOrderToComplete = null;
    viewOrderClosed.setOnClickListener(null);
    viewOrderClosed = null;
    viewMyBill.setOnClickListener(null);
    viewMyBill = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewMyRedPacket.setOnClickListener(null);
    viewMyRedPacket = null;

    // Clearing target last arms the check at the top for any later call.
    this.target = null;
  }
}
