/*
 * Shows the payment screen for an order passed in the intent, lets the user pay by WeChat or
 * Alipay, and closes once the reloaded order comes back with status 200. onCreate reads orderItem
 * first, because initPayMode, refreshAmounts and showPayHistory all read it, and then derives
 * payMode before refreshAmounts, which reads payMode. payMode is 0 for deposit, 1 for an editable
 * delivery amount, and 2 for delivery with the tabs hidden; it decides which amount view submitPay
 * parses and which upper bound it checks. Amounts are longs in hundredths of the displayed unit,
 * which is why submitPay multiplies the typed text by 100. A submit asks orderController for pay
 * info; the PayInfoEvent handler hands it to PlatformController, and after the payment result
 * loadOrder triggers the OrderItemEvent handler.
 */
package com.renbetro.mall.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.renbetro.mall.app.base.TaoqiMultiStatusActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.app.widget.DividerLinearLayout;
import com.renbetro.mall.order.OrderController;
import com.renbetro.mall.order.OrderUtil;
import com.renbetro.mall.order.entity.OrderItemV2DO;
import com.renbetro.mall.order.entity.OrderPayListDO;
import com.renbetro.mall.order.entity.PayParamsDO;
import com.renbetro.mall.order.entity.SkuPropertiesDO;
import com.renbetro.mall.order.event.OrderItemEvent;
import com.renbetro.mall.order.event.PayInfoEvent;
import com.renbetro.mall.order.event.PaySuccessEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Pays an order's deposit or delivery amount.
 */
public class OrderPayActivity extends TaoqiMultiStatusActivity {

    /**
     * Tab strip for deposit (payMode 0) and delivery (payMode 1); updatePayTab hides it entirely
     * in payMode 2.
     */
    @BindView(R.id.ll_tabs) LinearLayout llTabs;
    @BindView(R.id.tv_tab_pay_deposit) TextView tvTabPayDeposit;
    /**
     * Clickable area of the deposit tab; initPayMode disables it and greys its label when
     * orderPayType is 1.
     */
    @BindView(R.id.rl_tab_pay_deposit) RelativeLayout rlTabPayDeposit;
    @BindView(R.id.tv_tab_pay_mention) TextView tvTabPayMention;
    @BindView(R.id.rl_tab_pay_mention) RelativeLayout rlTabPayMention;

    // layout: shown when payMode=0
    @BindView(R.id.ll_pay_deposit_num) LinearLayout llPayDepositNum;
    /**
     * Deposit amount, filled from getCurrentNeedCashAmount in refreshAmounts and parsed by
     * submitPay when payMode is 0.
     */
    @BindView(R.id.tv_pay_deposit_num) TextView tvPayDepositNum;

    // layout: shown when payMode is 1 or 2, amount can be edited
    @BindView(R.id.ll_pay_mention_num) LinearLayout llPayMentionNum;
    @BindView(R.id.ll_show_mention_num) LinearLayout llShowMentionNum;
    /**
     * Amount that submitPay parses in payModes 1 and 2; refreshAmounts sets it from the order, and
     * tv_edit_completed overwrites it with the raw typed text.
     */
    @BindView(R.id.tv_show_mention_num) TextView tvShowMentionNum;
    @BindView(R.id.ll_edit_mention_num) LinearLayout llEditMentionNum;
    @BindView(R.id.et_edit_mention_num) EditText etEditMentionNum;

    /**
     * Holds the breakdown rows that showPayDetails appends; updatePayTab shows it only in modes 1
     * and 2.
     */
    @BindView(R.id.dll_order_pay_detail) DividerLinearLayout dllOrderPayDetail;
    /**
     * Exactly one of the two boxes is checked after each selectPayChannel call with a channel id;
     * submitPay sends 1 when chbAlipay is checked, otherwise 0.
     */
    @BindView(R.id.chb_pay_select_wechat) CheckBox chbWechat;
    @BindView(R.id.chb_pay_select_alipay) CheckBox chbAlipay;
    @BindView(R.id.btn_order_pay) Button btnOrderPay;

    @BindView(R.id.lin_order_pay_history) LinearLayout linHistory;
    @BindView(R.id.lin_order_pay_history_container) LinearLayout linHistoryContainer;

    // data
    @Inject OrderController orderController;
    /**
     * Set from the intent in readIntentOrder and replaced by the reloaded order in the
     * OrderItemEvent handler.
     */
    private OrderItemV2DO orderItem;
    /**
     * The initial 1 is always overwritten by initPayMode before any amount is shown.
     */
    private int payMode = 1;

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard closed when the screen opens, even though the layout contains an
        // EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Fills orderController before loadPayInfo or loadOrderItem can be called on it.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        if (titleBar != null) {
            titleBar.setTitle(getString(R.string.title_pay));
        }
        ActionEventUtil.onEventWithTrack(this, "190003");
        ActionEventUtil.onEvent(OrderPayActivity.this, "163320");
        readIntentOrder();
        initInputs();
        initPayMode();
        refreshAmounts();
        showPayHistory();
        hideStatus();
    }

    /**
     * The caller must put the order as a Serializable under obtainParamKey()[0], which is
     * "orderItem".
     */
    private void readIntentOrder() {
        Intent intent = getIntent();
        if (intent == null) {
            ToastUtils.showToast(this, "未获取到订单信息~");
            finish();
            return;
        }
        orderItem = (OrderItemV2DO) intent.getSerializableExtra(obtainParamKey()[0]);
    }

    /**
     * Starts with WeChat selected and wires the edit box so that Done or Enter in payMode 1 goes
     * through the same onClick path as tapping tv_edit_completed.
     */
    private void initInputs() {
        etEditMentionNum.clearFocus();
        selectPayChannel(R.id.chb_pay_select_wechat);
        // Returning null keeps the typed input as is, and returning "" drops it. Example: in an
        // empty box a lone "." becomes "0.". In "12.34" the dot is at index 2 and ".34" has length
        // 3, so typing after the dot with no selection is rejected. Typing before the dot, or
        // replacing a selection, still passes.
        etEditMentionNum.setFilters(new InputFilter[] { new InputFilter() {
            @Override public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.toString().equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // The two-decimal limit applies only once the text already contains a dot.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    // Once the text after the dot is three characters long (".34" in "12.34"),
                    // further input typed after the dot is dropped.
                    if (dstart > index && dstart == dend && dest.toString().substring(index).length() == 3) {
                        return "";
                    }
                }
                return null;
            }
        } });
        // The listener returns false, so the editor still runs its default Done handling. In
        // payMode 2, editing ends only through the tv_edit_completed view.
        etEditMentionNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE && 1 == payMode) {
                    onClick(findViewById(R.id.tv_edit_completed));
                }
                return false;
            }
        });
        // Hardware Enter takes the same route as the IME Done action and also returns false, so
        // the key is not consumed.
        etEditMentionNum.setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (1 == payMode) {
                        onClick(findViewById(R.id.tv_edit_completed));
                    }
                }
                return false;
            }
        });
    }

    /**
     * A status type of 3 or more forces payMode 2 whatever the pay type. Otherwise, orderPayType 2
     * gives deposit mode 0, and anything else gives mode 1. Example: status type 1 and
     * orderPayType 2 give payMode 0, with the delivery tab greyed and unclickable.
     */
    private void initPayMode() {
        int statusType = OrderUtil.getStatusType(orderItem);
        final int orderPayType = orderItem.getOrderPayType();
        if (statusType >= 3) {
            payMode = 2;
        } else if (2 == orderPayType) { // 按定金
            payMode = 0;
        } else {
            payMode = 1;
        }
        // lock the tab that doesn't match the order's pay type
        if (1 == orderPayType) {
            rlTabPayDeposit.setClickable(false);
            tvTabPayDeposit.setTextColor(getResources().getColor(R.color.color_c6c6c6));
        } else if (2 == orderPayType) {
            rlTabPayMention.setClickable(false);
            tvTabPayMention.setTextColor(getResources().getColor(R.color.color_c6c6c6));
        }
        updatePayTab(payMode);
    }

    /**
     * The deposit text is always set. The delivery text uses the delivery amount in mode 1 and the
     * cash amount in mode 2. In mode 0 the delivery text is left as it is.
     */
    private void refreshAmounts() {
        tvPayDepositNum.setText(AppUtils.formatRatio(orderItem.getCurrentNeedCashAmount(), 100));
        if (1 == payMode) {
            tvShowMentionNum.setText(AppUtils.formatRatio(orderItem.getCurrentNeedCashDeliveryAmount(), 100));
        } else if (2 == payMode) {
            tvShowMentionNum.setText(AppUtils.formatRatio(orderItem.getCurrentNeedCashAmount(), 100));
        }
        showPayDetails();
    }

    /**
     * Rebuilds the history list from scratch: removeAllViews keeps repeated calls from stacking
     * rows. Each payment gets a row plus a divider. Pay type 1 is labelled Alipay and 0 WeChat;
     * any other type keeps the layout's own text and icon but still shows the time.
     */
    private void showPayHistory() {
        List<OrderPayListDO> payList = orderItem.getOrderPayList();
        if (payList == null || payList.size() == 0) {
            linHistory.setVisibility(View.GONE);
            return;
        }
        linHistory.setVisibility(View.VISIBLE);
        linHistoryContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (OrderPayListDO pay : payList) {
            View view = inflater.inflate(R.layout.item_order_pay_history, null);
            TextView tvHistoryMoney = (TextView) view.findViewById(R.id.tv_order_pay_history_money);
            TextView tvHistoryTime = (TextView) view.findViewById(R.id.tv_order_pay_history_time);
            ImageView ivHistoryThumb = (ImageView) view.findViewById(R.id.iv_order_pay_history_thumb);
            if (1 == pay.getPayType()) {
                tvHistoryMoney.setText("支付宝付款：" + AppUtils.formatRatio(pay.getPayMoney(), 100) + "元");
                ivHistoryThumb.setImageResource(R.mipmap.icon_zhifubao_gray);
            } else if (pay.getPayType() == 0) {
                tvHistoryMoney.setText("微信付款：" + AppUtils.formatRatio(pay.getPayMoney(), 100) + "元");
                ivHistoryThumb.setImageResource(R.mipmap.icon_weixinzhifu_gray);
            }
            tvHistoryTime.setText(AppUtils.formatIsoDate(pay.getPayTime(), "yyyy/MM/dd HH:mm:ss"));

            linHistoryContainer.addView(view);
            View divider = inflater.inflate(R.layout.view_line_gray_horizontal, null);
            // The divider is 1 dp tall, converted to pixels and truncated by the int cast. For
            // example, a density of 2.0 gives a 2 px line.
            divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (1.0f * getResources().getDisplayMetrics().density)));
            linHistoryContainer.addView(divider);
        }
    }

    /**
     * Builds the list of name/value pairs first and inflates one row per pair afterwards. Rows are
     * appended without clearing dllOrderPayDetail, so each call adds a full set.
     */
    private void showPayDetails() {
        List<SkuPropertiesDO> properties = new ArrayList<>();
        long replaceAmount = orderItem.getReplaceAmount();
        // When replaceAmount is above 0, the model-change difference and any already paid amount
        // are shown instead of the down payment and monthly payment. Example: replaceAmount 50000
        // shows as 500.00-style text via formatRatio.
        if (replaceAmount > 0) { // 换差价，不展示首付，月供
            properties.add(newSkuProperty("换车型差价", AppUtils.formatRatio(replaceAmount, 100) + "元"));
            long alreadyPayAmt = orderItem.getAlreadyPayAmount();
            if (alreadyPayAmt > 0) {
                properties.add(newSkuProperty("已支付", AppUtils.formatRatio(alreadyPayAmt, 100) + "元"));
            }
        } else {
            long downPayment = orderItem.getDownPayment();
            properties.add(newSkuProperty("首付", AppUtils.formatRatio(downPayment, 100) + "元"));
            long monthPayment = orderItem.getMonthPayment();
            properties.add(newSkuProperty("月供", AppUtils.formatRatio(monthPayment, 100) + "元"));
        }
        long cautionAmount = orderItem.getCautionAmount();
        if (cautionAmount > 0) {
            properties.add(newSkuProperty("保证金", AppUtils.formatRatio(cautionAmount, 100) + "元"));
        }
        long serviceAmount = orderItem.getServiceAmount();
        if (serviceAmount > 0) {
            properties.add(newSkuProperty("服务费", AppUtils.formatRatio(serviceAmount, 100) + "元"));
        }
        // Deductions from here on, namely the paid deposit from getOrderAmount, red packet and
        // batch payments, get a leading "-". Each is shown only when above 0.
        long alreadPayDeposit = orderItem.getOrderAmount();
        if (alreadPayDeposit > 0) {
            properties.add(newSkuProperty("已付定金", "-" + AppUtils.formatRatio(alreadPayDeposit, 100) + "元"));
        }
        long redpacketAmount = orderItem.getRedPacketAmount();
        if (redpacketAmount > 0) {
            properties.add(newSkuProperty("红包", "-" + AppUtils.formatRatio(redpacketAmount, 100) + "元"));
        }
        long batchPaidAmount = orderItem.getBatchPaidAmount();
        if (batchPaidAmount > 0) {
            properties.add(newSkuProperty("已分批支付", "-" + AppUtils.formatRatio(batchPaidAmount, 100) + "元"));
        }
        // 待支付
        properties.add(newSkuProperty("待支付", AppUtils.formatRatio((1 == payMode ? orderItem.getCurrentNeedCashDeliveryAmount()
                : orderItem.getCurrentNeedCashAmount()), 100) + "元"));
        for (SkuPropertiesDO spec : properties) {
            // Pairs with an empty name are skipped, and an empty value is shown as "-".
            if (StringUtils.isNotEmpty(spec.getName())) {
                View detailView = LayoutInflater.from(this).inflate(R.layout.item_order_pay_detail, null);
                TextView tvName = (TextView) detailView.findViewById(R.id.tv_order_pay_detail_name);
                TextView tvValue = (TextView) detailView.findViewById(R.id.tv_order_pay_detail_value);
                tvName.setText(spec.getName());
                tvValue.setText(StringUtils.isEmpty(spec.getValue()) ? "-" : spec.getValue());
                // Rows are matched by their display name, so renaming a label here also changes
                // which row gets the colour or the caution description.
                if (spec.getName().equals("待支付")) {
                    tvValue.setTextColor(getResources().getColor(R.color.color_ee3739));
                }
                if (spec.getName().equals("保证金")) {
                    TextView tvDesc = (TextView) detailView.findViewById(R.id.tv_order_pay_detail_desc);
                    tvDesc.setVisibility(View.GONE);
                    tvDesc.setText("如有可直接抵扣第2、3期月供");
                }
                dllOrderPayDetail.addView(detailView);
            }
        }
    }

    private SkuPropertiesDO newSkuProperty(String name, String value) {
        SkuPropertiesDO property = new SkuPropertiesDO();
        property.setName(name);
        property.setValue(value);
        return property;
    }

    /**
     * Handles every bound view, and is also called directly by the editor and key listeners with
     * the tv_edit_completed view.
     */
    @OnClick({ R.id.rl_tab_pay_deposit, R.id.rl_tab_pay_mention, R.id.rel_pay_select_wechat, R.id.rel_pay_select_alipay,
            R.id.chb_pay_select_wechat, R.id.chb_pay_select_alipay, R.id.btn_order_pay, R.id.tv_edit_completed, R.id.iv_edit_mention_num })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_order_pay: // 立即支付 | 支付定金 | 支付提车款
                submitPay();
                break;
            case R.id.rel_pay_select_wechat:
            case R.id.rel_pay_select_alipay:
            case R.id.chb_pay_select_wechat:
            case R.id.chb_pay_select_alipay:
                selectPayChannel(v.getId());
                break;
            // Seeds the edit box with the amount currently shown, if any, and switches to edit
            // mode.
            case R.id.iv_edit_mention_num:
                String mentionStr = tvShowMentionNum.getText().toString();
                if (StringUtils.isNotEmpty(mentionStr)) {
                    etEditMentionNum.setText(mentionStr);
                }
                setMentionEditing(true);
                break;
            // Empty input is rejected and the box stays in edit mode. Otherwise the raw text is
            // copied to tvShowMentionNum, where submitPay parses it later.
            case R.id.tv_edit_completed:
                String mentionNum = etEditMentionNum.getText().toString();
                if (StringUtils.isEmpty(mentionNum)) {
                    ToastUtils.showToast(this, "输入金额不能为空");
                    return;
                }
                hideKeyboard();
                tvShowMentionNum.setText(mentionNum);
                setMentionEditing(false);
                break;
            // Switching tabs changes only visibility and labels; amounts and breakdown rows are
            // not recomputed.
            case R.id.rl_tab_pay_deposit:
                payMode = 0;
                updatePayTab(payMode);
                break;
            case R.id.rl_tab_pay_mention:
                payMode = 1;
                updatePayTab(payMode);
                break;
            default:
        }
    }

    /**
     * The row and the checkbox of the same channel are treated alike. An id belonging to neither
     * channel unchecks both boxes but still tracks event "190004".
     */
    private void selectPayChannel(int id) {
        String event = (id == R.id.chb_pay_select_alipay) || (id == R.id.rel_pay_select_alipay) ? "190005"
                : "190004";
        ActionEventUtil.onEventWithTrack(this, event);
        chbAlipay.setChecked((id == R.id.chb_pay_select_alipay) || (id == R.id.rel_pay_select_alipay));
        chbWechat.setChecked((id == R.id.chb_pay_select_wechat) || (id == R.id.rel_pay_select_wechat));
    }

    /**
     * llTabs is made visible first so that only mode 2 hides it. Mode 0 shows the deposit amount
     * and hides the breakdown; modes 1 and 2 show the delivery amount and the breakdown. A mode
     * outside 0 to 2 changes only the tab visibility.
     */
    private void updatePayTab(int mode) {
        llTabs.setVisibility(View.VISIBLE);
        switch (mode) {
            case 0: // 定金模式
                llPayMentionNum.setVisibility(View.GONE);
                setDepositTabSelected(true);
                setMentionTabSelected(false);
                llPayDepositNum.setVisibility(View.VISIBLE);
                dllOrderPayDetail.setVisibility(View.GONE);
                btnOrderPay.setText("支付定金");
                break;
            case 1: // 提车模式
                llPayMentionNum.setVisibility(View.VISIBLE);
                setDepositTabSelected(false);
                setMentionTabSelected(true);
                llPayDepositNum.setVisibility(View.GONE);
                dllOrderPayDetail.setVisibility(View.VISIBLE);
                btnOrderPay.setText("支付提车款");
                break;
            case 2: // 不能切换tab, 直接展示提车模式
                llPayMentionNum.setVisibility(View.VISIBLE);
                llTabs.setVisibility(View.GONE);
                llPayDepositNum.setVisibility(View.GONE);
                dllOrderPayDetail.setVisibility(View.VISIBLE);
                btnOrderPay.setText("立即支付");
                break;
            default:
                break;
        }
    }

    private void setDepositTabSelected(boolean isSelected) {
        tvTabPayDeposit.setSelected(isSelected);
    }

    private void setMentionTabSelected(boolean isSelected) {
        tvTabPayMention.setSelected(isSelected);
    }

    /**
     * Switches between the read-only amount row and the edit row; submitPay checks the edit row's
     * visibility to block paying mid-edit in mode 1.
     */
    private void setMentionEditing(boolean isEditing) {
        if (isEditing) {
            llShowMentionNum.setVisibility(View.GONE);
            llEditMentionNum.setVisibility(View.VISIBLE);
        } else {
            llShowMentionNum.setVisibility(View.VISIBLE);
            llEditMentionNum.setVisibility(View.GONE);
        }
    }

    /**
     * Validates the amount before any request is sent. Example: text "12.5" gives 1250. It fails
     * if the lower limit is 2000, fails if the pending amount is 1200, and passes if the limit is
     * 1000 and the pending amount is 1500. Text that cannot be parsed falls into the catch and
     * shows a toast.
     */
    private void submitPay() {
        if (1 == payMode && llEditMentionNum.getVisibility() == View.VISIBLE) {
            ToastUtils.showToast(this, "请先完成金额输入");
            return;
        }
        TextView tv = (0 == payMode) ? tvPayDepositNum : tvShowMentionNum;
        if (StringUtils.isEmpty(tv.getText().toString())) {
            ToastUtils.showToast(this, "请输入正确的金额");
            return;
        }
        try {
            // Math.round absorbs floating error: 0.29 * 100 is 28.999999999999996 in double
            // arithmetic and rounds to 29.
            long monery = Math.round(Double.parseDouble(tv.getText().toString()) * 100);
            if (monery < orderItem.getPayAmountLowerLimit()) {
                ToastUtils.showToast(this, "输入金额不合法，不能少于" + AppUtils.formatRatio(orderItem.getPayAmountLowerLimit(), 100) + "元~");
                return;
            }
            long current = (1 == payMode) ? orderItem.getCurrentNeedCashDeliveryAmount() : orderItem.getCurrentNeedCashAmount();
            if (monery > current) {
                ToastUtils.showToast(this, "输入金额大于待支付金额~");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(this, "请输入正确的金额");
            return;
        }

        StatusDialogUtils.show(this);
        int isUseAlipay = chbAlipay.isChecked() ? 1 : 0;
        // The controller receives only modes 0 or 1, with mode 2 sent as delivery mode 1.
        int realMode = (2 == payMode) ? 1 : payMode;
        // Parses the same text again. It already parsed once inside the try, so the same
        // conversion succeeds here.
        orderController.loadPayInfo(orderItem.getOrderId(), realMode, isUseAlipay, Math.round(Double.parseDouble(tv.getText().toString()) * 100));
    }

    private void hideKeyboard() {
        InputMethodManager inputManger = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputManger != null) {
            inputManger.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    // ---- order pay event ----

    public void onEventMainThread(PayInfoEvent event) {
        // Closes the progress dialog that submitPay opened, whatever the result.
        StatusDialogUtils.dismiss();
        // Pay type 0 sends the params as JSON through fastjson to the WECAHT platform, and 1 sends
        // paramStr to ALIPAY. Any other type keeps WECAHT with an empty payInfo string.
        if (event.payInfo != null && event.result.getStatusCode() == 200) {
            String payInfo = "";
            PlatformType type = PlatformType.WECAHT;
            if (event.payInfo.getPayType() == 0) {
                PayParamsDO params = event.payInfo.getParams();
                if (params == null) {
                    ToastUtils.showToast(this, "付款失败");
                    return;
                }
                payInfo = JSON.toJSONString(params);
                type = PlatformType.WECAHT;
            } else if (event.payInfo.getPayType() == 1) {
                payInfo = event.payInfo.getParamStr();
                type = PlatformType.ALIPAY;
            }
            // A payment result of OK broadcasts PaySuccessEvent. Every result, success or failure,
            // then reloads the order.
            PlatformController.shareByPath(this, type, payInfo, new PayListener() {
                @Override
                public void onResult(PlatformListener.ResultCode code, PlatformListener.PlatformDO platform) {
                    super.onResult(code, platform);
                    if (code == PlatformListener.ResultCode.OK) {
                        EventBus.getDefault().post(new PaySuccessEvent());
                    } else {
                        ToastUtils.showToast(OrderPayActivity.this, "支付失败");
                    }
                    loadOrder();
                }
            });
        } else {
            // Falls back to a generic failure text when the server gives no message.
            String reason = event.result.getMessage();
            ToastUtils.showToast(this, StringUtils.isEmpty(reason) ? "付款失败" : reason);
        }
    }

    /**
     * A null order only dismisses the dialog. Status 200 stores the reloaded order and closes the
     * screen. Any other status leaves the screen open with no message.
     */
    public void onEventMainThread(OrderItemEvent event) {
        StatusDialogUtils.dismiss();
        if (event.orderItem == null) {
            return;
        }
        if (200 == event.result.getStatusCode()) {
            orderItem = event.orderItem;
            hideStatus();
            finish();
            return;
        }
    }

    /**
     * The dialog shown here is dismissed by the OrderItemEvent handler.
     */
    private void loadOrder() {
        StatusDialogUtils.show(this);
        orderController.loadOrderItem(orderItem.getOrderId());
    }

    // ---- params ----

    @Keep public static String[] obtainParamKey() {
        // Index 0 is the extra key read by readIntentOrder. The @Keep annotation keeps this method
        // from being stripped by code shrinking.
        return new String[] {
                "orderItem"
        };
    }

}
