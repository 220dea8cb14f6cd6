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
import android.widget.EditText;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.renbetro.mall.AppDriver;
import com.renbetro.mall.R;
import com.renbetro.mall.main.activity.GuideActivity;
import com.renbetro.mall.login.presenter.UserLoginPresenter;
import com.renbetro.mall.login.view.IUserLoginView;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.renbetro.mall.order.activity.ConfirmOrderActivity;
import com.renbetro.mall.order.activity.MyOrderActivity;
import com.renbetro.mall.order.activity.OrderPayActivity;
import com.renbetro.mall.order.activity.OrderStepActivity;
import com.renbetro.mall.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.renbetro.mall.order.fragment.MyOrderItemFragment;
import com.renbetro.mall.server.MallServer;

import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Orders: create, my orders and their steps, pay, contract, order detail, bills (J43-J51). */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    static {
        AppDriver.server();
    }

    private static final String PHONE = "13800000001";
    private static final String OTHER_PHONE = "13800000002";

    /** Runs the app until the condition holds (at most about 60 s of app time). */
    private static void until(BooleanSupplier condition) {
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            AppDriver.settle(1);
        }
    }

    /** Logs the seed user in through the app's own login presenter, as the login screen does. */
    private static void login(String phone) {
        Activity first = AppDriver.follow(AppDriver.launch(), 3);
        if (first instanceof GuideActivity) {
            AppDriver.tap(first, R.id.btn_go_right_now);
            AppDriver.follow(first, 3);
        }
        IUserLoginView view = (IUserLoginView) Proxy.newProxyInstance(IUserLoginView.class.getClassLoader(),
                new Class[]{IUserLoginView.class}, (p, m, a) -> null);
        UserLoginPresenter presenter = new UserLoginPresenter(view);
        if (AppDriver.server().smsCode(phone) == null) {
            presenter.sendVerifyCode(phone);
            until(() -> AppDriver.server().smsCode(phone) != null);
        }
        presenter.login(phone, AppDriver.server().smsCode(phone));
        until(() -> AppDriver.server().smsCode(phone) == null);
        AppDriver.settle(2);
    }

    /** Starts the screen of that class among those the app asked for since the last call (null if none). */
    private static <T extends Activity> T started(Class<T> cls) {
        AppDriver.settle(1);
        Intent found = null;
        for (Intent i; (i = shadowOf(AppDriver.app()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        return found == null ? null : cls.cast(AppDriver.start(found));
    }

    private static MyOrderItemFragment orderPage(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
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
        assertNotNull(activity);
        until(() -> orderPage(activity) != null);
        return orderPage(activity);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String param(String json) throws Exception {
        return URLEncoder.encode(json, "UTF-8");
    }

    @After
    public void unpaid() {
        PayTask.answerPaymentsAsPaid(false);
        WXAPIFactory.answerPaymentsAsPaid(false);
    }

    @Test
    public void j43_createOrderFromThePreparedOrder() throws Exception {
        login(OTHER_PHONE);
        AppDriver.open("renbetro://mall/createOrder/v2?param="
                + param("{\"itemId\":2,\"leasePlanId\":201,\"skuId\":2001,\"payType\":0}"));
        ConfirmOrderActivity confirm = started(ConfirmOrderActivity.class);
        until(() -> text(confirm, R.id.tv_confirm_order_car_title).length() > 0);
        assertEquals("大众速腾 2023款 280TSI 豪华版", text(confirm, R.id.tv_confirm_order_car_title));
        AppDriver.tap(confirm, R.id.btn_confirm_order_pay);
        OrderStepActivity step = started(OrderStepActivity.class);
        until(() -> step.getSupportFragmentManager().findFragmentById(R.id.frl_order_step) != null);
        MyOrderItemFragment page = (MyOrderItemFragment) step.getSupportFragmentManager().findFragmentById(R.id.frl_order_step);
        until(() -> page.btnStep != null && page.btnStep.getText().length() > 0);
        // a user not yet verified is asked to verify before paying
        assertEquals("购车认证", page.btnStep.getText().toString());
    }

    @Test
    public void j43_aCarThatDoesNotExistGivesNoOrder() throws Exception {
        login(OTHER_PHONE);
        AppDriver.open("renbetro://mall/createOrder/v2?param=" + param("{\"itemId\":999,\"payType\":0}"));
        ConfirmOrderActivity confirm = started(ConfirmOrderActivity.class);
        AppDriver.settle(3);
        AppDriver.tap(confirm, R.id.btn_confirm_order_pay);
        assertEquals("", text(confirm, R.id.tv_confirm_order_car_title));
        assertNull(started(OrderStepActivity.class));
    }

    @Test
    public void j44_myOrdersShowsTheUsersOrderAndItsNextStep() {
        MyOrderItemFragment page = myOrders(PHONE);
        assertNotNull(page);
        assertEquals("支付余款", page.btnStep.getText().toString());
    }

    @Test
    public void j45_payingTheBalanceWithAlipayStaysUnpaid() {
        MyOrderItemFragment page = myOrders(PHONE);
        int opened = AppDriver.server().payments(5001).size();
        page.btnStep.performClick();
        OrderPayActivity pay = startedWithin(OrderPayActivity.class);
        String due = text(pay, R.id.tv_show_mention_num);
        AppDriver.tap(pay, R.id.rel_pay_select_alipay);
        AppDriver.tap(pay, R.id.btn_order_pay);
        until(pay::isFinishing);
        assertTrue(pay.isFinishing());
        List<JSONObject> payments = AppDriver.server().payments(5001);
        assertEquals(opened + 1, payments.size());
        JSONObject last = payments.get(payments.size() - 1);
        assertEquals(0, last.getIntValue("status"));
        assertEquals(1, last.getIntValue("payType"));
        assertEquals(due, String.valueOf(last.getLongValue("amount") / 100));
    }

    @Test
    public void j45_aPaidWeChatPaymentMovesTheOrderOnOnceTheServerHasIt() {
        installWeChat();
        MyOrderItemFragment page = myOrders(PHONE);
        page.btnStep.performClick();
        OrderPayActivity pay = startedWithin(OrderPayActivity.class);
        AppDriver.tap(pay, R.id.iv_edit_mention_num);
        ((EditText) pay.findViewById(R.id.et_edit_mention_num)).setText("1000");
        AppDriver.tap(pay, R.id.tv_edit_completed);
        WXAPIFactory.answerPaymentsAsPaid(true);
        AppDriver.tap(pay, R.id.btn_order_pay);
        WXPayEntryActivity answer = startedWithin(WXPayEntryActivity.class);
        assertNotNull(answer);
        List<JSONObject> payments = AppDriver.server().payments(5001);
        JSONObject last = payments.get(payments.size() - 1);
        assertEquals(100000, last.getLongValue("amount"));
        assertEquals(0, last.getIntValue("payType"));
        assertTrue(AppDriver.server().confirmPayment(last.getString("tradeNo")));
        until(pay::isFinishing);
        assertTrue(pay.isFinishing());
    }

    private static <T extends Activity> T startedWithin(Class<T> cls) {
        T[] found = (T[]) new Activity[1];
        until(() -> (found[0] = started(cls)) != null);
        return found[0];
    }

    /** WeChat on the device, as the WeChat pay and share paths require. */
    private static void installWeChat() {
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
