package com.renbetro.mall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbetro.mall.AppDriver;
import com.renbetro.mall.R;
import com.renbetro.mall.login.presenter.UserLoginPresenter;
import com.renbetro.mall.login.view.IUserLoginView;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mine: settings, identity verification, partner pages, red packets and my cars (J31-J42). */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    static {
        AppDriver.server();
    }

    private static final String PHONE = "13800000001";

    /** Logs the seed user in through the app's own login presenter, as the login screen does. */
    private static void login(String phone) {
        AppDriver.launch();
        IUserLoginView view = (IUserLoginView) Proxy.newProxyInstance(IUserLoginView.class.getClassLoader(),
                new Class[]{IUserLoginView.class}, (p, m, a) -> null);
        UserLoginPresenter presenter = new UserLoginPresenter(view);
        if (AppDriver.server().smsCode(phone) == null) {
            presenter.sendVerifyCode(phone);
            AppDriver.settle(2);
        }
        System.out.println("DBG code " + AppDriver.server().smsCode(phone) + " " + System.currentTimeMillis());
        presenter.login(phone, AppDriver.server().smsCode(phone));
        AppDriver.settle(2);
        System.out.println("DBG after " + AppDriver.server().smsCode(phone) + " " + System.currentTimeMillis());
    }

    /** Delivers a link and starts what it opened in the order the app started them; returns the top one. */
    private static Activity route(String link) {
        Activity top = AppDriver.open(link);
        Deque<Intent> started = new ArrayDeque<>();
        Intent next;
        while ((next = shadowOf(AppDriver.app()).getNextStartedActivity()) != null) {
            started.push(next);
        }
        for (Intent intent : started) {
            top = AppDriver.start(intent);
        }
        return top;
    }

    static void dump(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + v.getVisibility() + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }

    @Test
    public void j40_settingsShowsAccountRowsAndLogsOut() {
        login(PHONE);
        Activity settings = route("renbetro://mall/setting");
        System.out.println("DBG top " + settings);
        dump(settings.getWindow().getDecorView(), "");
        AppDriver.tap(settings, R.id.tv_login_out);
        AppDriver.settle(2);
        System.out.println("DBG finishing " + settings.isFinishing());
    }

    /** Takes one picture on the capture screen (auto crop off: the frame's default area) and confirms it. */
    private static void capture(Activity verify, int takeId) {
        AppDriver.tap(verify, takeId);
        Activity take = AppDriver.start(shadowOf(AppDriver.app()).getNextStartedActivity());
        android.view.SurfaceView crop = take.findViewById(R.id.pcv_crop_are);
        org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(crop).getFakeSurfaceHolder();
        for (android.view.SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        AppDriver.settle(2);
        ((android.widget.CompoundButton) take.findViewById(R.id.shc_verify_picture_take_auto)).setChecked(false);
        AppDriver.tap(take, R.id.iv_verify_picture_take);
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            AppDriver.settle(1);
            next = shadowOf(AppDriver.app()).getNextStartedActivity();
        }
        Activity result = AppDriver.start(next);
        AppDriver.settle(2);
        System.out.println("DBG label " + ((TextView) result.findViewById(R.id.tv_picture_result_label)).getText());
        AppDriver.tap(result, R.id.btn_picture_result_confirm);
        AppDriver.settle(2);
        System.out.println("DBG finished " + result.isFinishing() + " " + take.isFinishing());
    }

    @Test
    public void j36_idCardAndLicencePicturesAreReadAndSubmitted() {
        login("13800000003");
        shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity verify = route("renbetro://mall/auth/mine");
        AppDriver.settle(2);
        System.out.println("DBG verify " + verify);
        dump(verify.getWindow().getDecorView(), "");
        capture(verify, R.id.btn_idcard_verify_1);
        capture(verify, R.id.btn_idcard_verify_2);
        capture(verify, R.id.btn_idcard_verify_3);
        capture(verify, R.id.btn_idcard_verify_4);
        System.out.println("DBG enabled " + verify.findViewById(R.id.btn_idcard_verify).isEnabled());
        ((TextView) verify.findViewById(R.id.et_driver_license_file_num)).setText("330100123456");
        ((TextView) verify.findViewById(R.id.et_bankcard_num)).setText("6222020200112233445");
        AppDriver.tap(verify, R.id.btn_idcard_verify);
        AppDriver.settle(3);
        dump(verify.getWindow().getDecorView(), "");
    }

    @Test
    public void j35_verifyFromMine() {
        login("13800000002");
        Activity verify = route("renbetro://mall/auth/mine");
        System.out.println("DBG top " + verify);
        AppDriver.settle(3);
        dump(verify.getWindow().getDecorView(), "");
    }
}
