/*
 * Runs the app's share, update, analytics, location, contacts and error-log flows in Robolectric
 * against the in-process server that AppDriver exposes, then checks what that server recorded.
 * Most tests start with main() to reach the main screen, optionally sign in with login(), act
 * through Router links built by link(), and read back the server's records with collected().
 * installWeChat() and answerShare() stand in for the WeChat side of a share: the first makes the
 * package visible, the second replays the WXEntryActivity start that the share produced. Tests
 * that change server settings restore them in a finally block, so later tests see the default
 * configuration.
 */
package com.renbetro.mall.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.renbetro.mall.AppDriver;
import com.renbetro.mall.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renbetro.mall.app.permission.PermissionTipsDialog;
import com.renbetro.mall.login.LoginActivity;
import com.renbetro.mall.login.presenter.UserLoginPresenter;
import com.renbetro.mall.login.view.IUserLoginView;
import com.renbetro.mall.main.activity.MainActivity;
import com.renbetro.mall.main.fragment.FriendsHelpFragment;
import com.renbetro.mall.main.fragment.NewVersionFragment;
import com.renbetro.mall.mine.fragment.ShareFragment;
import com.renbetro.mall.react.ReactApplicationDelegate;
import com.renbetro.mall.router.Router;
import com.renbetro.mall.wxapi.WXEntryActivity;
import com.tortebex.framework.location.TaoqiLocationClient;
import com.umeng.analytics.AnalyticsConfig;
import com.tortebex.framework.persistence.filestore.FileStoreProxy;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareStatsJobsTest {

    static {
        // Touches the AppDriver server once when the class loads, before any test or helper asks
        // it for records or SMS codes.
        AppDriver.server();
    }

    @After
    public void releaseHost() {
        // Runs after every test, so the React host built for one test's application is not carried
        // into the next.
        ReactApplicationDelegate.getInstance().release();
    }

    /** The main screen, reached from the launcher as a first-run user does. */
    static Activity main() {
        // Follows what the launcher start leads to, with the same step count as the retry below;
        // on a first run this can stop on the guide screen rather than MainActivity.
        Activity activity = AppDriver.follow(AppDriver.launch(), 6);
        if (!(activity instanceof MainActivity)) {
            // Only reached when the first follow did not end on MainActivity; tapping the guide's
            // go button and following again is expected to reach it.
            AppDriver.tap(activity, R.id.btn_go_right_now);
            activity = AppDriver.follow(activity, 6);
        }
        return activity;
    }

    static String link(String route, String param) {
        // Uri.encode percent-encodes the JSON, so braces, quotes and colons survive as one query
        // value; for example {"itemId":1} becomes %7B%22itemId%22%3A1%7D.
        return "renbetro://mall/" + route + "?param=" + Uri.encode(param);
    }

    static List<JSONObject> collected(String kind) {
        // Records of one kind keep growing as the app reports, so tests read the size before
        // acting and compare it afterwards rather than expecting an exact total.
        return AppDriver.server().collected(kind);
    }

    /** Signs a seed user in through the login screen's presenter, as the SMS-code login does. */
    static void login(String phone) {
        // The proxy answers every view call with null, so the presenter's callbacks to the screen
        // have no effect and only its network work matters.
        IUserLoginView view = (IUserLoginView) Proxy.newProxyInstance(IUserLoginView.class.getClassLoader(),
                new Class[]{IUserLoginView.class}, (p, m, a) -> null);
        UserLoginPresenter presenter = new UserLoginPresenter(view);
        // A code is requested only when the server holds none for this phone, so repeated logins
        // in one run reuse an existing code.
        if (AppDriver.server().smsCode(phone) == null) {
            presenter.sendVerifyCode(phone);
            AppDriver.until(100, () -> AppDriver.server().smsCode(phone) != null);
        }
        presenter.login(phone, AppDriver.server().smsCode(phone));
        // The test takes the server's code for this phone disappearing as the sign that the login
        // request has been handled.
        AppDriver.until(100, () -> AppDriver.server().smsCode(phone) == null);
        AppDriver.settle(2);
        // getNextStartedActivity removes each intent it returns, so this empty loop drains the
        // queue; later assertions on started activities then see only what the test itself causes.
        while (shadowOf(AppDriver.app()).getNextStartedActivity() != null) {
            // what the login opened is left behind
        }
    }

    /** The text of the app's latest toast (its own toast view). */
    static String toast() {
        // Reads the text from the toast's own tvToast view rather than the toast's default text;
        // the call assumes a toast with that view has already been shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(
                com.tortebex.framework.core.R.id.tvToast)).getText().toString();
    }

    /** WeChat on the device: its launcher entry and its package. */
    static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        // Registers the package itself, so lookups by package name find WeChat as installed.
        shadowOf(AppDriver.app().getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.tencent.mm";
        launcher.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        // Also answers the MAIN/LAUNCHER intent limited to WeChat's package, so a query for
        // WeChat's launcher activity resolves to LauncherUI.
        shadowOf(AppDriver.app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm"), launcher);
    }

    /** Hands WeChat's answer (the WXEntryActivity it started) back to the app; returns the share reports after it. */
    static List<JSONObject> answerShare() {
        // The share leaves a WXEntryActivity start in the queue; taking it here consumes it, and
        // the assertion below fails if the share started anything else first.
        Intent answer = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Starting that intent is what makes the app handle WeChat's result and send its share
        // report, which the settle gives time to arrive.
        AppDriver.start(answer);
        AppDriver.settle(2);
        return collected("share");
    }

    // ---- app update ----

    /** A newer build on the server is offered at start; the APK is downloaded, then handed to the installer. */
    @Test
    public void newVersionDownloadedThenInstalled() {
        // Raises the server's latest build code to 2 so the app sees a newer build at start; the
        // finally block sets it back to 1.
        AppDriver.server().change("newVersion", "lastBuildCode", 2);
        try {
            // The application is created here so that the install and storage grants below are in
            // place before main() launches the app.
            AppDriver.app();
            shadowOf(AppDriver.app().getPackageManager()).setCanRequestPackageInstalls(true);
            shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Activity main = main();
            Fragment dialog = ((FragmentActivity) main).getSupportFragmentManager()
                    .findFragmentByTag(NewVersionFragment.class.getName());
            assertEquals("发现新版本", ((TextView) dialog.getView().findViewById(R.id.tv_new_version_dialog_title)).getText());
            dialog.getView().findViewById(R.id.tv_new_version_dialog_sure).performClick();
            AppDriver.settle(1);
            DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
            // The app stores the DownloadManager id of its request under downloadCompleteID; -1 is
            // returned when nothing was stored.
            long id = FileStoreProxy.getLong("downloadCompleteID", -1);
            assertEquals(AppDriver.server().url() + "/download/app.apk",
                    shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString());
            assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Download/lumo_app_1.apk")),
                    shadowOf(shadowOf(downloads).getRequest(id)).getDestination());
            // A completion broadcast for a different id (id + 1) must not start the installer;
            // only the id the app stored should.
            AppDriver.app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
            AppDriver.settle(1);
            assertNull("another download's completion", shadowOf(AppDriver.app()).getNextStartedActivity());
            AppDriver.app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            AppDriver.settle(1);
            // The installer intent views the APK through the app's FileProvider as a content URI
            // under /download/, which matches the Download/lumo_app_1.apk destination checked
            // above.
            Intent install = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("content://com.renbetro.mall.fileprovider/download/lumo_app_1.apk", install.getDataString());
            // The read-grant flag lets the package installer open the content URI; the flags are
            // printed as the failure message.
            assertTrue(install.getFlags() + "", (install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        } finally {
            // Restores build code 1 even when an assertion failed, so later tests are not offered
            // the update.
            AppDriver.server().change("newVersion", "lastBuildCode", 1);
        }
    }

    // ---- WeChat link share ----

    /** A signed-in user shares a page's link to a WeChat chat; WeChat's OK is reported to the server. */
    @Test
    public void wechatShareRouteReportsShare() {
        Activity main = main();
        login("13800000001");
        installWeChat();
        int before = collected("share").size();
        // The param carries shareId 41 plus the title, content and url; the route name ends in
        // session, and the report is expected to use shareCh 1.
        Router.route(main, link("share/wechat/session",
                "{\"shareId\":41,\"title\":\"A car\",\"content\":\"Look\",\"url\":\"http://x/c/1\"}"));
        AppDriver.settle(2);
        List<JSONObject> shares = answerShare();
        assertEquals(before + 1, shares.size());
        JSONObject share = shares.get(shares.size() - 1);
        // The reported id is the shareId from the route param, and belongUserId 10001 is the user
        // signed in with 13800000001.
        assertEquals(41, share.getIntValue("id"));
        assertEquals(1, share.getIntValue("shareCh"));
        assertEquals(10001, share.getLongValue("belongUserId"));
    }

    // ---- share panel ----

    /** Opens the share panel for a car by route and taps one of its buttons. */
    static ShareFragment sharePanel(Activity main, String itemId, int button) {
        // itemId is sent as a JSON string, and the panel loads that car's share info before its
        // buttons can do anything.
        Router.route(main, link("share", "{\"itemId\":\"" + itemId + "\"}"));
        AppDriver.settle(2);
        // The panel is looked up by its simple class name, unlike the other fragments here, which
        // are tagged with the full class name.
        ShareFragment panel = (ShareFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(ShareFragment.class.getSimpleName());
        panel.getView().findViewById(button).performClick();
        AppDriver.settle(3);
        return panel;
    }

    /** A seed car shared to WeChat from the panel: short link copied with the text, WeChat's OK reported. */
    @Test
    public void sharePanelSharesCarToWechat() {
        Activity main = main();
        installWeChat();
        int before = collected("share").size();
        // No login happens in this test, so the panel's share works for a signed-out user.
        sharePanel(main, "1", R.id.tv_share_to_wechat);
        List<JSONObject> shares = answerShare();
        assertEquals(before + 1, shares.size());
        JSONObject share = shares.get(shares.size() - 1);
        // Shares from the panel report the car as carItemId, where the route share above reported
        // the given shareId as id.
        assertEquals(1, share.getIntValue("carItemId"));
        assertEquals(1, share.getIntValue("shareCh"));
        String copied = ((ClipboardManager) AppDriver.app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        // The clipboard must hold a short link on the test server's /s/ path, copied together with
        // the share text.
        assertTrue(copied, copied.contains(AppDriver.server().url() + "/s/"));
    }

    /** A car with no share info: the buttons say there is nothing to share and share nothing. */
    @Test
    public void sharePanelWithoutShareInfo() {
        Activity main = main();
        installWeChat();
        int before = collected("share").size();
        // Car 999999 has no share info on the server, so the button finds nothing to share.
        sharePanel(main, "999999", R.id.tv_share_to_wechat);
        assertEquals("暂无分享内容", toast());
        // No activity start and no new share record: nothing is handed to WeChat and nothing is
        // reported.
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
        assertEquals(before, collected("share").size());
    }

    // ---- micro-shop share ----

    /** A seller shares their shop to Moments; WeChat's OK is reported as a shop share, the shop's text is copied. */
    @Test
    public void shopShareToTimelineReported() {
        Activity main = main();
        login("13800000002");
        installWeChat();
        int before = collected("share").size();
        // The store share route takes no param; the panel it opens is found by the tag
        // ShopShareFragment.
        Router.route(main, "renbetro://mall/share/store");
        AppDriver.settle(2);
        ((DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("ShopShareFragment"))
                .getView().findViewById(R.id.tv_shop_share_to_timeline).performClick();
        AppDriver.settle(3);
        List<JSONObject> shares = answerShare();
        assertEquals(before + 1, shares.size());
        JSONObject share = shares.get(shares.size() - 1);
        // The timeline button reports shareCh 2, where chat shares above report 1.
        assertEquals(2, share.getIntValue("shareCh"));
        // A shop share names no car, so carItemId reads back as 0, and belongUserId is the seller
        // signed in with 13800000002.
        assertEquals(0, share.getIntValue("carItemId"));
        assertEquals(10002, share.getLongValue("belongUserId"));
        String copied = ((ClipboardManager) AppDriver.app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        // The copied text must begin with the shop's title and end with the shop page URL carrying
        // shareUser=10002, the seller's id.
        assertTrue(copied, copied.startsWith("韩梅梅的小店（城东门店）") && copied.endsWith("/mallcms/shop/index.html?shareUser=10002"));
    }

    // ---- face-to-face share ----

    /** A signed-in user opens the face-to-face panel; its QR code reads back as the page's link. */
    @Test
    public void faceToFaceShareShowsQrOfLink() throws Exception {
        Activity main = main();
        login("13800000001");
        // The QR code is expected to encode exactly the url from the route param.
        Router.route(main, link("share/faceToFace", "{\"url\":\"http://127.0.0.1/help?u=10001\"}"));
        AppDriver.settle(2);
        Fragment panel = ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(FriendsHelpFragment.class.getName());
        Bitmap qr = ((BitmapDrawable) ((ImageView) panel.getView().findViewById(R.id.iv_friends_help_barcode))
                .getDrawable()).getBitmap();
        // getPixels fills the array row by row with a stride of one width, which is the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance into black and white for ZXing's QRCodeReader, whose
        // decoded text must equal the link.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("http://127.0.0.1/help?u=10001", new QRCodeReader().decode(image).getText());
    }

    /** A signed-out user is sent to login instead of the face-to-face panel. */
    @Test
    public void faceToFaceShareNeedsLogin() {
        Activity main = main();
        // Same route with no login beforehand.
        Router.route(main, link("share/faceToFace", "{\"url\":\"http://127.0.0.1/help\"}"));
        AppDriver.settle(1);
        // Login is started instead of the panel, and no FriendsHelpFragment is ever added.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(AppDriver.app()).getNextStartedActivity().getComponent().getClassName());
        assertNull(((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(FriendsHelpFragment.class.getName()));
    }

    // ---- Umeng analytics ----

    /** Umeng starts with the manifest's key and the fallback channel; the main screen opens its session. */
    @Test
    public void umengStartedWithKeyAndSession() {
        main();
        // The app key and channel are read from Umeng's AnalyticsConfig; the channel is expected
        // to be "0".
        assertEquals("PLACEHOLDER_NOT_A_REAL_UMENG_APPKEY", AnalyticsConfig.getAppkey(AppDriver.app()));
        assertEquals("0", AnalyticsConfig.getChannel(AppDriver.app()));
        // A session_id in Umeng's umeng_general_config preferences shows that the main screen
        // opened a session.
        assertNotNull(AppDriver.app().getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE)
                .getString("session_id", null));
    }

    // ---- location reports ----

    /** Creating an order reports the device's location with source 5 for the signed-in user. */
    @Test
    public void createOrderReportsLocation() {
        Activity main = main();
        login("13800000001");
        // The fine-location grant is what lets the order flow read a fix;
        // noLocationPermissionNoReport runs the same flow without it.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationFix();
        int before = collected("location").size();
        Router.route(main, link("createOrder/v2", "{\"itemId\":1}"));
        // The location report is sent asynchronously, so the test waits for the count to grow and
        // then reads the first new record, at index before.
        AppDriver.until(100, () -> collected("location").size() > before);
        JSONObject report = collected("location").get(before);
        // Source 5 marks the report as coming from order creation, and the latitude must match the
        // 30.27 that locationFix simulated.
        assertEquals(5, report.getIntValue("source"));
        assertEquals(10001, report.getLongValue("userId"));
        assertEquals(30.27, report.getDoubleValue("latitude"), 1e-6);
    }

    /** Without the location permission nothing is reported. */
    @Test
    public void noLocationPermissionNoReport() {
        Activity main = main();
        locationFix();
        int before = collected("location").size();
        Router.route(main, link("createOrder/v2", "{\"itemId\":1}"));
        // With no grant, the test waits a fixed three settles and then expects no new location
        // record.
        AppDriver.settle(3);
        assertEquals(before, collected("location").size());
    }

    // ---- contacts statistics during verification ----

    /** The device's contacts: one person with a number, one without. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection, and RowBuilder.add(column, value) fills
            // only columns in that projection, so the rows fit whatever the app asks for.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The uri, selection and order are ignored: every query gets the same two rows, one
            // with a number and one whose number is empty.
            cursor.newRow().add(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, "张三")
                    .add(ContactsContract.CommonDataKinds.Phone.NUMBER, "13900000009");
            cursor.newRow().add(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, "李四")
                    .add(ContactsContract.CommonDataKinds.Phone.NUMBER, "");
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A location fix the device can give. */
    static void locationFix() {
        TaoqiLocationClient.getInstance(AppDriver.app()).release(); // a client of an earlier test's app
        LocationManager lm = (LocationManager) AppDriver.app().getSystemService(Context.LOCATION_SERVICE);
        // GPS must be enabled before the fix is simulated, so the provider can deliver it.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        // The fix is stamped with the current time, and its coordinates are the ones the location
        // reports are checked against.
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
    }

    /** Where verification is optional, allowing the permissions reports the contacts with numbers. */
    @Test
    public void verificationReportsContacts() {
        // With mandatoryAuth at 0 verification is optional; the finally block sets it back to 1.
        AppDriver.server().change("globalConfig", "mandatoryAuth", 0);
        try {
            Activity main = main();
            login("13800000003");
            shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_CONTACTS,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
            locationFix();
            // Registers Contacts under the contacts authority, so the app's contact queries read
            // the two fixed rows.
            Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
            int before = collected("phone").size();
            Router.route(main, "renbetro://mall/auth/mine");
            // Following from main brings up the verification screen that the auth/mine route
            // opened.
            Activity verify = AppDriver.follow(main, 3);
            // The same tips dialog is confirmed twice, once for each permission request it fronts.
            Fragment tips = ((FragmentActivity) verify).getSupportFragmentManager()
                    .findFragmentByTag(PermissionTipsDialog.class.getName());
            tips.getView().findViewById(R.id.tv_permission_tips_sure).performClick(); // contacts
            AppDriver.settle(1);
            tips.getView().findViewById(R.id.tv_permission_tips_sure).performClick(); // location
            // The contacts report is sent asynchronously, so the test waits until a new phone
            // record arrives.
            AppDriver.until(100, () -> collected("phone").size() > before);
            List<JSONObject> reports = collected("phone");
            // Exactly one report is expected, for user 10003 with type 1, containing the contact
            // that has a number.
            assertEquals(before + 1, reports.size());
            JSONObject report = reports.get(before);
            assertEquals(10003, report.getLongValue("userId"));
            assertEquals(1, report.getIntValue("type"));
            assertTrue(report.toJSONString(), report.toJSONString().contains("13900000009"));
            // The contact whose number is empty must not appear in the report at all, not even by
            // name.
            assertFalse(report.toJSONString().contains("李四"));
        } finally {
            // Restores mandatory verification for later tests, even if an assertion failed.
            AppDriver.server().change("globalConfig", "mandatoryAuth", 1);
        }
    }

    // ---- error logs ----

    /** A web error sent by route is recorded, then uploaded when the main screen starts again. */
    @Test
    public void webErrorRecordedThenUploaded() {
        Activity main = main();
        int before = collected("error").size();
        // The error arrives as a route with type 2 and content "script failed".
        Router.route(main, link("error/log", "{\"type\":2,\"content\":\"script failed\"}"));
        AppDriver.settle(2);
        // Nothing is uploaded when the error is recorded; the count is unchanged until the main
        // screen starts again.
        assertEquals(before, collected("error").size());
        // Starting MainActivity again is the point at which recorded errors are uploaded.
        AppDriver.start(new android.content.Intent(AppDriver.app(), MainActivity.class));
        AppDriver.settle(2);
        List<JSONObject> errors = collected("error");
        JSONObject error = errors.get(errors.size() - 1);
        assertEquals(2, error.getIntValue("type"));
        assertEquals("script failed", error.getString("content"));
    }

    /** A failed request (the share info of a car that doesn't exist) is recorded, then uploaded when the main screen starts again. */
    @Test
    public void httpErrorRecordedThenUploaded() {
        Activity main = main();
        // Asking for share info of car 999999 makes a request that fails, and the app records that
        // failure.
        Router.route(main, link("share", "{\"itemId\":\"999999\"}"));
        AppDriver.settle(2);
        AppDriver.start(new android.content.Intent(AppDriver.app(), MainActivity.class));
        AppDriver.settle(2);
        // The upload must include a type 1 error whose content names the failed share-infos path
        // of that car.
        assertTrue(collected("error").stream().anyMatch(error -> error.getIntValue("type") == 1
                && error.getString("content").contains("/car-items/999999/share-infos")));
    }
}
