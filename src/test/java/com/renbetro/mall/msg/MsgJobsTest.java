/*
 * Robolectric tests that drive the mall app the way a user and the platform would, through its
 * launcher, deep links, MiPush broadcasts and IM deliveries, then read the results off views,
 * toasts, broadcasts and the records the server collected. The private helpers build each step:
 * main reaches the main screen, replay runs the screens the app asked for, push and pushJson
 * inject MiPush broadcasts, and rows and texts turn lists into comparable strings. Tests share
 * Robolectric's started-activity queue and broadcast list; replay drains the queue, so a test that
 * reads it first leaves replay nothing to run. Asynchronous results are polled with eventually,
 * not read once.
 */
package com.renbetro.mall.msg;

import static com.renbetro.mall.AppDriver.eventually;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.renbetro.mall.AppDriver;
import com.renbetro.mall.R;
import com.renbetro.mall.app.IMPushMessageReceiver;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.main.InitDataController;

import de.greenrobot.event.EventBus;
import com.renbetro.mall.main.activity.GuideActivity;
import com.renbetro.mall.main.activity.MainActivity;
import com.renbetro.mall.main.activity.SchemeHandlerActivity;
import com.renbetro.push.MarsdaemonManager;
import com.tortebex.framework.marsdaemon.Receiver1;
import com.tortebex.framework.marsdaemon.Receiver2;
import com.tortebex.framework.marsdaemon.Service2;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.push.service.XMPushService;

import io.rong.imkit.TaoqiIM;
import io.rong.push.notification.PushMessageReceiver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** Messages, IM and push jobs, driven through the app against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MsgJobsTest {

    static {
        // Runs once, when the class is initialised and before any test method; the returned value
        // is not kept.
        AppDriver.server();
    }

    /** The app from the launcher to its main screen, as a first-run user gets there. */
    private static MainActivity main() {
        // Screens are followed one hop at a time because the launcher may pass through a guide
        // screen before main.
        Activity activity = AppDriver.launch();
        boolean tapped = false;
        // Bounded at 40 rounds; if main is never reached, the cast on the return line throws
        // ClassCastException instead of the loop running forever.
        for (int i = 0; i < 40 && !(activity instanceof MainActivity); i++) {
            // The guide button is tapped at most once; a guide screen seen again is only followed.
            if (activity instanceof GuideActivity && !tapped) {
                AppDriver.tap(activity, R.id.btn_go_right_now);
                tapped = true;
            }
            activity = AppDriver.follow(activity, 2);
            pause();
        }
        AppDriver.settle(3);
        return (MainActivity) activity;
    }

    /** Real time for the app's background work (HTTP to the replacement server) on a busy machine. */
    private static void pause() {
        try {
            // Sleeps in real time rather than advancing the looper, so the app's network threads
            // actually run; 40 rounds can add up to about four seconds.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared, so callers can
            // still see it.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Runs the screens the app started, oldest first, as Android does: the running main screen
     * (singleTask) takes a later intent for it through onNewIntent.
     */
    private static Activity replay(Activity from) {
        AppDriver.settle(3);
        List<Intent> started = new ArrayList<>();
        // Drains the whole queue; inserting each intent at index 0 reverses the drain order, e.g.
        // drained C, B, A becomes A, B, C.
        for (Intent next; (next = shadowOf(AppDriver.app()).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        Activity current = from;
        for (Intent next : started) {
            // Only a MainActivity intent arriving while MainActivity is current takes the
            // onNewIntent path; any other intent starts a new screen.
            if (current instanceof MainActivity && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(current, next);
                AppDriver.settle(3);
            } else {
                // The new screen becomes current, so later intents are checked against it and not
                // against the screen passed in.
                current = AppDriver.start(next);
            }
        }
        return current;
    }

    /** The messages tab of the main screen, as the user taps it. */
    private static ListView msgTab(MainActivity main) {
        AppDriver.tap(main, R.id.tv_main_tab_msg);
        AppDriver.settle(2);
        return (ListView) main.findViewById(R.id.lv_msg_category);
    }

    /** The user the app runs as (the virtual user of this device, or the logged-in one). */
    private static UserDO currentUser() {
        // The fragment is never attached to a screen; it only receives the injected fields so the
        // test can reach the account manager through the app's own bean component.
        MsgFragment holder = new MsgFragment();
        MallApp.getBeanComponent().inject(holder);
        return holder.msgController.accountManager.getCurrentUser();
    }

    /** A new process: the app's once-per-process IM connection is not made yet. */
    private static void newProcess() throws Exception {
        // Reflection is needed because the field is private; the static field is set on a null
        // target.
        Field instance = InitDataController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Once the field is null, the next caller of the controller's singleton finds none set, as
        // in a freshly started process.
        instance.set(null, null);
    }

    /** What the system reports while the main screen is the user's foreground task. */
    private static void mainInForeground() {
        // Only baseActivity is filled; the shadow then reports this single task as the running
        // task list.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(AppDriver.app(), MainActivity.class);
        ActivityManager am = (ActivityManager) AppDriver.app().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
    }

    /**
     * A MiPush message as the platform delivers it: the SDK's broadcast to the app's package (its notification
     * arrived, or clicked), the app's JSON in the message's "content" extra.
     */
    private static void push(String content, boolean clicked) {
        // The app's JSON travels under the "content" key of the message's extras, the same key the
        // SDK message carries.
        Map<String, String> extra = new HashMap<>();
        extra.put("content", content);
        // The clicked flag picks the action and is also put in the extras, so one helper covers
        // both arrival and click; setPackage limits delivery to this app's receivers.
        AppDriver.app().sendBroadcast(new Intent(clicked ? "com.xiaomi.mipush.RECEIVE_MESSAGE" : "com.xiaomi.mipush.MESSAGE_ARRIVED")
                .setPackage(AppDriver.app().getPackageName())
                .putExtra(com.xiaomi.mipush.sdk.PushMessageReceiver.EXTRA_MESSAGE, new MiPushMessage(extra))
                .putExtra(com.xiaomi.mipush.sdk.PushMessageReceiver.EXTRA_CLICKED, clicked));
        AppDriver.settle(3);
    }

    /**
     * Builds the app's push payload; the title is derived from the id, e.g. messageId 2 gives
     * "t2".
     */
    private static String pushJson(int messageId, String category, String actionUrl) {
        JSONObject jo = new JSONObject();
        jo.put("messageId", messageId);
        jo.put("categoryCode", category);
        jo.put("title", "t" + messageId);
        jo.put("actionUrl", actionUrl);
        return jo.toJSONString();
    }

    /** The last launcher badge the app set (BADGE_COUNT_UPDATE on this launcher), or null. */
    private static Integer launcherBadge() {
        // Stays null when no badge broadcast was sent, which tests assert with assertNull.
        Integer count = null;
        for (Intent i : shadowOf(AppDriver.app()).getBroadcastIntents()) {
            // Every sent broadcast is scanned and later matches overwrite earlier ones, so the
            // last badge set wins; a matching broadcast without the extra yields -1.
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())) {
                count = i.getIntExtra("badge_count", -1);
            }
        }
        return count;
    }

    private static String tabBadge(Activity main) {
        TextView badge = (TextView) main.findViewById(R.id.tv_main_msg_badge);
        // A hidden badge reads as "", so tests can compare "no badge" and a count with one string
        // assertion.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /** Each row of a list as the user reads it: its visible texts, "|" after each, rows on lines. */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        // A newline goes before every row but the first, e.g. three rows give "a|1|\nb|\nc|" with
        // no trailing newline.
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing a null convertView makes the adapter build a fresh view for each row.
            out.append(i == 0 ? "" : "\n").append(texts(adapter.getView(i, null, list)));
        }
        return out.toString();
    }

    private static String texts(View v) {
        // An invisible or gone view contributes nothing, and neither do any of its children.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Subclasses of TextView such as buttons count as text too; a TextView's children are not
        // visited.
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        // Children are walked depth-first in layout order; a view that is neither text nor a group
        // yields "".
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static void tapRow(ListView list, int position) {
        // The row's position is also passed as its id; the click goes through the list's
        // item-click listener as a tap would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AppDriver.settle(3);
    }

    @Test
    public void messageTabShowsUnreadCountsAndReadingAListClearsThem() {
        final MainActivity main = main();
        final ListView categories = msgTab(main);
        // Two categories start with one unread each, and the tab badge shows their sum, 2.
        eventually("系统消息|1|\n订单消息|\n活动消息|1|", () -> rows(categories));
        eventually("2", () -> tabBadge(main));

        tapRow(categories, 0);
        // Opening the first category shows its message, clears that category's count and lowers
        // the tab badge from 2 to 1.
        eventually("欢迎使用|2024-03-01 09:00:00|欢迎来到这里，选一辆喜欢的车吧。|",
                () -> rows((ListView) main.findViewById(R.id.lv_system_msg)));
        eventually("系统消息|\n订单消息|\n活动消息|1|", () -> rows(categories));
        eventually("1", () -> tabBadge(main));

        // Back from the message list to main, then the third category, after which no counts and
        // no badge remain.
        main.onBackPressed();
        tapRow(categories, 2);
        eventually("系统消息|\n订单消息|\n活动消息|", () -> rows(categories));
        eventually("", () -> tabBadge(main));
    }

    @Test
    public void aCategoryWithoutMessagesShowsTheEmptyState() {
        final MainActivity main = main();
        final ListView categories = msgTab(main);
        // Waits for the categories to load first; tapping before the adapter has rows would hit no
        // row.
        eventually("系统消息|1|\n订单消息|\n活动消息|1|", () -> rows(categories));
        tapRow(categories, 1);
        final TextView empty = (TextView) main.findViewById(R.id.tv_system_msg_empty);
        eventually("暂无消息|", () -> texts(empty));
        // An empty-state screen still has the list, with no rows.
        assertEquals("", rows((ListView) main.findViewById(R.id.lv_system_msg)));
    }

    @Test
    public void messageRoutesOpenTheMessagesTab() {
        // Both routes must land on main with the messages tab selected and the category list
        // visible.
        for (String link : new String[]{"renbetro://message/systemlist", "renbetro://mall/tab/im"}) {
            Activity screen = replay(AppDriver.open(link));
            assertTrue(link, screen instanceof MainActivity);
            assertTrue(link, screen.findViewById(R.id.tv_main_tab_msg).isSelected());
            assertEquals(link, View.VISIBLE, screen.findViewById(R.id.lv_msg_category).getVisibility());
        }
    }

    @Test
    public void coldLinkStartsMainAndConnectsIm() throws Exception {
        // Without resetting the process state first, the IM connection would already have been
        // made by an earlier test and this check would pass without the link doing anything.
        newProcess();
        Activity screen = replay(AppDriver.open("renbetro://mall/tab/main"));
        assertTrue(screen instanceof MainActivity);
        // the controller stops listening for tokens once TaoqiIM.connect has taken one
        eventually(false, () -> EventBus.getDefault().isRegistered(InitDataController.getInstance()));
    }

    @Test
    public void imNotificationRefreshesUnreadAndAClickOpensMainWithTheBadge() {
        final MainActivity main = main();
        assertEquals("", tabBadge(main));
        // Registered here by the test so the two Rong push actions reach the app's receiver in
        // this run.
        IntentFilter rong = new IntentFilter(PushMessageReceiver.ACTION_MESSAGE_ARRIVED);
        rong.addAction(PushMessageReceiver.ACTION_MESSAGE_CLICKED);
        AppDriver.app().registerReceiver(new IMPushMessageReceiver(), rong);

        // An arrival refreshes the in-app tab badge to 2 but sends no launcher badge, hence the
        // null check.
        TaoqiIM.deliver(false);
        eventually("2", () -> tabBadge(main));
        assertNull(launcherBadge());

        // A click then sets the launcher badge to the same 2 and starts MainActivity.
        TaoqiIM.deliver(true);
        eventually(2, MsgJobsTest::launcherBadge);
        Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pushInForegroundShowsTheToasterAndSetsTheBadge() {
        main();
        // Must come after main() so the app sees its main screen as the foreground task while the
        // push arrives.
        mainInForeground();
        push(pushJson(2, "activity", "renbetro://mall/tab/im"), false);
        eventually("您有一条新消息", ShadowToast::getTextOfLatestToast);
        eventually(2, MsgJobsTest::launcherBadge);
        // In the foreground, the push only shows the toast and sets the badge; no screen is
        // started.
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
    }

    @Test
    public void clickedPushMarksItReadAndOpensItsLink() {
        main();
        push(pushJson(1, "system", "renbetro://mall/tab/im"), true);
        // After the click the launcher badge is 1, one of the two unread messages.
        eventually(1, MsgJobsTest::launcherBadge);
        Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(SchemeHandlerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("renbetro://mall/tab/im", next.getDataString());
        // A clicked push opens its link through the scheme handler instead of showing the toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        final Activity screen = replay(AppDriver.start(next));
        // Once the link's screens run, the system category shows no count while the activity
        // category keeps its 1.
        eventually("系统消息|\n订单消息|\n活动消息|1|", () -> rows((ListView) screen.findViewById(R.id.lv_msg_category)));
    }

    @Test
    public void pushesInTheBackgroundThatCannotBeReadOrHaveNoLinkOpenNothing() {
        MainActivity main = main();
        // Main is not reported as the foreground task yet, so this push shows no toast.
        push(pushJson(2, "activity", "renbetro://mall/tab/im"), false);
        assertNull(ShadowToast.getTextOfLatestToast());
        mainInForeground();
        // Counted here so the two malformed pushes below are checked to add only their own
        // delivery broadcasts, with no badge broadcast from the app.
        int sent = shadowOf(AppDriver.app()).getBroadcastIntents().size();
        push("not json", true);
        push("", false);
        assertEquals("the two deliveries, no notice", sent + 2, shadowOf(AppDriver.app()).getBroadcastIntents().size());
        assertNull(ShadowToast.getTextOfLatestToast());

        // A clicked push with an empty link starts no screen, and both unread counts stay as they
        // were.
        push(pushJson(1, "system", ""), true);
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
        final ListView categories = msgTab(main);
        eventually("系统消息|1|\n订单消息|\n活动消息|1|", () -> rows(categories));
    }

    @Test
    public void mainRegistersThisDeviceForPush() {
        main();
        final long userId = currentUser().getUserId();
        // Polls until the server holds a device record for the user; until then the lambda returns
        // the collected list, which never equals the user id, so polling goes on.
        eventually(userId, () -> device(userId) == null ? AppDriver.server().collected("device") : userId);
        JSONObject device = device(userId);
        assertEquals("android", device.getString("type"));
        assertEquals(String.valueOf(userId), device.getString("pushRealtedId"));
        assertNotNull(device.getString("androidDeviceId"));
    }

    /**
     * If several records match the user, the last one collected is returned; null means none
     * matched.
     */
    private static JSONObject device(long userId) {
        JSONObject device = null;
        for (JSONObject d : AppDriver.server().collected("device")) {
            device = d.getLongValue("userId") == userId ? d : device;
        }
        return device;
    }

    @Test
    public void keepAliveDaemonStartsWithTheAppProcessInItsOwnProcesses() throws Exception {
        // The static flag is cleared first, so the assertion after the attach proves that
        // attaching set it again.
        Field started = MarsdaemonManager.class.getDeclaredField("started");
        started.setAccessible(true);
        started.set(null, false);
        // a process starting: Android attaches the application to its base context
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        // A new MallApp attached to the app's base context stands in for Android starting a
        // process; the method is protected, hence reflection.
        attach.invoke(new MallApp(), AppDriver.app().getBaseContext());
        assertTrue((Boolean) started.get(null));

        Context app = AppDriver.app();
        String pkg = app.getPackageName();
        PackageManager pm = app.getPackageManager();
        // The push service and its receiver run in the ":pushservice" process, and the daemon's
        // service and receiver in ":marsdaemon", as the manifest declares.
        assertEquals(pkg + ":pushservice", pm.getServiceInfo(new ComponentName(app, XMPushService.class), 0).processName);
        assertEquals(pkg + ":pushservice", pm.getReceiverInfo(new ComponentName(app, Receiver1.class), 0).processName);
        assertEquals(pkg + ":marsdaemon", pm.getServiceInfo(new ComponentName(app, Service2.class), 0).processName);
        assertEquals(pkg + ":marsdaemon", pm.getReceiverInfo(new ComponentName(app, Receiver2.class), 0).processName);
    }
}
