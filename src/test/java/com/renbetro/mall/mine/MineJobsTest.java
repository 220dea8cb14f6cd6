/*
 * Runs the mine area of the app in Robolectric: identity verification, face check, personal info
 * form, settings, partner shortcut and the mine tab, checked against the AppDriver server's
 * records. Each scenario signs in a seed phone through login(), opens screens by link through
 * route(), and advances through activity starts with startNext(). verifyIdentity() chains login,
 * the mine route, four capture() runs and the card number entry, and ends on the wizard's
 * human-verification step; the face-check test continues from there. Each phone maps to its own
 * user id (13800000001 to 10001 and so on), and records are filtered by that id.
 */
package com.renbetro.mall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.renbetro.mall.AppDriver;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiWebFragment;
import com.renbetro.mall.login.LoginActivity;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.login.presenter.UserLoginPresenter;
import com.renbetro.mall.login.view.IUserLoginView;
import com.renbetro.mall.main.activity.GuideActivity;
import com.renbetro.mall.main.activity.MainActivity;
import com.renbetro.mall.main.fragment.ActivityFragment;
import com.renbetro.mall.mine.activity.AboutUsActivity;
import com.renbetro.mall.mine.activity.FaceCheckActivity;
import com.renbetro.mall.mine.activity.SettingActivity;
import com.renbetro.mall.mine.activity.VerifyUserActivity;
import com.renbetro.mall.mine.fragment.HumanVerifyFragment;
import com.renbetro.mall.mine.fragment.IDCardVerifyFragment;
import com.renbetro.mall.mine.fragment.MineRNFragment;
import com.renbetro.mall.order.activity.PersonalInfoWebActivity;
import com.renbetro.mall.order.fragment.MyOrderItemFragment;
import com.renbetro.mall.react.RNContainerActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/** Mine: the mine tab, settings, identity verification, partner pages. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    static {
        // Touches the AppDriver server once when the class loads, before any helper asks it for
        // SMS codes or records.
        AppDriver.server();
    }

    /** Logs the seed user in through the app's own login presenter, as the login screen does. */
    private static void login(String phone) {
        AppDriver.launch();
        // The proxy answers every view call with null, so the presenter's screen callbacks have no
        // effect and only its requests matter.
        IUserLoginView view = (IUserLoginView) Proxy.newProxyInstance(IUserLoginView.class.getClassLoader(),
                new Class[]{IUserLoginView.class}, (p, m, a) -> null);
        UserLoginPresenter presenter = new UserLoginPresenter(view);
        // A code is requested only when the server holds none for this phone; the server's code
        // disappearing is then taken as the sign that login completed.
        if (AppDriver.server().smsCode(phone) == null) {
            presenter.sendVerifyCode(phone);
            AppDriver.until(100, () -> AppDriver.server().smsCode(phone) != null);
        }
        presenter.login(phone, AppDriver.server().smsCode(phone));
        AppDriver.until(100, () -> AppDriver.server().smsCode(phone) == null);
        AppDriver.settle(2);
        // getNextStartedActivity removes what it returns, so this loop empties the
        // started-activity queue before the test acts.
        while (shadowOf(AppDriver.app()).getNextStartedActivity() != null) {
            // what the start-up opened is left behind
        }
    }

    /** Delivers a link and starts what it opened in the order the app started them; returns the top one. */
    private static Activity route(String link) {
        Activity top = AppDriver.open(link);
        // push puts each drained intent at the front of the deque, so the loop below starts them
        // in the reverse of the order they were drained.
        Deque<Intent> started = new ArrayDeque<>();
        Intent next;
        while ((next = shadowOf(AppDriver.app()).getNextStartedActivity()) != null) {
            started.push(next);
        }
        // Each start replaces top, so the activity returned is the one started last; when the link
        // opened nothing, it is the activity AppDriver.open returned.
        for (Intent intent : started) {
            top = AppDriver.start(intent);
        }
        return top;
    }

    private static Activity startNext() {
        // Waits with peek so that nothing is consumed until an activity start has been queued,
        // then starts it.
        AppDriver.until(100, () -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
        return AppDriver.start(shadowOf(AppDriver.app()).getNextStartedActivity());
    }

    /** The fragment the verification wizard shows now. */
    private static Fragment step(Activity verify) {
        // The wizard shows each step as a fragment in frl_verify_user; this returns null until the
        // first step has been added.
        return ((FragmentActivity) verify).getSupportFragmentManager().findFragmentById(R.id.frl_verify_user);
    }

    private static String toast() {
        // Returns null when no toast has been shown yet; otherwise it reads the text from the
        // app's own tvToast view.
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.tvToast)).getText().toString();
    }

    /**
     * Searches depth first in child order and returns the first WebView found, or null when the
     * tree holds none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Takes one card picture on the capture screen, as a user does, and confirms the recognised text; returns it. */
    private static String capture(Activity verify, int takeId, boolean autoCropFirst) {
        AppDriver.tap(verify, takeId);
        Activity take = startNext();
        SurfaceView crop = take.findViewById(R.id.pcv_crop_are);
        // Robolectric's surface holder never creates a surface on its own, so every registered
        // callback is told by hand that the surface exists, letting the capture screen start its
        // preview.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(crop).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        AppDriver.settle(2);
        // With auto crop on and no card in view, taking a picture must only show the
        // not-recognised toast and keep the capture screen open.
        if (autoCropFirst) {
            // the camera shows no card: auto crop finds none
            AppDriver.tap(take, R.id.iv_verify_picture_take);
            assertEquals("未识别到证件，请继续扫描", toast());
            assertFalse(take.isFinishing());
        }
        ((CompoundButton) take.findViewById(R.id.shc_verify_picture_take_auto)).setChecked(false);
        // Auto crop is switched off first, so this tap takes the picture as it is and opens the
        // result screen.
        AppDriver.tap(take, R.id.iv_verify_picture_take);
        Activity result = startNext();
        TextView label = result.findViewById(R.id.tv_picture_result_label);
        // Recognition fills the label asynchronously; the wait also ends if the result screen
        // finishes, so the helper does not hang on it.
        AppDriver.until(100, () -> label.getText().length() > 0 || result.isFinishing());
        String text = label.getText().toString();
        AppDriver.tap(result, R.id.btn_picture_result_confirm);
        AppDriver.until(100, result::isFinishing);
        // Confirming the result closes the capture screen as well as the result screen.
        assertTrue(take.isFinishing());
        // The surface is reported destroyed only after the screens closed, mirroring the creation
        // above so each capture run leaves no live preview.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
        return text;
    }

    /** The identity step of the wizard, from the mine route: all four pictures, the numbers, submit. */
    private static Activity verifyIdentity(String phone) {
        login(phone);
        // The camera permission is granted up front, so the capture screens open without a
        // permission prompt.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        Activity verify = route("renbetro://mall/auth/mine");
        AppDriver.until(100, () -> step(verify) instanceof IDCardVerifyFragment);
        View submit = verify.findViewById(R.id.btn_idcard_verify);
        // Only the first picture tries auto crop first; the label checks show which card each of
        // the four buttons reads.
        assertTrue(capture(verify, R.id.btn_idcard_verify_1, true).startsWith("姓名："));
        assertTrue(capture(verify, R.id.btn_idcard_verify_2, false).startsWith("签发机关："));
        assertTrue(capture(verify, R.id.btn_idcard_verify_3, false).contains("准驾车型：C1"));
        // Submit stays disabled until all four pictures are in: it is off after three and on after
        // the fourth.
        assertFalse(submit.isEnabled());
        assertEquals("识别成功", capture(verify, R.id.btn_idcard_verify_4, false));
        assertTrue(submit.isEnabled());
        ((TextView) verify.findViewById(R.id.et_driver_license_file_num)).setText("330100123456");
        ((TextView) verify.findViewById(R.id.et_bankcard_num)).setText("62220202");
        // An 8-digit card number is rejected with a toast, since the rule shown asks for 15 to 30
        // digits.
        AppDriver.tap(verify, R.id.btn_idcard_verify);
        assertEquals("银行卡号应该介于15~30位之间", toast());
        ((TextView) verify.findViewById(R.id.et_bankcard_num)).setText("6222020200112233445");
        // The 19-digit number passes, and the wizard then moves to the human-verification step.
        AppDriver.tap(verify, R.id.btn_idcard_verify);
        AppDriver.until(100, () -> step(verify) instanceof HumanVerifyFragment);
        return verify;
    }

    @Test
    public void wizardOpensTheStepTheServerChoosesForTheUser() {
        login("13800000002");
        Activity verify = route("renbetro://mall/auth/mine");
        // For 13800000002 the server chooses the ID-card step, and its driver-card section is
        // visible.
        assertTrue(verify instanceof VerifyUserActivity);
        AppDriver.until(100, () -> step(verify) != null);
        assertTrue(step(verify) instanceof IDCardVerifyFragment);
        assertEquals(View.VISIBLE, verify.findViewById(R.id.lin_idcard_driver_card).getVisibility());
    }

    @Test
    public void aVerifiedUserGoesOnToTheZhimaPage() {
        login("13800000001");
        Activity verify = route("renbetro://mall/auth/mine");
        // For 13800000001 the wizard skips the card steps and shows a web step instead.
        AppDriver.until(100, () -> step(verify) instanceof TaoqiWebFragment);
        WebView web = webView(step(verify).getView());
        AppDriver.until(100, () -> shadowOf(web).getLastLoadedUrl() != null);
        // The web step loads the zhima auth page with userId=10001 and entrance=1 in its query.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/mallcms/zhima/auth.html?userId=10001&entrance=1"));
    }

    @Test
    public void theMineRouteAsksALoggedOutUserToLogIn() {
        AppDriver.launch();
        // A logged-out launch sends the mine route to login rather than to the wizard.
        assertTrue(route("renbetro://mall/auth/mine") instanceof LoginActivity);
    }

    @Test
    public void cardPicturesAreReadBackedUpAndSubmitted() {
        verifyIdentity("13800000003");
        // The collected backups include records from other users in this run, so only those for
        // user 10003 are counted.
        int backups = 0;
        for (JSONObject record : AppDriver.server().collected("backup")) {
            backups += record.getLongValue("userId") == 10003 ? 1 : 0;
        }
        // One backup for each of the four card pictures.
        assertEquals(4, backups);
    }

    @Test
    public void faceCheckUploadsThePictureAndOpensThePersonalInfoStep() throws Exception {
        Activity verify = verifyIdentity("13800000004");
        // the device's camera app, which answers the capture request with a picture
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // The filter needs CATEGORY_DEFAULT for the camera app to match the implicit capture
        // intent that the face check starts.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(AppDriver.app().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(AppDriver.app().getPackageManager()).addIntentFilterForActivity(camera, filter);
        AppDriver.tap(verify, R.id.btn_human_verify_right_now);
        Activity cancelled = startNext();
        assertTrue(cancelled instanceof FaceCheckActivity);
        // A cancelled capture result closes FaceCheckActivity and leaves the wizard on the
        // human-verification step, so the user can try again.
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        AppDriver.settle(1);
        assertTrue(cancelled.isFinishing());
        assertTrue(step(verify) instanceof HumanVerifyFragment);
        AppDriver.tap(verify, R.id.btn_human_verify_right_now);
        Activity face = startNext();
        Intent capture = shadowOf(face).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The bitmap goes in the data extra, where a capture intent without an output target
        // returns its picture.
        shadowOf(face).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)));
        // After a successful capture the wizard moves on to the personal info web step for user
        // 10004.
        AppDriver.until(100, () -> step(verify) instanceof TaoqiWebFragment);
        WebView web = webView(step(verify).getView());
        AppDriver.until(100, () -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/mallcms/user_form/index.html?userId=10004"));
        // the server's record: the face check is done (the app reads it back as the user's info)
        java.lang.reflect.Field field = VerifyUserActivity.class.getDeclaredField("loginController");
        field.setAccessible(true);
        LoginController user = (LoginController) field.get(verify);
        user.reloadUserInfo();
        // The server's record counts as updated once the reloaded user reports certificateHuman ==
        // 1.
        AppDriver.until(100, () -> user.getCurrentUser().getCertificateHuman() == 1);
        assertEquals(1, user.getCurrentUser().getCertificateHuman());
    }

    @Test
    public void personalInfoFormLoadsForTheUserAndAsksBeforeLeaving() {
        login("13800000003");
        Activity orders = route("renbetro://mall/myOrder");
        // A one-element array gives the lambda below a slot it can write, since a lambda can only
        // capture effectively final locals.
        MyOrderItemFragment[] page = new MyOrderItemFragment[1];
        // Waits until the visible order page exists and its step button shows the personal info
        // label.
        AppDriver.until(100, () -> (page[0] = orderPage(orders)) != null && "完善个人信息".equals(page[0].btnStep.getText().toString()));
        page[0].btnStep.performClick();
        Activity form = startNext();
        assertTrue(form instanceof PersonalInfoWebActivity);
        WebView web = webView(form.getWindow().getDecorView());
        // The form URL must carry userId=10003 followed by a token made only of word characters.
        assertTrue(shadowOf(web).getLastLoadedUrl().matches(".*/mallcms/user_form/index\\.html\\?userId=10003&token=\\w+"));
        // Back does not close the form; it shows a confirmation dialog first.
        form.onBackPressed();
        AppDriver.settle(1);
        assertFalse(form.isFinishing());
        View sure = null;
        // Each fragment with a view overwrites sure, so the dialog has to be the last fragment
        // with a view for its button to be the one found.
        for (Fragment f : ((FragmentActivity) form).getSupportFragmentManager().getFragments()) {
            sure = f.getView() == null ? sure : f.getView().findViewById(R.id.tv_sure_dialog_sure);
        }
        // Confirming the dialog is what finishes the form.
        sure.performClick();
        AppDriver.settle(1);
        assertTrue(form.isFinishing());
    }

    /** The order page that "my orders" shows (null until it is there). */
    private static MyOrderItemFragment orderPage(Activity orders) {
        for (Fragment f : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            // The page must also be the visible one and have its btnStep bound; until then this
            // returns null and the caller keeps waiting.
            if (f instanceof MyOrderItemFragment && f.getUserVisibleHint() && ((MyOrderItemFragment) f).btnStep != null) {
                return (MyOrderItemFragment) f;
            }
        }
        return null;
    }

    @Test
    public void settingsShowsTheAccountRowsAndLogsOut() {
        login("13800000001");
        Activity settings = route("renbetro://mall/setting");
        assertTrue(settings instanceof SettingActivity);
        // The logout row becomes visible only once the signed-in user has loaded, which is the
        // signal the screen is ready.
        AppDriver.until(100, () -> settings.findViewById(R.id.tv_login_out).getVisibility() == View.VISIBLE);
        AppDriver.tap(settings, R.id.tv_about_us);
        assertTrue(startNext() instanceof AboutUsActivity);
        // Logging out finishes the settings screen with a success toast.
        AppDriver.tap(settings, R.id.tv_login_out);
        AppDriver.until(100, settings::isFinishing);
        assertTrue(settings.isFinishing());
        assertEquals("退出成功", toast());
        Activity again = route("renbetro://mall/setting");
        AppDriver.settle(2);
        // Opened again while logged out, settings hides both the account-manager row and the
        // logout row.
        assertEquals(View.GONE, again.findViewById(R.id.tv_manager_account).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.tv_login_out).getVisibility());
    }

    @Test
    public void partnerShortcutIsOfferedToTheLauncher() {
        AppDriver.launch();
        Activity settings = route("renbetro://mall/setting");
        AppDriver.tap(settings, R.id.tv_partner_shortcut);
        Intent install = null;
        // Every broadcast is scanned and the last INSTALL_SHORTCUT one is kept, so an earlier
        // shortcut broadcast cannot satisfy the check.
        for (Intent sent : shadowOf(AppDriver.app()).getBroadcastIntents()) {
            install = "com.android.launcher.action.INSTALL_SHORTCUT".equals(sent.getAction()) ? sent : install;
        }
        assertNotNull(install);
        // The shortcut's intent opens the shareShop link, and the toast confirms it was added.
        Intent shortcut = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals("renbetro://mall/shareShop", shortcut.getDataString());
        assertEquals("已添加", toast());
    }

    @Test
    public void shareShopOpensThePartnerHomeForALoggedInUserOnly() {
        AppDriver.launch();
        // Logged out, the shareShop link leads to login; after login it opens the React container.
        assertTrue(route("renbetro://mall/shareShop") instanceof LoginActivity);
        login("13800000002");
        Activity partner = route("renbetro://mall/shareShop");
        assertTrue(partner instanceof RNContainerActivity);
        // The container's extras must name WorkHomeScreen, the screen the partner home is shown
        // with.
        assertTrue(partner.getIntent().getExtras().toString().contains("WorkHomeScreen"));
    }

    /** The main screen as the launcher opens it, past the guide on first run. */
    private static Activity main() {
        Activity main = AppDriver.follow(AppDriver.launch(), 6);
        // On a first run the launch stops on the guide; tapping its button starts the main screen.
        if (main instanceof GuideActivity) {
            AppDriver.tap(main, R.id.btn_go_right_now);
            main = startNext();
        }
        assertTrue(main instanceof MainActivity);
        return main;
    }

    @Test
    public void aGuestIsOfferedTheRegistrationRedPacketThatLeadsToLogin() {
        Activity main = main();
        FragmentActivity host = (FragmentActivity) main;
        // The popup is added asynchronously after start, so the test waits for its tag to appear.
        AppDriver.until(100, () -> host.getSupportFragmentManager().findFragmentByTag(ActivityFragment.class.getName()) != null);
        Fragment popup = host.getSupportFragmentManager().findFragmentByTag(ActivityFragment.class.getName());
        assertNotNull(popup);
        // Tapping the popup's image leads a guest to login.
        popup.getView().findViewById(R.id.iv_activity).performClick();
        AppDriver.settle(1);
        assertTrue(startNext() instanceof LoginActivity);
    }

    @Test
    public void mineTabTellsTheMyCenterScreenWhoIsLoggedIn() {
        login("13800000001");
        Activity main = main();
        AppDriver.tap(main, R.id.tv_main_tab_mine);
        AppDriver.settle(2);
        boolean shown = false;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            // The mine tab counts as shown when a visible MineRNFragment is among the main
            // screen's fragments.
            shown |= f instanceof MineRNFragment && f.isVisible();
        }
        assertTrue(shown);
        ReactContext context = ((ReactApplication) AppDriver.app()).getReactNativeHost().getReactInstanceManager()
                .getCurrentReactContext();
        ReadableMap state = null;
        // Of the recorded JS calls, the last emit to loginStateListener is kept, so its map holds
        // the newest login state.
        for (ReactContext.JSCall call : context.getJSCalls()) {
            state = "emit".equals(call.method) && "loginStateListener".equals(call.args[0]) ? (ReadableMap) call.args[1] : state;
        }
        assertNotNull(state);
        // isLogin 1 tells the React screen that a user is signed in.
        assertEquals(1, state.getInt("isLogin"));
    }
}
