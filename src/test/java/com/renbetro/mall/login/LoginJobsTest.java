/*
 * Drives the app's login and account jobs end to end under Robolectric, against the local
 * MallServer that AppDriver exposes. Each test opens screens by route link or Router call, types
 * into fields, taps views, lets queued work run, and reads codes the server recorded. The result
 * is then checked on three sides: the screens finishing, the session state of the app's
 * LoginController, and raw HTTP answers from the server. The static initializer must run before
 * the app reads its agreement host. The route and controller helpers are shared with the test
 * bodies and reused across steps.
 */
package com.renbetro.mall.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renbetro.mall.AppDriver;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.mine.activity.AboutUsActivity;
import com.renbetro.mall.mine.activity.CommonIssueActivity;
import com.renbetro.mall.mine.activity.VerifyUserActivity;
import com.renbetro.mall.msg.CustomServiceActivity;
import com.renbetro.mall.router.Router;
import com.renbetro.mall.server.MallServer;
import com.renbetro.mall.wxapi.WXEntryActivity;
import com.tortebex.framework.social.OAuthInfoDO;

import java.net.HttpURLConnection;
import java.net.URL;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Login and account jobs, driven through the app against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    static {
        // Set when the class is loaded, ahead of every test, so the agreement links point at the
        // local server's URL; agreementLinksOpenTheConfiguredHost depends on this.
        System.setProperty("AGREEMENT_HOST", AppDriver.server().url());
    }

    private static final String PHONE = "13800000001";

    /** The login screen as the mall/login route opens it. */
    private static LoginActivity openLogin() {
        // The cast fails the test at once if the route leads anywhere other than the login screen.
        return (LoginActivity) route("renbetro://mall/login");
    }

    /** Delivers a link and starts what it opened in the order the app started them; returns the top one. */
    static Activity route(String link) {
        // If the link starts nothing further, the screen AppDriver.open returned is the result.
        Activity top = AppDriver.open(link);
        Deque<Intent> started = new ArrayDeque<>();
        Intent next;
        // Started intents come out newest first; pushing each onto the deque's head reverses them,
        // so the loop below restarts them oldest first and the last one started ends on top.
        while ((next = shadowOf(AppDriver.app()).getNextStartedActivity()) != null) {
            started.push(next);
        }
        for (Intent intent : started) {
            top = AppDriver.start(intent);
        }
        return top;
    }

    /** The app's own LoginController (a singleton of the bean component). */
    private static LoginController controller() {
        // The fragment is only a target for injection: the component fills its controller field,
        // which is then read. A new holder on each call always reads the component's current
        // instance.
        PlatformLoginFragment holder = new PlatformLoginFragment();
        MallApp.getBeanComponent().inject(holder);
        return holder.controller;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        // Lets queued work run after the text change, so anything reacting to the text (button
        // enabling, hints) is up to date before the next step.
        AppDriver.settle(1);
    }

    @Test
    public void smsCodeLogin() {
        MallServer server = AppDriver.server();
        LoginActivity login = openLogin();
        // The phone must be filled before the send tap, because the send button stays disabled
        // until the phone is valid (see loginButtonsFollowTheInputRules).
        type(login, R.id.et_login_phone, PHONE);
        AppDriver.tap(login, R.id.tv_login_code);
        // Reads the code the server recorded for this phone, instead of one from a message.
        String code = server.smsCode(PHONE);
        assertNotNull(code);
        type(login, R.id.et_login_code, code);
        // The login button also needs the terms checkbox ticked before it enables.
        AppDriver.tap(login, R.id.cb_register_request);
        AppDriver.tap(login, R.id.btn_login);
        // Gives the login request and its reply time to land before the screen and session are
        // checked.
        AppDriver.settle(2);
        assertTrue(login.isFinishing());
        LoginController controller = controller();
        assertTrue(controller.isLogin());
        assertEquals(PHONE, controller.getCurrentUser().getPhoneNum());
    }

    /** Makes a platform's app launchable on this device, as PlatformController checks it. */
    private static void install(String pkg) {
        // Built to match a launcher query scoped to the package, so a PackageManager lookup for
        // that package's main launcher activity finds one entry.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        shadowOf(AppDriver.app().getPackageManager()).addResolveInfoForIntent(launcher, info);
    }

    @Test
    public void alipayLoginThenBindPhone() {
        MallServer server = AppDriver.server();
        // Without this entry, the login screen would treat the platform's app as missing.
        install("com.eg.android.AlipayGphone");
        LoginActivity login = openLogin();
        AppDriver.tap(login, R.id.tv_login_platform_alipay);
        AppDriver.settle(2);
        // Once the platform login settles, the app asks for a phone to bind; the bind screen is
        // started by hand from the recorded intent.
        Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(PhoneBindActivity.class.getName(), next.getComponent().getClassName());
        PhoneBindActivity bind = (PhoneBindActivity) AppDriver.start(next);
        String phone = "13900000025";
        EditText etPhone = bind.findViewById(R.id.et_phone_bind_phone);
        // The phone field gets focus before typing, as a user's tap on it would give.
        etPhone.requestFocus();
        type(bind, R.id.et_phone_bind_phone, phone);
        AppDriver.tap(bind, R.id.tv_phone_bind_obtain_code);
        type(bind, R.id.et_phone_bind_code, server.smsCode(phone));
        AppDriver.tap(bind, R.id.btn_phone_bind);
        AppDriver.settle(2);
        assertTrue(bind.isFinishing());
        // Both screens must finish: the bind finishes the login flow too, and the bound phone
        // becomes the current user's.
        assertTrue(login.isFinishing());
        assertEquals(phone, controller().getCurrentUser().getPhoneNum());
    }

    @Test
    public void wechatLoginAsksUnboundAccountForPhone() {
        install("com.tencent.mm");
        LoginActivity login = openLogin();
        AppDriver.tap(login, R.id.tv_login_platform_Wechat);
        // Tapping the platform button leads straight to the entry activity that receives the
        // platform's answer; starting it plays that answer back into the app.
        Intent answer = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        AppDriver.start(answer);
        AppDriver.settle(3);
        Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(PhoneBindActivity.class.getName(), next.getComponent().getClassName());
        // The bind screen carries the platform's OAuth data under the first of its param keys. The
        // account is not logged in until a phone is bound, so isLogin stays false.
        OAuthInfoDO info = (OAuthInfoDO) next.getSerializableExtra(PhoneBindActivity.obtainParamKey()[0]);
        assertEquals("wechat", info.getPlatformName());
        assertTrue(info.getUnionid().startsWith("wx-union-"));
        assertFalse(controller().isLogin());
    }

    /** Logs a phone in through the login screen; returns the login screen. */
    private static LoginActivity loginAs(String phone) {
        LoginActivity login = openLogin();
        type(login, R.id.et_login_phone, phone);
        AppDriver.tap(login, R.id.tv_login_code);
        type(login, R.id.et_login_code, AppDriver.server().smsCode(phone));
        AppDriver.tap(login, R.id.cb_register_request);
        AppDriver.tap(login, R.id.btn_login);
        AppDriver.settle(2);
        return login;
    }

    /** The HTTP status the server gives a user's own data with the given session headers. */
    private static int userInfoStatus(long userId, String token) throws Exception {
        // A raw request outside the app, so the result reflects only what the server thinks of the
        // session headers.
        HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.server().url()
                + "/usercenter/api/v0.1/users/" + userId + "/info").openConnection();
        c.setRequestProperty("userId", "" + userId);
        c.setRequestProperty("token", token);
        return c.getResponseCode();
    }

    @Test
    public void logoutEndsSessionAndReturnsToGuest() throws Exception {
        loginAs("13800000002");
        UserDO user = controller().getCurrentUser();
        // 200 here confirms the session is live on the server before the logout.
        assertEquals(200, userInfoStatus(user.getUserId(), user.getToken()));
        Activity setting = route("renbetro://mall/setting");
        assertEquals(View.VISIBLE, setting.findViewById(R.id.tv_login_out).getVisibility());
        AppDriver.tap(setting, R.id.tv_login_out);
        AppDriver.settle(2);
        assertTrue(setting.isFinishing());
        assertFalse(controller().isLogin());
        // The same user id and token now get 401, so logging out revoked the token on the server,
        // not just locally.
        assertEquals(401, userInfoStatus(user.getUserId(), user.getToken()));
        // guest again: the settings screen hides the account rows and the login route opens the login screen
        Activity again = route("renbetro://mall/setting");
        assertEquals(View.GONE, again.findViewById(R.id.tv_login_out).getVisibility());
        assertTrue(route("renbetro://mall/login") instanceof LoginActivity);
    }

    @Test
    public void profileRefreshRereadsServerUser() {
        loginAs(PHONE);
        // Only the local copy is changed, so a later match with the server's value proves a fresh
        // read.
        controller().getCurrentUser().setNickName("stale");
        // The verify screen is created and destroyed in one go; the test relies on that lifecycle
        // to reload the user from the server. The settle lets the reply land.
        Robolectric.buildActivity(VerifyUserActivity.class).setup().destroy();
        AppDriver.settle(2);
        assertEquals("李雷", controller().getCurrentUser().getNickName());
        assertEquals(1, controller().getCurrentUser().getCertificateIdCard());
        assertEquals(1, controller().getCurrentUser().getIsLogin());
    }

    @Test
    public void expiredTokenEndsLocalSession() throws Exception {
        loginAs("13800000003");
        UserDO user = controller().getCurrentUser();
        // Deletes the user's tokens straight on the server, behind the app's back, so the app's
        // stored token goes stale.
        HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.server().url()
                + "/usercenter/api/v0.1/users/" + user.getUserId() + "/tokens").openConnection();
        c.setRequestMethod("DELETE");
        assertEquals(200, c.getResponseCode());
        // Reloading with the stale token makes the controller drop its local session; isLogin
        // turns false.
        controller().reloadUserInfo();
        AppDriver.settle(2);
        assertFalse(controller().isLogin());
    }

    @Test
    public void settingScreensAndFaq() {
        loginAs(PHONE);
        Activity setting = route("renbetro://mall/setting");
        AppDriver.tap(setting, R.id.tv_manager_account);
        Activity accounts = AppDriver.start(shadowOf(AppDriver.app()).getNextStartedActivity());
        ListView list = accounts.findViewById(R.id.lv_account_manager);
        // The account manager lists exactly one account: the one just logged in.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(PHONE, ((UserDO) list.getAdapter().getItem(0)).getPhoneNum());
        // Each tap on the settings screen starts one screen, checked by starting its intent.
        AppDriver.tap(setting, R.id.tv_about_us);
        assertTrue(AppDriver.start(shadowOf(AppDriver.app()).getNextStartedActivity()) instanceof AboutUsActivity);
        AppDriver.tap(setting, R.id.tv_feed_back);
        assertTrue(AppDriver.start(shadowOf(AppDriver.app()).getNextStartedActivity()) instanceof CustomServiceActivity);
        Activity faq = route("renbetro://mall/FAQ");
        assertTrue(faq instanceof CommonIssueActivity);
        // The FAQ route passes the page address in the url extra; only the path suffix is fixed.
        assertTrue(faq.getIntent().getStringExtra("url").endsWith("/mallcms/setting/faq/main.html"));
    }

    /** A screen started as its callers start it, Router.route(context, X.class). */
    private static Activity screen(Class<?> target) {
        // Router.route only records a start; the recorded intent is then started to get the
        // screen.
        Router.route(AppDriver.app(), target);
        return AppDriver.start(shadowOf(AppDriver.app()).getNextStartedActivity());
    }

    /** Signs in with the saved account's password on the account login screen. */
    private static Activity passwordLogin(String password) {
        // There is no phone field here: the screen works on the saved account. A caller must first
        // log in and log out with a phone so that one exists.
        Activity login = screen(AccountLoginActivity.class);
        type(login, R.id.et_edit_password_input, password);
        AppDriver.tap(login, R.id.btn_account_login);
        AppDriver.settle(2);
        return login;
    }

    @Test
    public void passwordLoginRegisterAndReset() {
        MallServer server = AppDriver.server();
        loginAs(PHONE);
        // Logs out but keeps the account saved for the account login screen.
        controller().logout(PHONE, true);
        AppDriver.settle(2);
        Activity login = passwordLogin("wrong");
        // The greeting masks the saved phone, keeping the first three and last four digits: PHONE
        // becomes 138****0001.
        assertEquals("欢迎，138****0001", ((TextView) login.findViewById(R.id.tv_account_login_name)).getText().toString());
        assertEquals("密码错误", ((TextView) login.findViewById(R.id.tv_account_login_hint)).getText().toString());
        // With the server's password for PHONE, the screen finishes and the user is set.
        assertTrue(passwordLogin("lilei123").isFinishing());
        assertEquals(PHONE, controller().getCurrentUser().getPhoneNum());

        String phone = "13900000027";
        Activity register = screen(RegisterActivity.class);
        type(register, R.id.et_register_phone, phone);
        AppDriver.tap(register, R.id.tv_register_obtain_code);
        type(register, R.id.et_register_code, server.smsCode(phone));
        type(register, R.id.et_edit_password_input, "first27");
        AppDriver.tap(register, R.id.btn_register);
        AppDriver.settle(2);
        assertTrue(register.isFinishing());
        assertEquals(phone, controller().getCurrentUser().getPhoneNum());

        // After registering, this phone is the saved account, so the password login below works on
        // it.
        controller().logout(phone, true);
        AppDriver.settle(2);
        Activity forget = screen(ForgetPasswordActivity.class);
        type(forget, R.id.et_forget_password_phone, phone);
        AppDriver.tap(forget, R.id.tv_forget_password_code);
        type(forget, R.id.et_forget_password_code, server.smsCode(phone));
        type(forget, R.id.et_edit_password_input, "second27");
        AppDriver.tap(forget, R.id.btn_forget_password_complete);
        AppDriver.settle(2);
        assertTrue(forget.isFinishing());
        // Only the new password is tried, and it logs in, so the reset took effect on the server.
        assertTrue(passwordLogin("second27").isFinishing());
        assertEquals(phone, controller().getCurrentUser().getPhoneNum());
    }

    @Test
    public void wrongCodeShowsServerErrorAndKeepsGuest() {
        LoginActivity login = openLogin();
        type(login, R.id.et_login_phone, PHONE);
        AppDriver.tap(login, R.id.tv_login_code);
        String code = AppDriver.server().smsCode(PHONE);
        // Always types a code different from the real one: "111111" if the real code is "000000",
        // else "000000".
        type(login, R.id.et_login_code, code.equals("000000") ? "111111" : "000000");
        AppDriver.tap(login, R.id.cb_register_request);
        AppDriver.tap(login, R.id.btn_login);
        AppDriver.settle(2);
        // A refused code keeps the screen open and shows the server's message in the hint line.
        assertFalse(login.isFinishing());
        assertEquals("验证码错误", ((TextView) login.findViewById(R.id.tv_login_hint)).getText().toString());
        assertFalse(controller().isLogin());
        // The server keeps the same code after a failed attempt, so the user can retry with it.
        assertEquals(code, AppDriver.server().smsCode(PHONE));
    }

    @Test
    public void loginButtonsFollowTheInputRules() {
        LoginActivity login = openLogin();
        View send = login.findViewById(R.id.tv_login_code);
        View submit = login.findViewById(R.id.btn_login);
        // The code and the ticked box come first, so that the phone alone decides the buttons
        // below.
        type(login, R.id.et_login_code, "123456");
        AppDriver.tap(login, R.id.cb_register_request);
        assertFalse(send.isEnabled());
        assertFalse(submit.isEnabled());
        // Ten digits keep send disabled; the eleven-digit PHONE enables both send and submit.
        type(login, R.id.et_login_phone, "1380000000");
        assertFalse(send.isEnabled());
        type(login, R.id.et_login_phone, PHONE);
        assertTrue(send.isEnabled());
        assertTrue(submit.isEnabled());
        // Unticking the box disables submit even with valid fields.
        AppDriver.tap(login, R.id.cb_register_request);
        assertFalse(submit.isEnabled());
        AppDriver.tap(login, R.id.cb_register_request);
        // Retick, then a five-digit code: submit turns off, so it needs six digits.
        type(login, R.id.et_login_code, "12345");
        assertFalse(submit.isEnabled());
    }

    @Test
    public void badPhoneGetsServerMessage() {
        LoginActivity login = openLogin();
        // Eleven digits pass the app's length check, so the request goes out; the server rejects
        // the number.
        type(login, R.id.et_login_phone, "23800000001");
        AppDriver.tap(login, R.id.tv_login_code);
        AppDriver.settle(1);
        assertEquals("手机号格式不正确", ((TextView) login.findViewById(R.id.tv_login_hint)).getText().toString());
        // No code was recorded for the rejected number, so smsCode returns null.
        assertNull(AppDriver.server().smsCode("23800000001"));
    }

    @Test
    public void agreementLinksOpenTheConfiguredHost() {
        LoginActivity login = openLogin();
        AppDriver.tap(login, R.id.tv_register_request_user);
        // The agreement page is opened with its address in the url extra, built from the host set
        // in the static initializer.
        Intent page = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(AppDriver.server().url() + "/mallcms/html/userAgreement.html", page.getStringExtra("url"));
    }
}
