/*
 * Checkout screen for one order. It shows the price and a countdown to the order's expiry, and
 * lets the user choose WeChat or Alipay, with WeChat preselected. Tapping pay shows a progress
 * dialog and asks OrderController for payment parameters. onEventMainThread receives them as a
 * PayInfoEvent and passes them to PlatformController. On success it posts PaySuccessEvent, saves
 * the order with status 1, opens PayResultActivity and finishes. Back asks for confirmation unless
 * payDone is set. The countdown timer is cancelled in onDestroy.
 */
package com.renbetro.mall.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.social.PlatformController;
import com.tortebex.framework.social.PlatformType;
import com.tortebex.framework.social.listener.PayListener;
import com.tortebex.framework.social.listener.PlatformListener;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.order.OrderController;
import com.renbetro.mall.order.entity.OrderItemDO;
import com.renbetro.mall.order.entity.PayParamsDO;
import com.renbetro.mall.order.event.PayInfoEvent;
import com.renbetro.mall.order.event.PaySuccessEvent;
import com.renbetro.mall.order.fragment.ConfirmDialogFragment;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

import javax.inject.Inject;

public class PaySelectActivity extends TaoqiActivity {

  public static void start2(Context context, OrderItemDO orderInfo) {
    Intent intent = new Intent(context, PaySelectActivity.class);
    intent.putExtra("orderInfo", orderInfo);
    context.startActivity(intent);

  }

  @BindView(R.id.tv_pay_select_pay) TextView tvPay;
  @BindView(R.id.tv_pay_select_type) TextView tvType;
  @BindView(R.id.tv_pay_select_info) TextView tvInfo;
  @BindView(R.id.tv_pay_select_money) TextView tvMoney;
  @BindView(R.id.tv_pay_select_money_label) TextView tvMoneyLabel;
  @BindView(R.id.tv_pay_select_count_down) TextView tvPayTime;

  @BindView(R.id.rel_pay_select_alipay) RelativeLayout relAlipay;
  @BindView(R.id.rel_pay_select_wechat) RelativeLayout relWecaht;

  @BindView(R.id.chb_pay_select_alipay) CheckBox chbAlipay;
  @BindView(R.id.chb_pay_select_wechat) CheckBox chbWechat;

  @Inject OrderController orderController;
  OrderItemDO orderItem;
  boolean payDone;
  PayCountDown timer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so orderController is already set while the base class
    // initialises.
    MallApp.getBeanComponent().inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_select);
    if (titleBar != null) {
      titleBar.setTitle("收银台");
      // The title bar's back arrow goes through handleBack, just like the hardware back key.
      titleBar.getIvLeft().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          handleBack();
        }
      });
    }
    // Preselecting WeChat logs the same event that tapping the WeChat option logs.
    selectPayType(R.id.chb_pay_select_wechat);
    ActionEventUtil.onEventWithTrack(this, "110103");
    loadOrderInfo();
    ActionEventUtil.onEvent(this, "110100");
  }


  /**
   * Each option's row and its checkbox map to the same choice, so tapping either one selects it.
   */
  @OnClick({
      R.id.rel_pay_select_alipay, R.id.chb_pay_select_alipay,
      R.id.rel_pay_select_wechat, R.id.chb_pay_select_wechat,
      R.id.tv_pay_select_pay
  })
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rel_pay_select_alipay:
      case R.id.chb_pay_select_alipay:
        selectPayType(v.getId());
        ActionEventUtil.onEventWithTrack(this, "110102");
        break;
      case R.id.rel_pay_select_wechat:
      case R.id.chb_pay_select_wechat:
        selectPayType(v.getId());
        ActionEventUtil.onEventWithTrack(this, "110103");
        break;
      case R.id.tv_pay_select_pay:
        ActionEventUtil.onEventWithTrack(this, "110101");
        // The progress dialog stays up until onEventMainThread dismisses it.
        StatusDialogUtils.show(this);
        submitPay();
        break;
    }
  }

  @Override
  public void onBackPressed() {
    handleBack();
  }

  @Override
  protected void onDestroy() {
    // timer is null when loadOrderInfo returned early without an order.
    if (timer != null) {
      timer.cancel();
    }
    super.onDestroy();
  }

  private void selectPayType(int rid) {
    // At most one box ends up checked. For example, rel_pay_select_alipay checks Alipay and
    // unchecks WeChat, while any unrelated id unchecks both.
    chbAlipay.setChecked(rid == R.id.chb_pay_select_alipay || rid == R.id.rel_pay_select_alipay);
    chbWechat.setChecked(rid == R.id.chb_pay_select_wechat || rid == R.id.rel_pay_select_wechat);
  }

  private void loadOrderInfo() {
    Intent intent = getIntent();
    if (intent == null) return;
    Serializable data = intent.getSerializableExtra("orderInfo");
    if (data == null) return;
    orderItem = (OrderItemDO) data;
    tvType.setText("预付款");
    tvInfo.setText(orderItem.getOrderName());
    tvMoney.setText("￥" + AppUtils.formatRatio(orderItem.getPrice(), 100));
    tvMoneyLabel.setText("待支付￥" + AppUtils.formatRatio(orderItem.getPrice(), 100));
    startCountDown();
  }

  private void startCountDown() {
    long interval = 1000;
    // An order already past its expiry gets 0, so the timer finishes almost at once, showing the
    // timeout and disabling pay.
    long diff = orderItem.getExpiredTime() - System.currentTimeMillis();
    if (diff <= 0) {
      diff = 0;
    }
    timer = new PayCountDown(diff, interval);
    timer.start();
  }

  class PayCountDown extends CountDownTimer {
    public PayCountDown(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // Splits the remaining time into two-digit fields. For example, 3,725,000 ms gives hour 1,
      // then minute (3,725,000 − 3,600,000) / 60,000 = 2, then second 5,000 / 1,000 = 5, shown as
      // "01时02分05秒". Hours of 100 or more show more than two digits.
      int hour = (int) (millisUntilFinished / (1000 * 60 * 60));
      int minute = (int) ((millisUntilFinished - hour * 60 * 60 * 1000) / (1000 * 60));
      int second = (int) ((millisUntilFinished - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000);
      String strHour = hour + "";
      if (hour < 10) {
        strHour = "0" + strHour;
      }
      String strMinute = minute + "";
      if (minute < 10) {
        strMinute = "0" + strMinute;
      }
      String strSecond = second + "";
      if (second < 10) {
        strSecond = "0" + strSecond;
      }
      tvPayTime.setText(String.format("支付剩余时间：%1$s时%2$s分%3$s秒", strHour, strMinute, strSecond));
    }

    @Override
    public void onFinish() {
      tvPayTime.setText("支付超时");
      // Disabling the pay button stops further pay attempts after the deadline.
      tvPay.setEnabled(false);
    }
  }

  private void submitPay() {
    int payType = chbAlipay.isChecked() ? 1 : 0; //支付类型 0：微信 1：支付宝
    // The order id is narrowed to int for the request, and the price is passed unchanged.
    orderController.loadPayInfo((int) orderItem.getId(), 0, payType, orderItem.getPrice());
  }


  private void handleBack() {
    // payDone is set only after a failed pay-info response, so after such a failure back leaves
    // without the dialog.
    if (payDone) {
      finish();
      return;
    }
    ConfirmDialogFragment.show(getSupportFragmentManager(), this, "确定要放弃付款", "去意已决", "朕再想想", R.mipmap.image_no, new ConfirmDialogFragment.ConfirmCallBack() {
      @Override
      public void onResult(boolean val) {
        // A false result finishes the page; true keeps the user on it.
        if (!val) {
          finish();
        }
      }
    });
  }

  public void onEventMainThread(PayInfoEvent event) {
    StatusDialogUtils.dismiss();
    // A missing body or a status other than 200 counts as a failure. The message from event.result is
    // shown, or a fallback text.
    if (event.payInfo == null || event.result.getStatusCode() != 200) {
      String msg = event.result.getMessage();
      ToastUtils.showToast(this, StringUtils.isEmpty(msg) ? "付款失败" : msg);
      // After this failure, back closes the page without asking.
      payDone = true;
      return;
    }
    String ext = "";
    // WeChat is the default, so a payType other than 0 or 1 reaches the platform as WeChat with an
    // empty ext.
    PlatformType type = PlatformType.WECAHT;
    if (event.payInfo.getPayType() == 0) {
      PayParamsDO params = event.payInfo.getParams();
      if (params != null) {
        // WeChat gets its params object serialised to JSON, while Alipay receives the prepared
        // string as it is.
        ext = JSON.toJSONString(params);
        type = PlatformType.WECAHT;
      } else {
        // payDone is not set on this path, so back still shows the confirmation dialog.
        ToastUtils.showToast(this, "付款失败");
        return;
      }
    } else if (event.payInfo.getPayType() == 1) {
      ext = event.payInfo.getParamStr();
      type = PlatformType.ALIPAY;
    }
    PlatformController.shareByPath(this, type, ext, new PayListener() {
      @Override
      public void onResult(PlatformListener.ResultCode code, PlatformListener.PlatformDO data) {
        super.onResult(code, data);
        if (code == PlatformListener.ResultCode.OK) {
          EventBus.getDefault().post(new PaySuccessEvent());
          // The local copy is marked with status 1 and saved before it is handed to the result
          // page.
          orderItem.setStatus(1);
          orderController.saveOrder(orderItem);
          // Starting it without a title makes the result page keep its default title and log its
          // default tracking event.
          PayResultActivity.start(PaySelectActivity.this, orderItem);
          finish();
        } else {
          ToastUtils.showToast(PaySelectActivity.this, "支付失败");
        }
      }
    });
  }


}
