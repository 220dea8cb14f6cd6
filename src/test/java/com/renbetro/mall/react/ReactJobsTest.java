/*
 * Robolectric tests that drive the app's React Native side end to end through AppDriver. Deep
 * links open RNContainerActivity, the shared React host's packages, native modules and view
 * managers are then called directly, and the hot-update centre is checked against the config the
 * AppDriver server serves. The helpers drain the shadow application's queue of started intents and
 * build each activity in turn, leaving the last controller in the static top field so a test can
 * drive its life cycle. Stats and track uploads are read back from the server's collected
 * requests, compared against counts taken before the action. The React host is released after
 * every test.
 */
package com.renbetro.mall.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.renbetro.mall.AppDriver;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.login.event.LoginEvent;
import com.renbetro.mall.main.activity.GuideActivity;
import com.renbetro.mall.main.activity.MainActivity;
import com.renbetro.mall.main.entity.GlobalConfigDO;
import com.renbetro.mall.react.entity.RNBundleDO;
import com.renbetro.mall.react.entity.RNVersionDO;
import com.renbetro.mall.react.module.TQNativeTools;
import com.renbetro.mall.react.module.TQRNRouterBridge;
import com.renbetro.mall.react.patch.FileUtil;
import com.renbetro.mall.react.patch.OnRNInitListener;
import com.renbetro.mall.react.patch.RNHotPatchCentre;
import com.renbetro.mall.statistics.TrackService;
import com.tortebex.framework.persistence.filestore.FileStoreProxy;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ReactJobsTest {

    static {
        // Touches the AppDriver server once when the class loads, so it is in place before any
        // test starts the app.
        AppDriver.server();
    }

    /**
     * Launch param shared by several tests; screenName picks the screen, and screenParam.id 1 is
     * the value the car stay stat must report as carItemId.
     */
    private static final String CAR_DETAIL = "{\"screenName\":\"CarDetailScreen\",\"screenParam\":{\"id\":1}}";

    @After
    public void releaseHost() {
        // the app's own tear-down of the React host, so the next test builds one on its application
        ReactApplicationDelegate.getInstance().release();
    }

    /** The last activity startedInOrder started, to drive its life cycle on. */
    static ActivityController<? extends Activity> top;

    /** Starts, in the order the app started them, the activities it started; returns the top one. */
    @SuppressWarnings("unchecked")
    static Activity startedInOrder(Activity from) {
        // Drains every pending start, so a later getNextStartedActivity sees only activities
        // started after this call.
        List<Intent> started = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(AppDriver.app()).getNextStartedActivity()) != null) {
            started.add(next);
        }
        // The shadow hands intents back newest first, so the list is reversed to build them oldest
        // first, leaving the newest on top.
        Collections.reverse(started);
        Activity last = from;
        for (Intent intent : started) {
            try {
                // Each intent must name an explicit component, since its class name is what gets
                // built; setup() takes the activity through create, start and resume.
                top = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // Lets work the new activity posted run before the next one is built.
            AppDriver.settle(1);
            last = top.get();
        }
        // With nothing started this is just from, which is null when the router test passes null.
        return last;
    }

    static String rnLink(String param) {
        // Uri.encode percent-encodes the JSON so it survives as one query value, e.g. {"id":1}
        // becomes %7B%22id%22%3A1%7D.
        return "renbetro://rn/root/vc?param=" + Uri.encode(param);
    }

    static RNContainerActivity openScreen(String param) {
        // The cast assumes the deep link ends on the RN container as the newest started activity.
        return (RNContainerActivity) startedInOrder(AppDriver.open(rnLink(param)));
    }

    static ReactRootView rootView(Activity activity) {
        // The container's view is expected as the first child of the content frame; getChildAt
        // gives null when nothing was set, and the cast lets null through.
        return (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static String shown(ReactRootView root) {
        // Under the test runtime the root view's first child is a TextView whose text names the
        // running screen, as the assertions read it.
        return ((android.widget.TextView) root.getChildAt(0)).getText().toString();
    }

    /** The view manager of that name, as the app's packages make it. */
    static ViewManager viewManager(ReactInstanceManager manager, String name) {
        for (ReactPackage reactPackage : manager.getPackages()) {
            // View managers are created fresh from each package against the current context; the
            // first one whose name matches is returned, otherwise null.
            for (ViewManager viewManager : reactPackage.createViewManagers((com.facebook.react.bridge.ReactApplicationContext) reactContext())) {
                if (name.equals(viewManager.getName())) return viewManager;
            }
        }
        return null;
    }

    static ReactContext reactContext() {
        // Reads the context of the delegate's host, so it only returns a usable context after a
        // screen has made the host load.
        return ReactApplicationDelegate.getInstance().getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    /** What a JS callback received: the arguments of its one call. */
    static class JsCallback implements Callback {
        /**
         * Null until invoked, and each call overwrites it, so a reused callback shows only its
         * latest answer.
         */
        Object[] args;

        @Override
        public void invoke(Object... args) {
            this.args = args;
        }

        Map<String, Object> map() {
            // Assumes the first argument is a ReadableMap and flattens it for plain equality
            // checks.
            return ((ReadableMap) args[0]).toHashMap();
        }
    }

    private static List<JSONObject> visits() {
        return AppDriver.server().collected("visit");
    }

    // ---- RN screen container ----

    /** An RN route opens its container, which runs the named screen with the parsed launch options and collects car-detail stats. */
    @Test
    public void rnRouteOpensContainerWithLaunchOptions() {
        // Counting first lets the test pick out the visit this screen adds, whatever earlier tests
        // left on the server.
        int before = visits().size();
        RNContainerActivity activity = openScreen(CAR_DETAIL);
        ReactRootView root = rootView(activity);
        assertEquals("React Native: CarDetailScreen", shown(root));
        assertEquals("CarDetailScreen", activity.getPageName());
        AppDriver.settle(2);
        // The first visit after the count is the one sent on entering the screen.
        JSONObject entered = visits().get(before);
        assertEquals(5, entered.getIntValue("type"));

        // Destroying the container sends the stay stat, which carries the id from screenParam.
        top.pause().stop().destroy();
        AppDriver.settle(2);
        JSONObject stay = visits().get(visits().size() - 1);
        assertEquals(1, stay.getIntValue("carItemId"));
        assertEquals(5, stay.getIntValue("type"));
    }

    /** A screen other than the car detail gets no car-detail stats; a param without screenName loads nothing. */
    @Test
    public void containerWithoutCarOrScreenName() {
        int before = visits().size();
        RNContainerActivity work = openScreen("{\"screenName\":\"WorkHomeScreen\",\"screenParam\":{\"id\":3}}");
        assertEquals("React Native: WorkHomeScreen", shown(rootView(work)));
        AppDriver.settle(2);
        // An unchanged count shows no visit was sent for a screen other than the car detail.
        assertEquals(before, visits().size());

        RNContainerActivity blank = openScreen("{\"screenParam\":{}}");
        // rootView returns null here because no child was added, so the instanceof check is false
        // rather than the cast failing.
        assertFalse(rootView(blank) instanceof ReactRootView);
    }

    // ---- RN host ----

    /** The app's React host lists the packages, runs "index" from the installed bundle without developer support. */
    @Test
    public void reactHostRegistersPackages() {
        openScreen(CAR_DETAIL);
        ReactInstanceManager manager = ((MallApp) AppDriver.app()).getReactNativeHost().getReactInstanceManager();
        assertFalse(manager.getUseDeveloperSupport());
        List<String> names = new ArrayList<>();
        for (ReactPackage reactPackage : manager.getPackages()) {
            names.add(reactPackage.getClass().getSimpleName());
        }
        // Eight packages in all; only five are checked by name.
        assertEquals(8, names.size());
        assertTrue(names.containsAll(java.util.Arrays.asList("MainReactPackage", "TQReactPackage", "QRCodePackage", "PDFPackage", "PickerPackage")));
        ReactContext context = manager.getCurrentReactContext();
        assertNotNull(context.getNativeModule("TQNativeTools"));
        assertNotNull(context.getNativeModule("TQRNRouterBridge"));
        // The QR view is found by walking the packages' view managers, since it is a view and not
        // a native module.
        assertNotNull(viewManager(manager, "RCQRCodeView"));
    }

    // ---- native modules and views ----

    /** TQNativeTools answers the login state, the city (two inputs), the screen stack, headers and its constants. */
    @Test
    public void nativeToolsAnswerJs() {
        RNContainerActivity activity = openScreen(CAR_DETAIL);
        TQNativeTools tools = reactContext().getNativeModule(TQNativeTools.class);
        assertEquals("release", tools.getConstants().get("packageMode"));
        assertEquals("mallapp", tools.getConstants().get("appScheme"));

        JsCallback login = new JsCallback();
        // Each action code is asked with null params; the answers are read only after settling.
        tools.actionEventParamCallback("3", null, login);
        JsCallback city = new JsCallback();
        tools.actionEventParamCallback("4", null, city);
        JsCallback stack = new JsCallback();
        tools.actionEventParamCallback("200", null, stack);
        AppDriver.settle(1);
        assertEquals(0, login.map().get("isLogin"));
        assertEquals("全国", city.map().get("city"));
        assertTrue(String.valueOf(stack.map().get("stackAry")), ((List) stack.map().get("stackAry")).contains("CarDetailScreen"));

        // Storing a province changes the city answer from the nationwide default to the province
        // name without its last character, as the next assertion expects.
        FileStoreProxy.putString("selectedProvince", "浙江省");
        tools.actionEventParamCallback("4", null, city);
        AppDriver.settle(1);
        assertEquals("浙江", city.map().get("city"));

        // A one-element array lets the anonymous Promise hand its value out; the check follows at
        // once, so the headers must be resolved synchronously.
        final Object[] headers = new Object[1];
        tools.getHeadersPromise(new Promise() {
            @Override
            public void resolve(Object value) {
                headers[0] = value;
            }

            @Override
            public void reject(String message) {
                // A rejection stores its message so the failed assertion shows why.
                headers[0] = message;
            }
        });
        assertTrue(String.valueOf(headers[0]), headers[0] instanceof ReadableMap);
    }

    /** The track service, as Android hands it to MainActivity's bindService. */
    static void serveTrackService() {
        // The application has to exist before the service is built against it.
        AppDriver.app();
        TrackService service = Robolectric.buildService(TrackService.class).create().get();
        // Robolectric only connects a bindService call when told which binder to return for that
        // component, so MainActivity's binding receives this service.
        shadowOf(AppDriver.app()).setComponentNameAndServiceForBindService(
                new ComponentName(AppDriver.app(), TrackService.class), service.onBind(null));
    }

    /** The track lines the server received. */
    static List<String> uploadedTracks() {
        List<String> lines = new ArrayList<>();
        for (JSONObject upload : AppDriver.server().collected("track")) {
            // Each track upload holds a trackList array; lines from all uploads are joined in the
            // order the server collected them.
            lines.addAll(upload.getJSONArray("trackList").toJavaList(String.class));
        }
        return lines;
    }

    /** JS event and page tracks are stored and uploaded; an empty trackValue or screenName is rejected. */
    @Test
    public void nativeToolsTrack() {
        serveTrackService();
        openScreen("{\"screenName\":\"OrderDetailScreen\",\"screenParam\":{}}");
        TQNativeTools tools = reactContext().getNativeModule(TQNativeTools.class);
        JavaOnlyMap event = new JavaOnlyMap();
        event.putString("trackValue", "rn_buy_button");
        tools.actionEventListener("102", event, "defaultListener");
        JavaOnlyMap page = new JavaOnlyMap();
        page.putString("screenName", "MyCenterScreen");
        page.putDouble("startTime", 1000);
        tools.actionEventListener("103", page, "defaultListener");
        // Empty maps lack trackValue and screenName; they must add no lines, so the valid click
        // and page view stay the last two.
        tools.actionEventListener("102", new JavaOnlyMap(), "defaultListener");
        tools.actionEventListener("103", new JavaOnlyMap(), "defaultListener");
        AppDriver.settle(62);

        List<String> lines = uploadedTracks();
        assertTrue(lines.toString(), lines.get(lines.size() - 2).matches("1,click,\\d+,rn_buy_button,click,\\d+"));
        // The pattern checks that startTime 1000 is carried into the page view line unchanged.
        assertTrue(lines.toString(), lines.get(lines.size() - 1).matches("1,pv,\\d+,MyCenterScreen,1000,\\d+,.*"));
    }

    /** A login change reaches JS as the loginStateListener device event. */
    @Test
    public void loginChangeEmitsLoginState() {
        openScreen(CAR_DETAIL);
        ReactContext context = reactContext();
        // Posting on the default bus stands in for a real login change; the payload fields are not
        // used by the check.
        EventBus.getDefault().post(new LoginEvent(null, null));
        AppDriver.settle(1);
        // The last JS call recorded on the context must be the device event, with the event name
        // first and the payload map second.
        ReactContext.JSCall last = context.getJSCalls().get(context.getJSCalls().size() - 1);
        assertEquals(DeviceEventManagerModule.RCTDeviceEventEmitter.class, last.module);
        assertEquals("loginStateListener", last.args[0]);
        assertTrue(((ReadableMap) last.args[1]).hasKey("isLogin"));
    }

    /** A JS route with a callback opens the screen, and its navigationPop hands the result back to JS. */
    @Test
    public void routerBridgeRoutesAndPops() {
        openScreen(CAR_DETAIL);
        TQRNRouterBridge bridge = reactContext().getNativeModule(TQRNRouterBridge.class);
        JsCallback result = new JsCallback();
        // The link goes through the bridge rather than AppDriver.open, so the started intent is
        // picked up from the queue with null as the fallback.
        bridge.actionRouteCallback(rnLink("{\"screenName\":\"AddressScreen\",\"screenParam\":{}}"), result);
        RNContainerActivity picker = (RNContainerActivity) startedInOrder(null);

        JavaOnlyMap picked = new JavaOnlyMap();
        picked.putString("address", "杭州");
        // Popping with a result map must finish the picker and deliver that map to the callback
        // given when routing.
        bridge.navigationPop(picked, true, "", false);
        AppDriver.settle(1);
        assertTrue(picker.isFinishing());
        assertEquals("杭州", result.map().get("address"));

        bridge.actionRoute("renbetro://nowhere/at/all");
        // The queue was drained above, so null here means the unknown link started nothing.
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
    }

    /** The QR view draws the value as a picture of the given size; an empty value leaves it blank. */
    @Test
    public void qrCodeViewDrawsValue() {
        Activity activity = openScreen(CAR_DETAIL);
        ReactContext context = reactContext();
        ViewManager manager = viewManager(ReactApplicationDelegate.getInstance().getReactNativeHost().getReactInstanceManager(), "RCQRCodeView");
        // createView needs a themed context that ties the React context to the activity.
        ThemedReactContext themed = new ThemedReactContext((com.facebook.react.bridge.ReactApplicationContext) context, activity);
        ImageView qr = (ImageView) manager.createView(themed);
        JavaOnlyMap props = new JavaOnlyMap();
        props.putInt("size", 200);
        props.putString("value", "https://m.renbetro.example/car/1");
        // Applying a size of 200 must set the view's layout width to 200 and draw a picture.
        manager.updateProperties(qr, props);
        assertNotNull(qr.getDrawable());
        assertEquals(200, qr.getLayoutParams().width);

        ImageView blank = (ImageView) manager.createView(themed);
        JavaOnlyMap empty = new JavaOnlyMap();
        empty.putString("value", "");
        manager.updateProperties(blank, empty);
        assertNull(blank.getDrawable());
    }

    // ---- bundle install and hot update ----

    private static RNVersionDO served() throws Exception {
        // Fetches the same app-config JSON the app reads and returns its hot-update content; each
        // call parses afresh, so one test can change the result without touching the next copy.
        try (InputStream in = new URL(AppDriver.server().url() + "/mall/api/v0.1/simple-configs/app-configs").openStream()) {
            // The \A delimiter makes the whole stream a single token.
            String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            return JSON.parseObject(text, GlobalConfigDO.class).getHotUpdate().getContent();
        }
    }

    private static String installedBundle() {
        // The tests look for a version marker in this text to tell which bundle is on disk.
        return FileUtil.readFile(RNHotPatchCentre.getInstance().getBundlePath());
    }

    /** From the app's start the shipped bundle is installed, then the served patch is applied on the main screen. */
    @Test
    public void startInstallsBundleAndAppliesPatch() {
        Activity activity = AppDriver.follow(AppDriver.launch(), 6);
        // A guide screen may come first; tapping its button moves on to the main screen.
        if (activity instanceof GuideActivity) {
            AppDriver.tap(activity, R.id.btn_go_right_now);
            activity = AppDriver.follow(activity, 6);
        }
        assertTrue(activity instanceof MainActivity);
        AppDriver.settle(3);
        assertEquals(365002, RNHotPatchCentre.getInstance().getSavedBundleVersion());
        assertTrue(installedBundle(), installedBundle().contains("(version 365002)"));
        // Equal paths show the app now loads the installed bundle rather than another file.
        assertEquals(RNHotPatchCentre.getInstance().getBundlePath(), RNHotPatchCentre.getInstance().getBundleFile());
    }

    /** A full bundle is applied when no patch fits; one whose SHA-1 does not match is refused. */
    @Test
    public void fullBundleAppliedAndCorruptRefused() throws Exception {
        AppDriver.app();
        RNHotPatchCentre centre = RNHotPatchCentre.getInstance();
        final boolean[] installed = new boolean[1];
        centre.init(new OnRNInitListener() {
            @Override
            public void onInit() {
                installed[0] = true;
            }
        });
        // Settles up to 50 times until init reports done, so a missing callback fails the assert
        // below instead of hanging.
        for (int i = 0; i < 50 && !installed[0]; i++) {
            AppDriver.settle(1);
        }
        assertEquals(365001, centre.getSavedBundleVersion());

        RNVersionDO corrupt = served();
        RNBundleDO bundle = corrupt.getAndroid().get(0);
        // Patches are cleared so only the full bundle can apply, and its expected SHA-1 is
        // overwritten so the download fails its check.
        bundle.setPatchs(null);
        bundle.setBundleSha1("0000000000000000000000000000000000000000");
        centre.checkUpdate(corrupt);
        AppDriver.settle(3);
        // A refused bundle must leave both the saved version and the file on disk at the shipped
        // bundle.
        assertEquals(365001, centre.getSavedBundleVersion());
        assertTrue(installedBundle().contains("(version 365001)"));

        // A fresh copy is fetched because the previous one was changed; with only patches cleared,
        // the full bundle must install.
        RNVersionDO full = served();
        full.getAndroid().get(0).setPatchs(null);
        centre.checkUpdate(full);
        AppDriver.settle(3);
        assertEquals(365002, centre.getSavedBundleVersion());
        assertTrue(installedBundle().contains("(version 365002)"));
    }
}
