/*
 * Shows one order's status view, progress bar, nested step fragment and a single action button,
 * and sends a button press on to verification, payment, review, personal-info or contract screens.
 * The order comes in as the "orderItem" argument; orderState is derived from it with OrderUtil,
 * and refreshViews redraws everything from the pair, so both must always be replaced together.
 * When the order carries a step-detail object, its action URL, step and sub-step, and button
 * settings take precedence over orderState. Server results come back as EventBus events, received
 * only while this fragment is the visible page; each handler drops events for other orders before
 * it stores the new order and redraws.
 */
package com.renbetro.mall.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.app.base.WebDetailActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.main.activity.MainActivity;
import com.renbetro.mall.mine.activity.VerifyUserActivity;
import com.renbetro.mall.mine.event.UpdateOrderStatusEvent;
import com.renbetro.mall.mine.fragment.AlertFragment;
import com.renbetro.mall.mine.fragment.RemindFragment;
import com.renbetro.mall.mine.fragment.SureFragment;
import com.renbetro.mall.order.OrderController;
import com.renbetro.mall.order.OrderUtil;
import com.renbetro.mall.order.activity.ContractActivity;
import com.renbetro.mall.order.activity.OrderPayActivity;
import com.renbetro.mall.order.activity.PersonalInfoWebActivity;
import com.renbetro.mall.order.entity.BeforePayVerifyDO;
import com.renbetro.mall.order.entity.OrderItemStatusWrapperDO;
import com.renbetro.mall.order.entity.OrderItemV2DO;
import com.renbetro.mall.order.entity.PopupNoticeDO;
import com.renbetro.mall.order.event.BeforePayUpdateOrderEvent;
import com.renbetro.mall.order.event.BeforePayVerifyEvent;
import com.renbetro.mall.order.event.ContractEvent;
import com.renbetro.mall.order.event.OrderItemEvent;
import com.renbetro.mall.order.view.OrderStatusView;
import com.renbetro.mall.order.widget.OrderProgressView;
import com.renbetro.mall.router.Router;
import com.renbetro.mall.statistics.LocationCollector;

import de.greenrobot.event.EventBus;

import java.net.URLEncoder;
import java.util.Arrays;

import javax.inject.Inject;

public class MyOrderItemFragment extends TaoqiFragment {


    @BindView(R.id.osv_order_status)
    public OrderStatusView osvOrder;

    @BindView(R.id.opv_order_step)
    public OrderProgressView opvProgress;

    @BindView(R.id.btn_order_step)
    public Button btnStep;

    @Inject
    LoginController loginController;

    @Inject
    OrderController orderController;

    /**
     * Null until arguments are read; refreshViews and every button action do nothing while it is
     * null.
     */
    private OrderItemV2DO orderItem;
    /**
     * Status type from OrderUtil: -1 to 4 choose the fallback button text and action; -1, 6, and 2
     * with review status 3 hide the fallback progress bar.
     */
    private int orderState;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_step, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injects before the superclass's onCreate, so the controllers are set before any later
        // lifecycle callback uses them.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * EventBus registration follows page visibility, so only the order page the user is looking at
     * receives result events; a response that arrives after the user swipes away is not handled
     * here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The visibility hint may have changed before the view existed; unregister now if this
        // page is not the visible one.
        if (!this.getUserVisibleHint()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
        // Arguments first, then the state derived from them, then the redraw that reads both.
        loadOrderItemArgs();
        orderState = OrderUtil.getStatusType(orderItem);
        refreshViews();
    }

    private void loadOrderItemArgs() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // Same key that addStepFragment uses when it passes the order to the nested fragment.
        orderItem = (OrderItemV2DO) bundle.getSerializable("orderItem");
    }

    /**
     * Redraws the status view, progress bar, nested step fragment and button from the current
     * orderItem and orderState.
     */
    private void refreshViews() {
        if (orderItem == null) {
            return;
        }
        bindOrderStatus();
        updateProgress();
        addStepFragment();
        updateStepButton();
    }

    private void bindOrderStatus() {
        osvOrder.updateStatus(orderState, orderItem);
    }

    /**
     * The titles and position come from the server's step detail when it exists, otherwise from
     * the order_step string array indexed by orderState.
     */
    private void updateProgress() {
        OrderItemStatusWrapperDO stepDTO = orderItem.getOrderStepDetail();
        if (stepDTO != null) {
            if (stepDTO.getStepTitles() == null || stepDTO.getStepTitles().size() == 0) {
                opvProgress.setVisibility(View.GONE);
            } else {
                //第7步或第3步的302子步骤时不展示进度
                if (7 == stepDTO.getStep() || (3 == stepDTO.getStep() && 302 == stepDTO.getSubStep())) {
                    opvProgress.setVisibility(View.GONE);
                } else {
                    opvProgress.setVisibility(View.VISIBLE);
                    opvProgress.setData(stepDTO.getStepTitles());
                    // currentStep counts from one, so one is subtracted; e.g. currentStep 2 gives
                    // position 1.
                    opvProgress.setPosition(stepDTO.getCurrentStep() - 1);
                }
            }
        } else {
            // Without step detail, orderState itself is the position, e.g. state 1 gives position
            // 1.
            if (-1 == orderState
                    || 6 == orderState ||
                    (2 == orderState && 3 == orderItem.getOrderReviewStatus())) {
                opvProgress.setVisibility(View.GONE);
            } else {
                opvProgress.setVisibility(View.VISIBLE);
                String[] items = this.getResources().getStringArray(R.array.order_step);
                opvProgress.setData(Arrays.asList(items));
                opvProgress.setPosition(orderState);
            }
        }

    }

    /**
     * With no step detail the text comes from a fixed switch on orderState; with it, the server's
     * btnTitle and disable flag are used, and an empty title hides the button.
     */
    private void updateStepButton() {

        OrderItemStatusWrapperDO stepDTO = orderItem.getOrderStepDetail();
        if (stepDTO == null) {
            // Resets visibility and enabled state, since an earlier redraw may have hidden or
            // disabled the button.
            btnStep.setVisibility(View.VISIBLE);
            btnStep.setEnabled(true);
            switch (orderState) {
                case -1:

                    btnStep.setText("再看看别的车");
                    break;
                case 0://认证
                    btnStep.setText("购车认证");
                    break;
                case 1://待支付
                    btnStep.setText("立即支付");
                    break;
                case 2://审核
                    if (3 == orderItem.getOrderReviewStatus()) { //审核状态为3时不展示"查看审核进度"按钮
                        btnStep.setVisibility(View.GONE);
                    } else {
                        btnStep.setVisibility(View.VISIBLE);
                    }
                    btnStep.setText("查看审核进度");
                    break;
                case 3:
                    // Order status 7 either leads to the personal-info page (signContractAble 1)
                    // or shows a disabled button; handleStepAction does nothing in the disabled
                    // case.
                    if (orderItem.getOrderStatus() == 7) {
                        if (orderItem.getSignContractAble() == 1) {
                            btnStep.setText("完善个人信息");
                        } else {
                            btnStep.setText("处理中");
                            btnStep.setEnabled(false);
                        }
                    } else {
                        btnStep.setText("支付余款");
                    }
                    break;
                case 4:// 待签署

                    btnStep.setText("签署合同");
                    break;
                // Any other state, including 6, hides the button.
                default:
                    btnStep.setVisibility(View.GONE);
                    break;
            }
        } else {
            if (!StringUtils.isEmpty(stepDTO.getBtnTitle())) {
                btnStep.setVisibility(View.VISIBLE);
                btnStep.setText(stepDTO.getBtnTitle());
                btnStep.setEnabled(!stepDTO.isBtnDisable());
            } else {
                btnStep.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each redraw replaces the nested OrderStepInnerFragment with a new one carrying the current
     * order, so its content follows the latest orderItem. commitAllowingStateLoss lets this run
     * from event handlers even after the state has been saved, but the replacement may then be
     * missing after a restore.
     */
    private void addStepFragment() {
        FragmentManager manager = this.getChildFragmentManager();

        Bundle bundle = new Bundle();
        bundle.putSerializable("orderItem", orderItem);
        String clazz = OrderStepInnerFragment.class.getName();
        Fragment fragment = Fragment.instantiate(this.getActivity(), clazz, bundle);

        manager.beginTransaction().replace(R.id.frl_order_step_inner, fragment).commitAllowingStateLoss();
    }

    /**
     * Butter Knife binds this to the step button; any other view id is ignored.
     */
    @OnClick(R.id.btn_order_step)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_order_step:
                handleStepAction();
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors updateStepButton: a non-empty actionUrl from the step detail wins outright, then its
     * step number is used, and without step detail orderState is used. Steps 1 to 5 largely run
     * the same actions as states 0 to 4, one number higher.
     */
    private void handleStepAction() {

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (orderItem == null) {
            return;
        }

        OrderItemStatusWrapperDO stepDTO = orderItem.getOrderStepDetail();
        if (stepDTO != null) {//优先使用后台动作
            String actionUrl = stepDTO.getActionUrl();
            if (!StringUtils.isEmpty(actionUrl)) {
                Router.open(activity, actionUrl);
                return;
            }

            int step = stepDTO.getStep();
            int subStep = stepDTO.getSubStep();
            switch (step) {
                case 1://认证
                    ActionEventUtil.onEventWithTrack(activity, "160025");
                    int verifyType = 2;
                    // Passes verifyType 2 and the order id to the verification screen, the same
                    // values as the state-0 branch.
                    Router.openActivity(activity, VerifyUserActivity.class, new Object[]{verifyType, orderItem.getOrderId()});
                    LocationCollector.getInstance().collectLocation(9);
                    break;
                case 2://待支付
                    sendOrderRequest();
                    LocationCollector.getInstance().collectLocation(7);
                    break;
                case 3://审核
                    ActionEventUtil.onEventWithTrack(activity, "160026");
                    // Only sub-step 301 opens the review web page; every sub-step still records
                    // the location.
                    if (301 == subStep) {
                        String url = String.format(API.WAIT_CHECK.getUrl(), orderItem.getOrderId());
                        Intent intent = new Intent(getActivity(), WebDetailActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                        LocationCollector.getInstance().collectLocation(10);
                    } else {
                        LocationCollector.getInstance().collectLocation(10);
                    }
                    break;
                case 4:
                    // Sub-step 401 starts the same pre-pay check as step 2, 402 opens personal
                    // info for the logged-in user, and any other sub-step does nothing.
                    if (401 == subStep) {
                        sendOrderRequest();
                    } else if (402 == subStep) {
                        String url = String.format(API.COMPLATE_PERSONAL_INFO.getUrl(), loginController.getCurrentUser().getUserId());
                        Router.openActivity(getActivity(), PersonalInfoWebActivity.class, new Object[]{url});
                    }
                    break;
                case 5:// 待签署
                    submitOrderAction(2);
                    LocationCollector.getInstance().collectLocation(13);
                    break;
                // Steps 6 and 7 have no action.
                case 6:
                case 7:

                    break;
                default:
                    // Unknown steps fall back to MainActivity with argument 0, the same target as
                    // state -1.
                    Router.openActivity(activity, MainActivity.class, new Object[]{0});
                    break;
            }
        } else {
            switch (orderState) {
                case -1://再转转看
                    Router.openActivity(activity, MainActivity.class, new Object[]{0});
                    break;
                case 0://购车认证
                    ActionEventUtil.onEventWithTrack(getActivity(), "160025");
                    int status = 2;
                    Router.openActivity(activity, VerifyUserActivity.class, new Object[]{status, orderItem.getOrderId()});
                    LocationCollector.getInstance().collectLocation(9);
                    break;
                case 1://立即支付
                    sendOrderRequest();
                    LocationCollector.getInstance().collectLocation(7);
                    break;
                case 2://审核
                    ActionEventUtil.onEventWithTrack(getActivity(), "160026");
                    String url2 = String.format(API.WAIT_CHECK.getUrl(), orderItem.getOrderId());
                    Intent intent = new Intent(getActivity(), WebDetailActivity.class);
                    intent.putExtra("url", url2);
                    startActivity(intent);
                    LocationCollector.getInstance().collectLocation(10);
                    break;
                case 3:
                    // Status 7 without signContractAble 1 does nothing, matching the disabled
                    // button.
                    if (orderItem.getOrderStatus() == 7) {
                        if (orderItem.getSignContractAble() == 1) {
                            String completeUrl = String.format(API.COMPLATE_PERSONAL_INFO.getUrl(), loginController.getCurrentUser().getUserId());
                            Router.openActivity(getActivity(), PersonalInfoWebActivity.class, new Object[]{completeUrl});
                        }
                    } else {
                        sendOrderRequest();
                    }
                    break;
                case 4:
                    submitOrderAction(2);
                    LocationCollector.getInstance().collectLocation(13);
                    break;
                default:
                    Router.openActivity(activity, MainActivity.class, new Object[]{0});
                    break;
            }
        }

    }

    /**
     * Shows a progress dialog and asks for the contract by trade number; the reply arrives as a
     * ContractEvent, whose handler dismisses the dialog.
     */
    private void submitOrderAction(int contractType) {
        StatusDialogUtils.show(this.getActivity());
        orderController.requestOrderContract(orderItem.getTradeNo(), contractType);
    }

    public void onEventMainThread(ContractEvent event) {
        // Only the visible page handles the reply, and only when its trade number equals
        // event.contractText, so contract replies meant for other order pages are ignored.
        if (!this.getUserVisibleHint()) {
            return;
        }
        if (orderItem == null) {
            return;
        }
        if (!orderItem.getTradeNo().equals(event.contractText)) {
            return;
        }
        StatusDialogUtils.dismiss();

        // The contract screen opens only with a sign URL and status code 200; otherwise a toast
        // shows the server message, or the default text when there is none.
        if (event.contract != null && !StringUtils.isEmpty(event.contract.getCustomerSignUrl()) && 200 == event.result.getStatusCode()) {
            Intent intent = new Intent(getActivity(), ContractActivity.class);
            intent.putExtra("url", event.contract.getCustomerSignUrl());
            intent.putExtra("orderItem", orderItem);
            intent.putExtra("type", event.contractType);
            startActivity(intent);
        } else {
            String errorStr = "合同获取失败~";
            if (event.result != null && StringUtils.isNotEmpty(event.result.getMessage())) {
                errorStr = event.result.getMessage();
            }
            ToastUtils.showToast(getActivity(), errorStr);
        }
    }

    /**
     * Starts the pre-pay chain: checkBeforePayVerify yields a BeforePayVerifyEvent, which may lead
     * through a dialog to handleBeforePayVerify and then to a BeforePayUpdateOrderEvent that opens
     * payment.
     */
    private void sendOrderRequest() {
        if (orderItem == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }

        StatusDialogUtils.show(this.getActivity());
        orderController.checkBeforePayVerify(orderItem.getOrderId());
    }

    public void onEventMainThread(BeforePayUpdateOrderEvent event) {
        // Dismissed before any check, so a rejected event still clears the dialog shown by
        // handleBeforePayVerify.
        StatusDialogUtils.dismiss();
        if (event.orderItem == null) {
            return;
        }
        if (200 != event.result.getStatusCode()) {
            return;
        }
        // Accepted when no order is loaded yet or the order ids match.
        if (orderItem != null && orderItem.getOrderId() != event.orderItem.getOrderId()) {
            return;
        }
        orderItem = event.orderItem;
        orderState = OrderUtil.getStatusType(orderItem);
        refreshViews();

        // Payment opens with the refreshed order, after the redraw.
        Router.openActivity(getActivity(), OrderPayActivity.class, orderItem);
    }

    /**
     * Handles the pre-pay check reply. With status 0 the user goes straight to payment; otherwise
     * level 0 shows a one-button alert and level 1 a dialog with a cancel button, and confirming
     * either one runs handleBeforePayVerify. Other levels show nothing.
     */
    public void onEventMainThread(BeforePayVerifyEvent event) {
        StatusDialogUtils.dismiss();
        FragmentActivity activity = getActivity();
        final BeforePayVerifyDO verifyInfo = event.verifyInfo;
        if (verifyInfo == null || activity == null) {
            String errorStr = "获取支付参数失败~";
            if (event.result != null && !StringUtils.isEmpty(event.result.getMessage())) {
                errorStr = event.result.getMessage();
            }

            // Uses the application context because the activity may be null on this path.
            ToastUtils.showToast(MallApp.getAppContext(), errorStr);
            return;
        }
        // Checked after the error branch, so the failure toast appears whichever order the reply
        // belongs to; a successful reply whose verifyType differs from this order's id is ignored.
        if (event.verifyType != orderItem.getOrderId()) {
            return;
        }
        if (verifyInfo.getStatus() == 0) {
            Router.openActivity(activity, OrderPayActivity.class, orderItem);
            return;
        }
        if (verifyInfo.getLevel() == 0) {
            AlertFragment.show(activity, activity.getSupportFragmentManager(), verifyInfo.getMessage(), verifyInfo.getButtonText(), new AlertFragment.AlertFragmentCallBack() {
                @Override
                public void onConfirm() {
                    handleBeforePayVerify(verifyInfo);
                }
            });
        } else if (1 == verifyInfo.getLevel()) {
            RemindFragment.showRemindDialog(activity, activity.getSupportFragmentManager(), verifyInfo.getMessage(), "",
                    verifyInfo.getButtonText(), verifyInfo.getCancelBtnText(), new RemindFragment.OnRemindClickListener() {
                        @Override
                        public void onConfirm() {
                            handleBeforePayVerify(verifyInfo);
                        }
                    });
        }

    }

    /**
     * Type 0 does nothing; type 1 reloads the order for payment, answered by a
     * BeforePayUpdateOrderEvent; type 2 opens the item list. Other types do nothing.
     */
    private void handleBeforePayVerify(BeforePayVerifyDO verifyInfo) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        switch (verifyInfo.getType()) {
            case 0:
                break;
            case 1:
                StatusDialogUtils.show(this.getActivity());
                orderController.loadBeforePayOrderItem(orderItem.getOrderId());
                break;
            case 2:
                try {
                    // Only showIntervalFlag and priceIntervals of verifyInfo are written to the
                    // JSON.
                    String json = JSON.toJSONString(verifyInfo, new SimplePropertyPreFilter(BeforePayVerifyDO.class,
                                    "showIntervalFlag", "priceIntervals"));
                    // The one-argument URLEncoder.encode uses the platform default charset; any
                    // exception is printed and no screen is opened.
                    Router.open(activity, "renbetro://mall/itemList?param=" + URLEncoder.encode(json));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives a reloaded order and filters it like BeforePayUpdateOrderEvent, but touches no
     * dialog. After the redraw, a popup notice with status 1 shows a confirm dialog whose button
     * opens the notice's action URL.
     */
    public void onEventMainThread(OrderItemEvent event) {
        if (event.orderItem == null) {
            return;
        }
        if (200 != event.result.getStatusCode()) {
            return;
        }
        if (orderItem != null && orderItem.getOrderId() != event.orderItem.getOrderId()) {
            return;
        }
        orderItem = event.orderItem;
        orderState = OrderUtil.getStatusType(orderItem);
        refreshViews();

        final PopupNoticeDO popupNotice = event.orderItem.getPopupNoticeDTO();
        if (popupNotice != null && popupNotice.getStatus() == 1) {
            SureFragment.show(getActivity(),
                    getActivity().getSupportFragmentManager(),
                    popupNotice.getMessage(),
                    popupNotice.getButtonText(),
                    popupNotice.getCancelBtnText(),
                    new SureFragment.OnSureClickListener() {
                        @Override
                        public void onSure() {
                            Router.open(getActivity(), popupNotice.getActionUrl());
                        }
                    });
        }
    }

    /**
     * Reloads this order from the server; the result arrives as OrderItemEvent. Does nothing until
     * orderItem is set.
     */
    public void onEventMainThread(UpdateOrderStatusEvent event) {
        if (orderItem == null) {
            return;
        }
        orderController.loadOrderItem(orderItem.getOrderId());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            UpdateOrderStatusEvent event = new UpdateOrderStatusEvent();
            onEventMainThread(event);
        }
    }

    /**
     * Lets a caller push newer order data. It is ignored before the views are bound (btnStep is
     * null) or when the order id differs from the loaded order's; otherwise it updates the order
     * and redraws like the event handlers.
     */
    public void updateOrderItem(OrderItemV2DO orderItem) {
        if (orderItem == null || btnStep == null) {
            return;
        }
        if (this.orderItem != null && this.orderItem.getOrderId() != orderItem.getOrderId()) {
            return;
        }
        this.orderItem = orderItem;
        orderState = OrderUtil.getStatusType(this.orderItem);
        refreshViews();
    }
}
