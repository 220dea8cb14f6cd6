package com.renbetro.mall.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.renbetro.mall.AppDriver;
import com.renbetro.mall.R;
import com.renbetro.mall.main.activity.MainActivity;
import com.renbetro.mall.mine.fragment.ShareFragment;
import com.renbetro.mall.react.ReactApplicationDelegate;
import com.renbetro.mall.router.Router;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareStatsJobsTest {

    static {
        AppDriver.server();
    }

    @After
    public void releaseHost() {
        ReactApplicationDelegate.getInstance().release();
    }

    /** The main screen, reached from the launcher as a first-run user does. */
    static Activity main() {
        Activity activity = AppDriver.follow(AppDriver.launch(), 6);
        if (!(activity instanceof MainActivity)) {
            AppDriver.tap(activity, R.id.btn_go_right_now);
            activity = AppDriver.follow(activity, 6);
        }
        return activity;
    }

    static String link(String route, String param) {
        return "renbetro://mall/" + route + "?param=" + Uri.encode(param);
    }

    static List<JSONObject> collected(String kind) {
        return AppDriver.server().collected(kind);
    }

    // ---- J68 share panel ----

    /** J68: the share panel of a seed car loads its share info, shares to WeChat and reports the share. */
    @Test
    public void sharePanelSharesCarToWechat() {
        Activity main = main();
        int before = collected("share").size();
        Router.route(main, link("share", "{\"itemId\":\"1\"}"));
        AppDriver.settle(2);
        DialogFragment panel = (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(ShareFragment.class.getSimpleName());
        panel.getView().findViewById(R.id.tv_share_to_wechat).performClick();
        AppDriver.follow(main, 3);
        AppDriver.settle(2);
        List<JSONObject> shares = collected("share");
        assertEquals(before + 1, shares.size());
        JSONObject share = shares.get(before);
        assertEquals(1, share.getIntValue("shareCh"));
        assertEquals(1, share.getIntValue("carItemId"));
    }

    /** A car with no share info shares nothing. */
    @Test
    public void sharePanelWithoutShareInfo() {
        Activity main = main();
        int before = collected("share").size();
        Router.route(main, link("share", "{\"itemId\":\"999999\"}"));
        AppDriver.settle(2);
        DialogFragment panel = (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(ShareFragment.class.getSimpleName());
        panel.getView().findViewById(R.id.tv_share_to_wechat).performClick();
        AppDriver.settle(2);
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
        assertEquals(before, collected("share").size());
    }

    // ---- J67 quick WeChat share ----

    /** J67: the WeChat Moments route shares the page's link and reports it with channel 2. */
    @Test
    public void timelineRouteSharesAndReports() {
        Activity main = main();
        int before = collected("share").size();
        Router.route(main, link("share/wechat/timeLine",
                "{\"title\":\"t\",\"content\":\"c\",\"url\":\"https://m.renbetro.example/1\",\"shareId\":77}"));
        AppDriver.follow(main, 3);
        AppDriver.settle(2);
        List<JSONObject> shares = collected("share");
        assertEquals(before + 1, shares.size());
        assertEquals(77, shares.get(before).getIntValue("id"));
        assertEquals(2, shares.get(before).getIntValue("shareCh"));
    }

    // ---- J73 error logs ----

    /** J73: a web error sent by route is recorded, then uploaded when the main screen starts again. */
    @Test
    public void webErrorRecordedThenUploaded() {
        Activity main = main();
        int before = collected("error").size();
        Router.route(main, link("error/log", "{\"type\":2,\"content\":\"script failed\"}"));
        AppDriver.settle(2);
        assertEquals(before, collected("error").size());
        AppDriver.start(new android.content.Intent(AppDriver.app(), MainActivity.class));
        AppDriver.settle(2);
        List<JSONObject> errors = collected("error");
        JSONObject error = errors.get(errors.size() - 1);
        assertEquals(2, error.getIntValue("type"));
        assertEquals("script failed", error.getString("content"));
    }
}
