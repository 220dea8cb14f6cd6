package com.renbetro.mall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.renbetro.mall.AppDriver;
import com.renbetro.mall.R;
import com.renbetro.mall.main.activity.GuideActivity;
import com.renbetro.mall.login.presenter.UserLoginPresenter;
import com.renbetro.mall.login.view.IUserLoginView;
import com.renbetro.mall.order.activity.MyOrderActivity;
import com.renbetro.mall.order.fragment.MyOrderItemFragment;
import com.renbetro.mall.server.MallServer;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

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

    private static MyOrderItemFragment orderPage(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderItemFragment && f.getUserVisibleHint()) {
                return (MyOrderItemFragment) f;
            }
        }
        return null;
    }

    @Test
    public void j44_myOrdersShowsTheUsersOrderAndItsNextStep() {
        login(PHONE);
        Activity activity = AppDriver.follow(AppDriver.open("renbetro://mall/myOrder"), 2);
        System.out.println("DBG act " + activity);
        assertTrue(activity instanceof MyOrderActivity);
        until(() -> orderPage(activity) != null);
        MyOrderItemFragment page = orderPage(activity);
        System.out.println("DBG frags " + ((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        dump(activity.getWindow().getDecorView(), "");
        assertNotNull(page);
        assertEquals("支付余款", page.btnStep.getText().toString());
    }

    private static void dump(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println("DBG " + indent + v.getClass().getSimpleName() + " " + v.getVisibility() + text);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
