/*
 * Robolectric tests of the order flows: creating an order from a prepared order, my orders and
 * their next step, paying by Alipay and WeChat, the pay routes, contract signing, the older order
 * list and the React Native order detail. Each test logs a seed user in through the app's login
 * presenter, opens a route or taps a screen, then starts the screen the app asked for with started
 * or startedWithin. Results are checked on the views and in the payments the server recorded for
 * order 5001. The PayTask and WXAPIFactory switches that make the SDKs answer paid are shared
 * static state, so they are turned off again after every test.
 */
package com.renbetro.mall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.renbetro.mall.AppDriver;
import com.renbetro.mall.R;
import com.renbetro.mall.main.activity.GuideActivity;
import com.renbetro.mall.login.presenter.UserLoginPresenter;
import com.renbetro.mall.login.view.IUserLoginView;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.renbetro.mall.order.activity.ConfirmOrderActivity;
import com.renbetro.mall.order.activity.ContractActivity;
import com.renbetro.mall.react.RNContainerActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.renbetro.mall.order.activity.MyOrderActivity;
import com.renbetro.mall.order.activity.OrderPayActivity;
import com.renbetro.mall.order.activity.OrderStepActivity;
import com.renbetro.mall.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.renbetro.mall.order.fragment.MyOrderItemFragment;
import com.renbetro.mall.order.fragment.OrderListFragment;
import com.renbetro.mall.order.activity.OrderDetailActivity;
import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;
import com.renbetro.mall.server.MallServer;

import java.lang.reflect.Proxy;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Orders: create, my orders and their steps, pay, contract, order detail, bills. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    static {
        // Runs once, when the class is initialised and before any test; the returned value is not
        // kept.
        AppDriver.server();
    }

    /**
     * Two seed users: the order, payment and detail tests use PHONE, and the create-order and
     * contract tests use OTHER_PHONE.
     */
    private static final String PHONE = "13800000001";
    private static final String OTHER_PHONE = "13800000002";

    /** Logs the seed user in through the app's own login presenter, as the login screen does. */
    private static void login(String phone) {
        // Login needs the app started first, and a guide screen, if shown, is passed with its
        // button before logging in.
        Activity first = AppDriver.follow(AppDriver.launch(), 3);
        if (first instanceof GuideActivity) {
            AppDriver.tap(first, R.id.btn_go_right_now);
            AppDriver.follow(first, 3);
        }
        // A proxy whose every method returns null lets the presenter run without a login screen;
        // its callbacks to the view do nothing.
        IUserLoginView view = (IUserLoginView) Proxy.newProxyInstance(IUserLoginView.class.getClassLoader(),
                new Class[]{IUserLoginView.class}, (p, m, a) -> null);
        UserLoginPresenter presenter = new UserLoginPresenter(view);
        // A code is only requested when the server holds none for the phone, so a code left by an
        // earlier login is reused.
        if (AppDriver.server().smsCode(phone) == null) {
            presenter.sendVerifyCode(phone);
            AppDriver.until(60, () -> AppDriver.server().smsCode(phone) != null);
        }
        presenter.login(phone, AppDriver.server().smsCode(phone));
        // Login is taken as done once the server no longer holds a code for the phone.
        AppDriver.until(60, () -> AppDriver.server().smsCode(phone) == null);
        AppDriver.settle(2);
    }

    /** Starts the screen of that class among those the app asked for since the last call (null if none). */
    private static <T extends Activity> T started(Class<T> cls) {
        AppDriver.settle(1);
        Intent found = null;
        // Drains the whole queue; intents of other classes, and intents with no component, are
        // dropped.
        for (Intent i; (i = shadowOf(AppDriver.app()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                // Later matches overwrite earlier ones, so the last match the loop sees is the one
                // started.
                found = i;
            }
        }
        return found == null ? null : cls.cast(AppDriver.start(found));
    }

    private static MyOrderItemFragment orderPage(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Only the page the pager marks visible is returned, so other cached pages are
            // skipped.
            if (f instanceof MyOrderItemFragment && f.getUserVisibleHint()) {
                return (MyOrderItemFragment) f;
            }
        }
        return null;
    }

    /** Logs the user in and opens "my orders" by its route; returns the page shown. */
    private static MyOrderItemFragment myOrders(String phone) {
        login(phone);
        AppDriver.open("renbetro://mall/myOrder");
        Activity activity = started(MyOrderActivity.class);
        // Fails the test if the route did not ask for the my-orders screen.
        assertNotNull(activity);
        // Waits for the pager to create and mark a page visible before returning it.
        AppDriver.until(60, () -> orderPage(activity) != null);
        return orderPage(activity);
    }

    /** The amount (yuan) the order page shows as paid. */
    private static int alreadyPaid(MyOrderItemFragment page) {
        AppDriver.until(60, () -> page.getView().findViewById(R.id.tv_order_step_inner_already_pay) != null);
        String shown = ((TextView) page.getView().findViewById(R.id.tv_order_step_inner_already_pay)).getText().toString();
        // The shown amount ends in "元" and must be a whole number, e.g. "3000元" gives 3000; other
        // text throws NumberFormatException.
        return Integer.parseInt(shown.replace("元", ""));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String param(String json) throws Exception {
        // Encodes the JSON for the route's param query, e.g. {"orderId":5001} becomes
        // %7B%22orderId%22%3A5001%7D.
        return URLEncoder.encode(json, "UTF-8");
    }

    @After
    public void unpaid() {
        // A test that sets either switch to paid would otherwise leave later tests paying
        // successfully.
        PayTask.answerPaymentsAsPaid(false);
        WXAPIFactory.answerPaymentsAsPaid(false);
    }

    @Test
    public void createOrderFromThePreparedOrder() throws Exception {
        login(OTHER_PHONE);
        AppDriver.open("renbetro://mall/createOrder/v2?param="
                + param("{\"itemId\":2,\"leasePlanId\":201,\"skuId\":2001,\"payType\":0}"));
        ConfirmOrderActivity confirm = started(ConfirmOrderActivity.class);
        // The car title is filled once the server answers, so it is awaited before comparing.
        AppDriver.until(60, () -> text(confirm, R.id.tv_confirm_order_car_title).length() > 0);
        assertEquals("大众速腾 2023款 280TSI 豪华版", text(confirm, R.id.tv_confirm_order_car_title));
        AppDriver.tap(confirm, R.id.btn_confirm_order_pay);
        OrderStepActivity step = started(OrderStepActivity.class);
        AppDriver.until(60, () -> step.getSupportFragmentManager().findFragmentById(R.id.frl_order_step) != null);
        MyOrderItemFragment page = (MyOrderItemFragment) step.getSupportFragmentManager().findFragmentById(R.id.frl_order_step);
        // Waits for the step button to get its text, which depends on the user's state on the
        // server.
        AppDriver.until(60, () -> page.btnStep != null && page.btnStep.getText().length() > 0);
        // a user not yet verified is asked to verify before paying
        assertEquals("购车认证", page.btnStep.getText().toString());
    }

    @Test
    public void aCarThatDoesNotExistGivesNoOrder() throws Exception {
        login(OTHER_PHONE);
        // An item id the server has no car for, and no lease plan or sku.
        AppDriver.open("renbetro://mall/createOrder/v2?param=" + param("{\"itemId\":999,\"payType\":0}"));
        ConfirmOrderActivity confirm = started(ConfirmOrderActivity.class);
        AppDriver.settle(3);
        AppDriver.tap(confirm, R.id.btn_confirm_order_pay);
        // The title stays empty and no step screen is asked for, even after tapping pay.
        assertEquals("", text(confirm, R.id.tv_confirm_order_car_title));
        assertNull(started(OrderStepActivity.class));
    }

    @Test
    public void myOrdersShowsTheUsersOrderAndItsNextStep() {
        MyOrderItemFragment page = myOrders(PHONE);
        assertNotNull(page);
        assertEquals("支付余款", page.btnStep.getText().toString());
    }

    @Test
    public void payingTheBalanceWithAlipayStaysUnpaid() {
        MyOrderItemFragment page = myOrders(PHONE);
        // Counted first so that exactly one new payment must be recorded for the order.
        int opened = AppDriver.server().payments(5001).size();
        page.btnStep.performClick();
        OrderPayActivity pay = startedWithin(OrderPayActivity.class);
        // The amount due, as shown, captured before paying to compare with the recorded payment.
        String due = text(pay, R.id.tv_show_mention_num);
        AppDriver.tap(pay, R.id.rel_pay_select_alipay);
        AppDriver.tap(pay, R.id.btn_order_pay);
        AppDriver.until(60, pay::isFinishing);
        assertTrue(pay.isFinishing());
        List<JSONObject> payments = AppDriver.server().payments(5001);
        assertEquals(opened + 1, payments.size());
        JSONObject last = payments.get(payments.size() - 1);
        // Status 0 is the unpaid state, and payType 1 is the Alipay choice tapped above.
        assertEquals(0, last.getIntValue("status"));
        assertEquals(1, last.getIntValue("payType"));
        // The server stores amounts in hundredths of a yuan; integer division drops the remainder,
        // e.g. 250000 becomes "2500".
        assertEquals(due, String.valueOf(last.getLongValue("amount") / 100));
    }

    @Test
    public void aPaidWeChatPaymentMovesTheOrderOnOnceTheServerHasIt() {
        // Installed before the flow, since the WeChat pay path needs WeChat on the device.
        installWeChat();
        MyOrderItemFragment page = myOrders(PHONE);
        int paidBefore = alreadyPaid(page);
        page.btnStep.performClick();
        OrderPayActivity pay = startedWithin(OrderPayActivity.class);
        // The user edits the amount to pay, 1000 yuan, instead of paying the whole balance.
        AppDriver.tap(pay, R.id.iv_edit_mention_num);
        ((EditText) pay.findViewById(R.id.et_edit_mention_num)).setText("1000");
        AppDriver.tap(pay, R.id.tv_edit_completed);
        // Set after editing the amount and before tapping pay, so the WeChat answer reports
        // success.
        WXAPIFactory.answerPaymentsAsPaid(true);
        AppDriver.tap(pay, R.id.btn_order_pay);
        WXPayEntryActivity answer = startedWithin(WXPayEntryActivity.class);
        assertNotNull(answer);
        List<JSONObject> payments = AppDriver.server().payments(5001);
        JSONObject last = payments.get(payments.size() - 1);
        // 1000 yuan is recorded as 100000 hundredths, with payType 0 for WeChat.
        assertEquals(100000, last.getLongValue("amount"));
        assertEquals(0, last.getIntValue("payType"));
        // The order only moves on once the server confirms the payment by its trade number.
        assertTrue(AppDriver.server().confirmPayment(last.getString("tradeNo")));
        AppDriver.until(60, pay::isFinishing);
        assertTrue(pay.isFinishing());
        // My orders is opened anew so its page reloads the order from the server.
        AppDriver.open("renbetro://mall/myOrder");
        Activity again = started(MyOrderActivity.class);
        AppDriver.until(60, () -> orderPage(again) != null && orderPage(again).getView() != null);
        // The paid amount must rise by exactly the 1000 yuan just paid.
        assertEquals(paidBefore + 1000, alreadyPaid(orderPage(again)));
    }

    @Test
    public void payRouteOpensAnUnpaidAlipayPayment() throws Exception {
        login(PHONE);
        int opened = AppDriver.server().payments(5001).size();
        AppDriver.open("renbetro://mall/pay/order?param="
                + param("{\"payType\":1,\"orderId\":5001,\"partAmount\":100000,\"isDeliveryPay\":1}"));
        // Waits for the route to open a new payment before reading it.
        AppDriver.until(60, () -> AppDriver.server().payments(5001).size() > opened);
        List<JSONObject> payments = AppDriver.server().payments(5001);
        JSONObject last = payments.get(payments.size() - 1);
        assertEquals(100000, last.getLongValue("amount"));
        assertEquals(1, last.getIntValue("payType"));
        assertEquals(1, last.getIntValue("isDeliveryPay"));
        // After settling, the same record, found by its index in the earlier list, must still be
        // unpaid.
        AppDriver.settle(2);
        assertEquals(0, AppDriver.server().payments(5001).get(payments.size() - 1).getIntValue("status"));
    }

    @Test
    public void wechatPayRouteHandsThePayParamsToWeChatWhichAnswersUnpaid() throws Exception {
        // Pay parameters in the shape the route hands on to WeChat; their values are only passed
        // through.
        String pay = "{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"P1\",\"package\":\"Sign=WXPay\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"S\"}";
        login(PHONE);
        AppDriver.open("renbetro://thirdplatform/wechatpay?param=" + param(pay));
        // Without WeChat installed, the route must not reach the WeChat answer screen.
        assertNull(started(WXPayEntryActivity.class)); // no WeChat on the device
        installWeChat();
        AppDriver.open("renbetro://thirdplatform/wechatpay?param=" + param(pay));
        WXPayEntryActivity answer = startedWithin(WXPayEntryActivity.class);
        // The answer must carry error code -2; the default of 0 is the SDK's success code, so a
        // missing extra fails the assertion.
        assertEquals(-2, answer.getIntent().getIntExtra(BaseResp.KEY_ERR_CODE, 0));
    }

    @Test
    public void oldOrderListShowsEachOrderInItsTabAndARowOpensItsDetail() {
        login(PHONE);
        // Only used as a host for the list fragments; it must be a FragmentActivity.
        FragmentActivity host = (FragmentActivity) AppDriver.follow(AppDriver.launch(), 2);
        ListAdapter toPay = oldOrderList(host, OrderListFragment.OrderListType.TOPAY);
        ListAdapter ended = oldOrderList(host, OrderListFragment.OrderListType.END);
        // A fresh ListView serves only as the parent for inflating the row.
        View row = toPay.getView(0, null, new ListView(host));
        assertEquals(1, toPay.getCount());
        // TOPAY holds one order, and END holds another.
        assertEquals("订单编号：T4999", ((TextView) row.findViewById(R.id.tv_order_list_num)).getText().toString());
        assertEquals("待支付", ((TextView) row.findViewById(R.id.tv_order_list_status)).getText().toString());
        assertEquals("订单编号：T4998", ((TextView) ended.getView(0, null, new ListView(host))
                .findViewById(R.id.tv_order_list_num)).getText().toString());
        // Clicking the row must open that order's detail, with its number and pick-up city shown.
        row.performClick();
        OrderDetailActivity detail = started(OrderDetailActivity.class);
        assertEquals("T4999", text(detail, R.id.tv_confirm_order_num));
        assertEquals("广州市", text(detail, R.id.tv_order_detail_pick_city));
    }

    /** The older order list of one type, hosted as its pager hosts it; its rows once the server answered. */
    private static ListAdapter oldOrderList(FragmentActivity host, OrderListFragment.OrderListType type) {
        OrderListFragment list = new OrderListFragment();
        Bundle args = new Bundle();
        args.putSerializable("orderType", type);
        list.setArguments(args);
        // commitNow adds the fragment synchronously, so its view exists on the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // Marks the fragment visible, as its pager does for the page it shows.
        list.setUserVisibleHint(true);
        ListView rows = (ListView) ((PullToRefreshListView) list.getView().findViewById(R.id.lv_refresh_list))
                .getRefreshableView();
        // Waits until the server's rows are in; a list that stays empty makes the wait time out.
        AppDriver.until(60, () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        return rows.getAdapter();
    }

    @Test
    public void signContractOpensTheSigningPageOfTheOrder() throws Exception {
        login(OTHER_PHONE);
        AppDriver.open("renbetro://mall/myOrder");
        MyOrderActivity orders = started(MyOrderActivity.class);
        AppDriver.until(60, () -> orderPage(orders) != null);
        ViewPager pager = (ViewPager) orders.findViewById(R.id.vip_my_order);
        // the user swipes to the order that waits for its contract
        for (int i = 0; i < pager.getAdapter().getCount() && !"签署合同".equals(orderPage(orders).btnStep.getText().toString()); i++) {
            pager.setCurrentItem(i + 1);
            AppDriver.settle(1);
        }
        orderPage(orders).btnStep.performClick();
        ContractActivity contract = startedWithin(ContractActivity.class);
        // The signing page opens with a contract-sign address and type 2.
        assertTrue(contract.getIntent().getStringExtra("url").contains("/mallcms/contract/sign.html?contractId="));
        assertEquals(2, contract.getIntent().getIntExtra("type", 0));
        // the page's "re-sign" link asks for the contract again and the page loads its signing address anew
        ShadowWebView web = shadowOf((android.webkit.WebView) contract.webView.getChildAt(0));
        // The headers map of the last load is kept to compare by reference: a new load stores
        // another map, ending the wait.
        Map<String, String> shown = web.getLastAdditionalHttpHeaders();
        pageNavigates(contract, "renbetro://mall/signContract/reSign?param=" + param("{\"tradeNo\":\"T5002\"}"));
        AppDriver.until(60, () -> web.getLastAdditionalHttpHeaders() != shown);
        // The reload goes to the same signing address the screen was opened with.
        assertEquals(contract.getIntent().getStringExtra("url"), web.getLastLoadedUrl());
        // the page's success link reloads the order, and the signing page closes
        pageNavigates(contract, "renbetro://mall/signContract/success");
        // After the success link, the signing page must close.
        AppDriver.until(60, contract::isFinishing);
        assertTrue(contract.isFinishing());
    }

    /** The web page follows a link, as its WebView hands it to the page's client; the page keeps it. */
    private static void pageNavigates(ContractActivity page, String url) {
        // The WebView is the first child of the screen's web container.
        android.webkit.WebView view = (android.webkit.WebView) page.webView.getChildAt(0);
        // The page's client must return true, meaning it handled the link itself instead of
        // loading it.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url));
        AppDriver.settle(1);
    }

    @Test
    public void orderDetailRouteOpensTheReactNativeOrderDetail() throws Exception {
        login(PHONE);
        AppDriver.open("renbetro://mall/orderDetail?param=" + param("{\"orderId\":5001}"));
        RNContainerActivity rn = startedWithin(RNContainerActivity.class);
        // The route's target is URL-encoded in the schemeUri extra, so it is decoded before
        // matching.
        String link = URLDecoder.decode(rn.getIntent().getStringExtra("schemeUri"), "UTF-8");
        assertTrue(link, link.contains("\"screenName\":\"OrderDetailScreen\""));
        assertTrue(link, link.contains("\"orderId\":5001") && link.contains("\"source\":0"));
    }

    private static <T extends Activity> T startedWithin(Class<T> cls) {
        // A one-element array lets the lambda store the started screen, since it cannot assign a
        // local variable.
        T[] found = (T[]) new Activity[1];
        // Polls started, which drains the queue on each try, until a screen of that class was
        // asked for.
        AppDriver.until(60, () -> (found[0] = started(cls)) != null);
        return found[0];
    }

    /** WeChat on the device, as the WeChat pay and share paths require. */
    private static void installWeChat() {
        // Makes WeChat both an installed package and the target of a launcher intent, so either
        // kind of lookup finds it.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(AppDriver.app().getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.tencent.mm";
        launcher.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        shadowOf(AppDriver.app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm"), launcher);
    }
}
