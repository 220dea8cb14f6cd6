package com.renbetro.mall.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbetro.mall.AppDriver;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.BaseWebFragment;
import com.renbetro.mall.app.base.TaoqiWebActivity;
import com.renbetro.mall.main.activity.GuideActivity;
import com.renbetro.mall.main.activity.ImageBrowserActivity;
import com.renbetro.mall.main.activity.MainActivity;
import com.renbetro.mall.app.base.TaoqiWebFragment;
import com.renbetro.mall.car.activity.SelectLocationActivity;
import com.renbetro.mall.mine.activity.VerifyUserActivity;
import com.renbetro.mall.mine.entity.AliyunZhimaDo;
import com.renbetro.mall.router.callback.RouterCallBackPerformer;
import com.renbetro.mall.main.activity.MultiPicSelectActivity;
import com.renbetro.mall.main.activity.PdfShowActivity;
import com.renbetro.mall.login.presenter.UserLoginPresenter;
import com.renbetro.mall.login.view.IUserLoginView;
import com.renbetro.mall.order.manager.OrderManager;
import com.renbetro.mall.order.OrderController;
import com.renbetro.mall.order.entity.ContractDO;
import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.order.fragment.MyOrderItemFragment;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.main.activity.SchemeWebActivity;
import com.tortebex.framework.location.TaoqiLocationClient;
import com.tortebex.framework.ui.widgets.TitleBar;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Deep links, the router and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class RouterJobsTest {

    static {
        // Runs when the class loads, before any test, so page(), the image URLs and the PDF URLs
        // can all build on AppDriver.server().url().
        AppDriver.server();
    }

    private static String link(String route, String param) {
        return "renbetro://" + route + (param == null ? "" : "?param=" + Uri.encode(param));
    }

    /** The app from the launcher to its main screen, as a first-run user gets there (the guest account). */
    private static Activity guest() {
        Activity activity = AppDriver.follow(AppDriver.launch(), 6);
        // A first run can stop on the guide screen, which needs its go button tapped before the
        // main screen is reached.
        if (activity instanceof GuideActivity) {
            AppDriver.tap(activity, R.id.btn_go_right_now);
            // Waits for up to 30 settle steps until the tap has queued an activity start. Peek
            // leaves that intent in the queue, so follow below can still use it.
            for (int i = 0; i < 30 && shadowOf(AppDriver.app()).peekNextStartedActivity() == null; i++) {
                AppDriver.settle(1);
            }
            activity = AppDriver.follow(activity, 6);
        }
        AppDriver.settle(2);
        // Drains the queue so that a test's first started() holds only what the test itself
        // caused.
        started();
        assertTrue(activity.toString(), activity instanceof MainActivity);
        return activity;
    }

    /** The activities the app started since the last call, oldest first. */
    private static List<Intent> started() {
        List<Intent> all = new ArrayList<>();
        Intent next;
        // Each pulled intent is inserted at index 0, which reverses the order the queue hands them
        // out. The first test relies on this, expecting Main at index 0 and the routed page at
        // index 1. Draining empties the queue, so a second call with nothing new returns an empty
        // list.
        while ((next = shadowOf(AppDriver.app()).getNextStartedActivity()) != null) {
            all.add(0, next);
        }
        return all;
    }

    /** Delivers a link from outside and starts the page it opened last. */
    private static Activity openPage(String link) {
        AppDriver.open(link);
        List<Intent> all = started();
        // Starts the last entry because a cold-start link queues Main first and the routed page
        // after it.
        return AppDriver.start(all.get(all.size() - 1));
    }

    /** The platform WebView inside the X5 stand-in of a web page. */
    private static ShadowWebView web(Activity page) {
        // Only works on a TaoqiWebActivity whose webView holds the platform WebView as its first
        // child; any other page fails the cast.
        return shadowOf((android.webkit.WebView) ((TaoqiWebActivity) page).webView.getChildAt(0));
    }

    /** A link the page's own content follows (a tap on a link inside the page). */
    private static boolean follow(Activity page, String url) {
        // Calls the client as the WebView would when the page's content navigates. True means the
        // client handled the URL itself. The settle afterwards lets posted work run before the
        // caller asserts.
        boolean taken = web(page).getWebViewClient().shouldOverrideUrlLoading(
                (android.webkit.WebView) ((TaoqiWebActivity) page).webView.getChildAt(0), url);
        AppDriver.settle(2);
        return taken;
    }

    /** The web view reports that it starts showing url (a load or a link followed in place). */
    private static void pageStarts(android.webkit.WebView view, String url) {
        // Passes a null favicon. The bridge tests use this call to change the address whose
        // session header info the bridge hands out.
        shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
    }

    private static TaoqiWebActivity.HeadInfoProvider bridge(Activity page) {
        // The object is registered under the JavaScript name TQAppObject. The cast lets tests call
        // its methods directly, as the page's script would.
        return (TaoqiWebActivity.HeadInfoProvider) web(page).getJavascriptInterface("TQAppObject");
    }

    private static TitleBar titleBar(View v) {
        // Searches depth-first and returns the first TitleBar in child order, or null when the
        // tree has none.
        if (v instanceof TitleBar) return (TitleBar) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TitleBar found = titleBar(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String page() {
        return AppDriver.server().url() + "/mallcms/dist/page.html";
    }

    private static String dialed() {
        // Only ACTION_CALL intents count. Because it drains the whole queue, a second call with
        // nothing new returns null.
        for (Intent intent : started()) {
            if (Intent.ACTION_CALL.equals(intent.getAction())) return intent.getDataString();
        }
        return null;
    }

    @Test
    public void linkFromOutsideOpensMainFirstWhenItIsNotRunningThenTheRoutedPage() {
        // Nothing is running yet, so the link opens Main first and then the routed page, which
        // keeps the link as its data.
        AppDriver.open(link("mall/imageBrowser", "{\"images\":[\"a.png\"]}"));
        List<Intent> all = started();
        assertEquals(2, all.size());
        assertEquals(MainActivity.class.getName(), all.get(0).getComponent().getClassName());
        assertEquals(ImageBrowserActivity.class.getName(), all.get(1).getComponent().getClassName());
        assertTrue(all.get(1).getDataString().startsWith("renbetro://mall/imageBrowser?param="));

        // with Main as the foreground task's root, only the routed page opens
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The shadow ActivityManager is given one task whose base activity is Main, so the second
        // open sees Main already running.
        task.baseActivity = new ComponentName(AppDriver.app(), MainActivity.class);
        shadowOf((ActivityManager) AppDriver.app().getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(task));
        AppDriver.open(link("mall/imageBrowser", "{\"images\":[\"a.png\"]}"));
        all = started();
        assertEquals(1, all.size());
        assertEquals(ImageBrowserActivity.class.getName(), all.get(0).getComponent().getClassName());
    }

    @Test
    public void webviewLinkOpensThePageWithTheSessionHeadersAndBridge() {
        guest();
        Activity web = openPage(link("mall/webview", "{\"url\":\"" + page() + "\"}"));

        assertTrue(web instanceof SchemeWebActivity);
        String loaded = web(web).getLastLoadedUrl();
        // A page address without a query gets "?&userId=" and then a token appended. For example,
        // ".../page.html" loads as ".../page.html?&userId=…&token=…". The Referer header repeats
        // that full loaded URL.
        assertTrue(loaded, loaded.startsWith(page() + "?&userId="));
        assertTrue(loaded, loaded.contains("&token="));
        assertEquals(loaded, web(web).getLastAdditionalHttpHeaders().get("Referer"));
        assertNotNull(web(web).getLastAdditionalHttpHeaders().get("userId"));
        assertNotNull(web(web).getJavascriptInterface("Android"));
        assertTrue(bridge(web).getUserInfo(), bridge(web).getUserInfo().contains("\"ent\":\"TQ\""));
        android.webkit.WebView view = (android.webkit.WebView) ((TaoqiWebActivity) web).webView.getChildAt(0);
        // Reporting a start on the app's own address makes the bridge hand out header info that
        // contains userId.
        pageStarts(view, loaded);
        assertTrue(bridge(web).getHttpHeaderInfo().contains("\"userId\""));
        // an outside page, followed in place or linked from outside, gets no session
        pageStarts(view, "http://outside.example/a.html");
        assertEquals("", bridge(web).getHttpHeaderInfo());
        // The outside address loads unchanged and without a userId header.
        Activity outside = openPage(link("mall/webview", "{\"url\":\"http://outside.example/a.html\"}"));
        assertEquals("http://outside.example/a.html", web(outside).getLastLoadedUrl());
        assertNull(web(outside).getLastAdditionalHttpHeaders().get("userId"));
        // a guest's page address that names a user carries the guest's id, once
        String named = web(openPage(link("mall/webview", "{\"url\":\"" + page() + "?userId=1\"}"))).getLastLoadedUrl();
        // Splitting on "userId=" gives two parts only when it occurs once. For example,
        // "a?userId=5" splits into "a?" and "5", while a repeated userId would give three parts.
        assertEquals(named, 2, named.split("userId=").length);

        bridge(web).changeTitle("合同");
        // Settles before reading the title, since the title change from the script may be posted
        // rather than applied at once.
        AppDriver.settle(1);
        assertEquals("合同", titleBar(web.getWindow().getDecorView()).getTitle().getText().toString());
    }

    @Test
    public void linksInsideThePageRouteButtonsAndClose() {
        guest();
        Activity web = openPage(link("mall/webview", "{\"url\":\"" + page() + "\"}"));

        // show 1 makes the right title text visible. A click then loads javascript: plus jsMethod
        // with "()".
        assertTrue(follow(web, link("mall/webview/rightBtn", "{\"jsMethod\":\"onShare\",\"title\":\"分享\",\"show\":1}")));
        TextView right = titleBar(web.getWindow().getDecorView()).getTvRight();
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("分享", right.getText().toString());
        right.performClick();
        assertEquals("javascript:onShare()", web(web).getLastLoadedUrl());

        // The loading route with 1 shows the latest dialog and with 0 leaves it not showing.
        assertTrue(follow(web, link("mall/loading/1", null)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(follow(web, link("mall/loading/0", null)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // a car page's buttons: collect and share, which call the page's script; fired again, they replace the first row
        String carButtons = "renbetro://mall/webview/cardetail/btn?param="
                + Uri.encode("{\"carId\":7,\"like\":1,\"shareJsMethod\":\"doShare\",\"likeJsMethod\":\"doLike\"}");
        assertTrue(follow(web, carButtons));
        ViewGroup title = (ViewGroup) web.findViewById(R.id.baselayout_title);
        int rows = title.getChildCount();
        assertTrue(follow(web, carButtons));
        // An equal child count after the second call shows the button row was replaced, not added
        // again.
        assertEquals(rows, title.getChildCount());
        // The action row is the title's last child. Child 0 is collect, selected because like is
        // 1, and child 1 is share.
        ViewGroup actions = (ViewGroup) title.getChildAt(title.getChildCount() - 1);
        assertTrue(actions.getChildAt(0).isSelected()); // already collected
        actions.getChildAt(1).performClick();
        assertEquals("javascript:doShare()", web(web).getLastLoadedUrl());

        // WeChat pay and other apps' links go to the system
        assertTrue(follow(web, "weixin://wap/pay?prepayid=1"));
        // The system intent carries the weixin link unchanged as its data.
        assertEquals("weixin://wap/pay?prepayid=1", started().get(0).getDataString());

        assertTrue(follow(web, "renbetro://mall/vc/pop"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void backAsksThePageAndClosesWhenItHasNoHistory() {
        guest();
        Activity web = openPage(link("mall/webview", "{\"url\":\"" + page() + "\"}"));
        web.onBackPressed();
        // Pressing back loads a script call containing TQJSBackAction and does not finish the
        // page.
        assertTrue(web(web).getLastLoadedUrl().contains("TQJSBackAction"));
        assertFalse(web.isFinishing());
    }

    @Test
    public void imageBrowserRouteShowsTheImagesFromThePosition() {
        String img = AppDriver.server().url() + "/img/";
        // No guest() here: the cold start queues Main and the viewer, and openPage starts the
        // viewer.
        Activity browser = openPage(link("mall/imageBrowser",
                "{\"images\":[\"" + img + "a.png\",\"" + img + "b.png\"],\"position\":1}"));
        ViewPager pager = (ViewPager) browser.findViewById(R.id.vip_image_browser);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The indicator reads position + 1 over the count, so position 1 of 2 images shows "2/2".
        assertEquals("2/2", ((TextView) browser.findViewById(R.id.tv_image_browser_indicator)).getText().toString());
    }

    @Test
    public void locationRouteInsideThePageSendsTheFixToItsScript() {
        guest();
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Releases the location client singleton first, so that a fresh client is made for this
        // test's app.
        TaoqiLocationClient.getInstance(AppDriver.app()).release(); // a client of an earlier test's app
        LocationManager lm = (LocationManager) AppDriver.app().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        // Stamps the fix with the current time, so it reads as a recent fix.
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        Activity web = openPage(link("mall/webview", "{\"url\":\"" + page() + "\"}"));

        assertTrue(follow(web, link("mall/location", "{\"jsMethod1\":\"noPlace\",\"jsMethod2\":\"place\"}")));
        AppDriver.settle(2);
        String js = web(web).getLastLoadedUrl();
        // jsMethod2 receives the fix as a quoted JSON argument. jsMethod1 is the one used when
        // there is no fix, as the alert test shows.
        assertTrue(js, js.startsWith("javascript:place('{") && js.contains("\"lat\":30.27"));
    }

    @Test
    public void pageOpensTheContractPdfWhichIsDownloadedAndShown() throws Exception {
        guest();
        IUserLoginView view = (IUserLoginView) Proxy.newProxyInstance(IUserLoginView.class.getClassLoader(),
                new Class[]{IUserLoginView.class}, (p, m, a) -> null);
        UserLoginPresenter login = new UserLoginPresenter(view);
        // Requests an SMS code only when the server holds none for this number, then waits up to
        // 30 steps for one to appear.
        if (AppDriver.server().smsCode("13800000001") == null) {
            login.sendVerifyCode("13800000001");
            AppDriver.until(30, () -> AppDriver.server().smsCode("13800000001") != null);
        }
        login.login("13800000001", AppDriver.server().smsCode("13800000001"));
        // Waits until the server no longer holds a code for the number before asking for the
        // contract.
        AppDriver.until(30, () -> AppDriver.server().smsCode("13800000001") == null);
        HttpResult<ContractDO> contract = orderManager().requestOrderContract(10001, "T5001", 0);
        // Puts the status code and message into the assertion text, so a failed contract request
        // shows why it failed.
        assertNotNull(contract.getStatusCode() + " " + contract.getMessage(), contract.getBody());
        Activity web = openPage(link("mall/webview", "{\"url\":\"" + page() + "\"}"));

        assertEquals(1, pdf(web, contract.getBody().getDownloadUrl())); // downloaded from the server
        File twoPages = new File(AppDriver.app().getCacheDir(), "two.pdf");
        // A minimal PDF whose page tree lists two Page objects with Count 2, so the viewer should
        // show two pages.
        java.nio.file.Files.write(twoPages.toPath(), ("%PDF-1.4\n1 0 obj<</Type/Pages/Kids[2 0 R 3 0 R]/Count 2>>endobj\n"
                + "2 0 obj<</Type/Page/Parent 1 0 R>>endobj\n3 0 obj<</Type /Page/Parent 1 0 R>>endobj\n%%EOF\n").getBytes("US-ASCII"));
        assertEquals(2, pdf(web, twoPages.getPath()));
        // A missing file on the server ends on the error view, so pdf returns -1.
        assertEquals(-1, pdf(web, AppDriver.server().url() + "/mallcms/contract/none.pdf"));
    }

    /** Opens the url with the page's openPdf: the PDF screen's page count once loaded, or -1 on its error view. */
    private static int pdf(Activity web, String url) {
        bridge(web).openPdf(url);
        AppDriver.settle(1);
        // Takes the oldest intent since the last drain, which must be the PDF screen.
        Intent open = started().get(0);
        assertEquals(PdfShowActivity.class.getName(), open.getComponent().getClassName());
        View view = AppDriver.start(open).findViewById(R.id.pdf);
        ViewGroup pages = (ViewGroup) ((ViewGroup) view).getChildAt(0);
        ViewGroup base = (ViewGroup) ((View) view.getParent()).getParent();
        // Picks the overlay by its position from the end of the base layout. A change in the
        // overlay order or count would make this pick a different view.
        View error = base.getChildAt(base.getChildCount() - 3); // overlays: empty, error, loading, no network
        // Waits until either pages appear or the error view shows, whichever comes first.
        AppDriver.until(30, () -> pages.getChildCount() > 0 || error.getVisibility() == View.VISIBLE);
        return error.getVisibility() == View.VISIBLE ? -1 : pages.getChildCount();
    }

    /** The app's own OrderManager, as the order pages get it injected. */
    private static OrderManager orderManager() throws Exception {
        // Injects a fresh fragment through the app's bean component, then reads the private fields
        // orderController and orderManager. Renaming either field makes getDeclaredField throw
        // NoSuchFieldException.
        MyOrderItemFragment holder = new MyOrderItemFragment();
        MallApp.getBeanComponent().inject(holder);
        Field controller = MyOrderItemFragment.class.getDeclaredField("orderController");
        controller.setAccessible(true);
        Field manager = OrderController.class.getDeclaredField("orderManager");
        manager.setAccessible(true);
        return (OrderManager) manager.get(controller.get(holder));
    }

    @Test
    public void pageFileUploadPicksAPictureWhichReturnsCompressed() {
        guest();
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity web = openPage(link("mall/webview", "{\"url\":\"" + page() + "\"}"));
        // A one-element array, so the lambda below can store the Uris the chooser delivers.
        Uri[][] chosen = new Uri[1][];
        // Passes null for both the WebView and the chooser params. Only the callback is used here.
        web(web).getWebChromeClient().onShowFileChooser(null, value -> chosen[0] = value, null);
        AppDriver.settle(1);

        Intent pick = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(MultiPicSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is started for a result with select_count_mode 0.
        assertEquals(0, pick.getIntExtra("select_count_mode", -1));
        Activity picker = AppDriver.start(pick);
        ListView rows = (ListView) ((ViewGroup) picker.findViewById(R.id.frl_multi_pic_select)).getChildAt(0);
        // Row 0 of the picker list is the take-a-picture row.
        rows.performItemClick(rows.getChildAt(0), 0, 0); // "take a picture"
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 40 by 30 bitmap in the "data" extra, the same extra a camera puts its thumbnail in.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, photo);
        AppDriver.settle(1);
        assertTrue(picker.isFinishing());

        // Hands the picker's result code and intent back to the web page, as the system would when
        // the picker finishes.
        shadowOf(web).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppDriver.until(30, () -> chosen[0] != null);
        // The first returned Uri must point at a file that exists on disk.
        assertTrue(new File(chosen[0][0].getPath()).isFile());
    }

    @Test
    public void locationAlertAsksFirstAndAnswersTheScript() {
        guest();
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TaoqiLocationClient.getInstance(AppDriver.app()).release(); // a client of an earlier test's app
        LocationManager lm = (LocationManager) AppDriver.app().getSystemService(android.content.Context.LOCATION_SERVICE);
        // With both GPS and network disabled, no fix can arrive.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Activity web = openPage(link("mall/webview", "{\"url\":\"" + page() + "\"}"));

        assertTrue(follow(web, link("mall/location/alert",
                "{\"jsMethod1\":\"noPlace\",\"jsMethod2\":\"place\",\"title\":\"定位\",\"confirm\":\"好\",\"cancel\":\"不\"}")));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // Confirming the alert goes on to locate. With no fix, only jsMethod1 is called, with
        // empty parentheses.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(2);
        assertEquals("javascript:noPlace()", web(web).getLastLoadedUrl()); // no provider gives no fix
    }

    @Test
    public void zhimaStepShowsThePageInTheWebFragmentWithTheSessionHeaders() {
        guest();
        Activity verify = openPage(link("mall/auth/personalInfo", "{}"));
        AliyunZhimaDo auth = new AliyunZhimaDo();
        auth.setZhimaUrl(AppDriver.server().url() + "/mallcms/zhima/auth.html?userId=1");
        ((VerifyUserActivity) verify).showZhimaResult(auth); // as the presenter does when the server answers
        AppDriver.settle(1);

        TaoqiWebFragment page = (TaoqiWebFragment) ((VerifyUserActivity) verify).getSupportFragmentManager()
                .findFragmentById(R.id.frl_verify_user);
        ShadowWebView web = shadowOf((android.webkit.WebView) page.webView.getChildAt(0));
        // The fragment loads the address exactly as given, with nothing appended, and still sends
        // a userId header.
        assertEquals(auth.getZhimaUrl(), web.getLastLoadedUrl());
        assertNotNull(web.getLastAdditionalHttpHeaders().get("userId"));
        // the fragment's bridge gives the session to the own page only
        BaseWebFragment.HeadInfoProvider bridge =
                (BaseWebFragment.HeadInfoProvider) web.getJavascriptInterface("TQAppObject");
        android.webkit.WebView view = (android.webkit.WebView) page.webView.getChildAt(0);
        pageStarts(view, auth.getZhimaUrl());
        assertTrue(bridge.getHttpHeaderInfo().contains("\"userId\""));
        // Like the activity's bridge, the fragment's bridge returns an empty string once an
        // outside address has started.
        pageStarts(view, "http://outside.example/auth.html");
        assertEquals("", bridge.getHttpHeaderInfo());
    }

    @Test
    public void locationRouteFromAnRnScreenReturnsTheFixToTheCallerOnce() {
        guest();
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TaoqiLocationClient.getInstance(AppDriver.app()).release(); // a client of an earlier test's app
        LocationManager lm = (LocationManager) AppDriver.app().getSystemService(android.content.Context.LOCATION_SERVICE);
        // This test uses only the network provider for its fix.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        Activity rn = openPage(link("rn/root/vc", "{\"screenName\":\"CarDetailScreen\"}"));
        List<Object> results = new ArrayList<>();

        assertTrue(Router.route(rn, "renbetro://mall/location", results::add));
        // Waits for the first result, then settles two more steps, so any second delivery would
        // have time to arrive before the size check.
        AppDriver.until(30, () -> !results.isEmpty());
        AppDriver.settle(2);
        assertEquals(1, results.size());
        assertTrue(results.get(0).toString(), results.get(0).toString().contains("\"lng\":121.47"));
    }

    @Test
    public void routerCallbackGetsThePageResultOnce() {
        Activity main = guest();
        List<Object> results = new ArrayList<>();
        Router.openForResult(main, SelectLocationActivity.class, results::add);
        Intent open = started().get(0);
        // The intent carries a callback id extra, which links the opened page back to the
        // callback.
        assertNotNull(open.getStringExtra(Router.KEY_CALLBACK_ID));
        Activity select = AppDriver.start(open);

        Router.returnResult((RouterCallBackPerformer) select, "浙江");
        Router.returnResult((RouterCallBackPerformer) select, "上海");
        // The second result is dropped: each callback receives only one value.
        assertEquals(java.util.Collections.singletonList("浙江"), results);
    }

    @Test
    public void everyRouteOfTheTableRunsItsAction() {
        Activity main = guest();
        List<String> failed = new ArrayList<>();
        for (TaoqiScheme route : TaoqiScheme.values()) {
            // Builds each route as scheme, authority and path with an empty JSON param. Routes
            // that return false are collected by name, so a failure message names them.
            String url = "renbetro://" + route.getAuthority() + route.getPath() + "?param=" + Uri.encode("{}");
            if (!Router.route(main, url)) failed.add(route.name());
            // Settles and drains after each route, so one route's pages don't pile up behind the
            // next.
            AppDriver.settle(1);
            started();
        }
        assertEquals("[]", failed.toString());
    }

    @Test
    public void routerRules() throws Exception {
        Activity main = guest();
        // An unknown route, another scheme and an empty string all return false and start nothing.
        assertFalse(Router.route(AppDriver.app(), "renbetro://mall/noSuchRoute"));
        assertFalse(Router.route(AppDriver.app(), "other://mall/webview"));
        assertFalse(Router.route(AppDriver.app(), ""));
        assertTrue(started().isEmpty());

        // an http link opens in the web container
        assertTrue(Router.route(main, page()));
        Intent web = started().get(0);
        assertEquals(SchemeWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page(), new JSONObject(web.getData().getQueryParameter("param")).getString("url"));

        // a malformed param: the call action drops it
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        // A param that isn't JSON still counts as a matched route, but no call intent is started.
        assertTrue(Router.route(main, "renbetro://mall/phoneCall?param=notjson"));
        assertNull(dialed());
    }
}
