/*
 * Drives the home feed, reserving by phone, the hotline, QR scanning, keyword search, the search
 * result menus and the service grid against the local MallServer. Each test starts from main(),
 * which walks launch and the first-run guide and waits for the feed. It then acts on views of
 * screens that AppDriver started, or of rows built fresh from the feed adapter. Started intents
 * are consumed from the Robolectric queue, so helpers such as assertCarTabOpened and dialed drain
 * it in order. The server answers on other threads, so results are waited for with until or
 * AppDriver.eventually rather than read at once.
 */
package com.renbetro.mall.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renbetro.mall.AppDriver;
import com.renbetro.mall.R;
import com.renbetro.mall.app.util.SchemeUtils;
import com.renbetro.mall.car.CarSelectParamCentre;
import com.renbetro.mall.car.entity.CarItemDO;
import com.renbetro.mall.main.activity.BarScanActivity;
import com.renbetro.mall.main.activity.GuideActivity;
import com.renbetro.mall.main.activity.MainActivity;
import com.renbetro.mall.main.activity.MultiPicSelectActivity;
import com.renbetro.mall.main.activity.SearchActivity;
import com.renbetro.mall.main.activity.SearchResultActivity;
import com.renbetro.mall.mine.fragment.AlertFragment;
import com.renbetro.mall.server.MallServer;
import com.renbetro.mall.service.ServiceFragment;
import com.tortebex.framework.barcode.CodeUtils;
import com.tortebex.framework.persistence.filestore.FileStoreProxy;
import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshGridView;
import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Home and search: the home feed, reserving by phone, the hotline, QR scan and keyword search. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    static {
        // Called once when the class is loaded, ahead of every test; the returned value is
        // discarded.
        AppDriver.server();
    }

    // ---- home feed ----

    @Test
    public void homeFeedShowsEveryRowStyleTheServerSends() {
        // main() returns only once the feed has rows, so the adapter is filled here.
        Activity main = main();
        ListAdapter rows = homeList(main).getAdapter();
        Set<Integer> styles = new HashSet<>();
        // Collects each row's view type; duplicates fold into the set, so only which styles appear
        // is compared, not how many rows each has.
        for (int i = 0; i < rows.getCount(); i++) {
            styles.add(rows.getItemViewType(i));
        }
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
                31, 32, 33, 34, 35, 36, 40, 41, 100)), styles);
        // the server's hot cars come as a titled car grid, the preview-only topic stays out
        assertEquals("热销车型", text(row(main, 100), R.id.tv_item_home_title));
        assertEquals("比亚迪秦PLUS DM-i 2023款 55KM 领先型", text(row(main, 12), R.id.tv_home_car_title));
        // The activity row's timer text starts with a fixed countdown prefix; only the prefix is
        // checked, since the remaining time changes.
        assertTrue(text(row(main, 5), R.id.tv_market_activity_started_to_end_time).startsWith("距离活动结束还剩"));
    }

    @Test
    public void aTapOnARowOpensItsActionUrl() {
        Activity main = main();
        // The navigation row's grid; its first cell carries the link in the trailing note.
        ViewGroup navigation = (ViewGroup) row(main, 3).findViewById(R.id.grd_un_scroll);
        navigation.getChildAt(0).performClick();   // 新能源: renbetro://mall/itemList?param={"tag":"新能源"}
        AppDriver.settle(1);
        assertCarTabOpened();
        // The link's JSON param lands in CarSelectParamCentre, which the car tab reads.
        assertEquals("新能源", CarSelectParamCentre.getInstance().getParams().optString("tag"));
    }

    @Test
    public void pullToRefreshReloadsTheFeedForThePreviewEnvironment() {
        Activity main = main();
        assertFalse(titles(main).contains("预览专题"));
        // Switches the app to the preview environment before the pull, so the reload fetches the
        // preview feed.
        FileStoreProxy.putBoolean("isPreview", true);
        pull(main.findViewById(R.id.lv_refresh_list));
        // The preview-only topic title appears only after the reload's reply arrives.
        until(() -> titles(main).contains("预览专题"));
    }

    // ---- reserve by phone ----

    @Test
    public void aPhoneNumberIsReservedOnTheServer() {
        View register = row(main(), 4);
        // Counting first and reading entry before avoids depending on reserves made earlier
        // against the same server.
        int before = server().collected("reserve").size();
        ((EditText) register.findViewById(R.id.et_phone_num)).setText(" 13912345678 ");
        register.findViewById(R.id.iv_book_car).performClick();
        until(() -> server().collected("reserve").size() > before);
        assertEquals("13912345678", server().collected("reserve").get(before).getString("phoneNum"));
        until(() -> "预约成功，我们会尽快与您联系~".equals(toast()));
    }

    @Test
    public void emptyShortOrRefusedNumbersAreNotReserved() {
        View register = row(main(), 4);
        int before = server().collected("reserve").size();
        EditText phone = register.findViewById(R.id.et_phone_num);
        // A blank number and a seven-digit number are both stopped in the app with toasts, before
        // any request.
        phone.setText("  ");
        register.findViewById(R.id.iv_book_car).performClick();
        assertEquals("请输入手机号码~", toast());
        phone.setText("1391234");
        register.findViewById(R.id.iv_book_car).performClick();
        assertEquals("手机号码为11位，请重新输入", toast());
        // eleven characters pass the app's check; the server refuses them and its message shows
        phone.setText("23912345678");
        register.findViewById(R.id.iv_book_car).performClick();
        until(() -> "手机号格式不正确".equals(toast()));
        // None of the three tries reached the reserve list.
        assertEquals(before, server().collected("reserve").size());

        // The row's link to all cars opens the car tab as well.
        register.findViewById(R.id.tv_select_all_car).performClick();
        assertCarTabOpened();
    }

    // ---- hotline ----

    @Test
    public void thePhoneButtonDialsTheConfiguredHotline() {
        Activity main = main();
        // With the permission already granted, the tap dials without asking.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppDriver.tap(main, R.id.frl_home_phone);
        // the global config's hotline (seed 4000000000) replaces the built-in number
        assertEquals("tel:4000000000", dialed());
    }

    @Test
    public void aRefusedPermissionDialsNothing() {
        Activity main = main();
        AppDriver.tap(main, R.id.frl_home_phone);
        // The tap without the permission asks for it; the test hands the denied answer back with
        // request code 1000.
        main.onRequestPermissionsResult(1000, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("授权拒绝", toast());
        // The denial is shown as a toast and no call intent is started.
        assertEquals(null, dialed());
    }

    @Test
    public void theHotlineAndPhoneCallRoutesDial() {
        main();
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The customer-service route dials the built-in service number; the phoneCall route dials
        // the number in its JSON param.
        AppDriver.open("renbetro://im/customServiceConv");
        assertEquals("tel:" + Constant.servicePhone, dialed());
        AppDriver.open("renbetro://mall/phoneCall?param=" + Uri.encode("{\"phoneNum\":\"95588\"}"));
        assertEquals("tel:95588", dialed());
    }

    // ---- scan ----

    @Test
    public void aQrPictureFromTheGalleryIsRoutedInTheApp() throws Exception {
        Activity scan = openScanner();
        // Encodes an in-app link as a 300 by 300 QR image, so decoding it should route inside the
        // app.
        scanPicture(scan, CodeUtils.createImage("renbetro://mall/itemList?param=" + Uri.encode("{\"brand\":\"丰田\"}"), 300, 300, null));
        assertCarTabOpened();
        assertEquals("丰田", CarSelectParamCentre.getInstance().getParams().optString("brand"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void otherCodesGoToTheSystemAndUnreadablePicturesAlert() throws Exception {
        Activity scan = openScanner();
        // A link the app does not route goes to the system as an ACTION_VIEW intent with the same
        // data.
        scanPicture(scan, CodeUtils.createImage("market://details?id=x", 300, 300, null));
        Intent view = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=x", view.getDataString());

        scan = openScanner();
        // A blank bitmap holds no code, so the scanner stays open and shows an AlertFragment.
        scanPicture(scan, Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        assertFalse(scan.isFinishing());
        assertTrue(((android.support.v4.app.FragmentActivity) scan).getSupportFragmentManager().getFragments()
                .stream().anyMatch(f -> f instanceof AlertFragment));
    }

    // ---- keyword search ----

    @Test
    public void aKeywordOpensTheCarTabAndIsKeptInTheHistory() {
        Activity search = openSearch();
        EditText input = search.findViewById(R.id.et_search_input);
        // The input's hint is the server's hot word; the server sends two hot tags.
        assertEquals("朗逸", String.valueOf(input.getHint()));
        ViewGroup hot = search.findViewById(R.id.flw_hot_search);
        assertEquals(2, hot.getChildCount());

        input.setText(" SUV ");
        // Enter submits the input; the spaces around the keyword are trimmed before it reaches the
        // car tab.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertCarTabOpened();
        assertEquals("SUV", CarSelectParamCentre.getInstance().getParams().optString("keyword"));

        search = openSearch();
        ViewGroup history = search.findViewById(R.id.flw_history_search);
        // The new search opens with the kept keyword as its only history entry.
        until(() -> history.getChildCount() == 1);
        assertEquals("SUV", text(history.getChildAt(0), R.id.tv_search_tag));
        // Clears the keyword first, so the history tap alone must set it again.
        CarSelectParamCentre.getInstance().setKeyword("", 0);
        history.getChildAt(0).performClick();
        assertCarTabOpened();
        assertEquals("SUV", CarSelectParamCentre.getInstance().getParams().optString("keyword"));
        AppDriver.tap(search, R.id.tv_history_search_delete);
        // Deleting the history hides the whole history block, the tag layout's parent.
        until(() -> ((View) history.getParent()).getVisibility() == View.GONE);
    }

    @Test
    public void anEmptySearchOpensTheHotWordAndHotTagsOpenTheirLinks() {
        Activity search = openSearch();
        EditText input = search.findViewById(R.id.et_search_input);
        // An empty input searches the hint's hot word.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertCarTabOpened();
        assertEquals("朗逸", CarSelectParamCentre.getInstance().getParams().optString("keyword"));

        ViewGroup hot = search.findViewById(R.id.flw_hot_search);
        // The hot tags open their own links; this one sets a brand rather than a keyword.
        hot.getChildAt(1).performClick();   // 丰田
        AppDriver.settle(1);
        assertCarTabOpened();
        assertEquals("丰田", CarSelectParamCentre.getInstance().getParams().optString("brand"));
    }

    // ---- search result screen ----

    @Test
    public void theSearchResultMenusNarrowItsOwnList() {
        // The link starts the search result screen, which is started from the recorded intent.
        SchemeUtils.handleUrl(main(), "renbetro://mall/itemList?param=" + Uri.encode("{\"tag\":\"新能源\"}"));
        Activity result = AppDriver.start(shadowOf(AppDriver.app()).getNextStartedActivity());
        ListView cars = ((PullToRefreshListView) result.findViewById(R.id.lv_refresh_list)).getRefreshableView();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) result.findViewById(R.id.menu_search)).getChildAt(0);
        // The result list is loaded from the link's tag, so three cars show.
        AppDriver.eventually("[比亚迪秦PLUS, 丰田卡罗拉, 比亚迪宋Pro]", () -> carNames(cars));

        ListView brands = result.findViewById(R.id.lv_list);
        ListView series = result.findViewById(R.id.lv_car_series);
        until(() -> brands.getCount() == 4);   // the hot brands, then 比亚迪, 大众, 丰田
        // The first tab opens the brand menu; position 1 is the first brand after the hot brands
        // entry.
        tabs.getChildAt(0).performClick();
        brands.performItemClick(null, 1, 1);
        assertEquals("比亚迪", text(result.findViewById(R.id.ll_car_series), R.id.tv_car_series_brand));
        // The series list leads with its no-limit entry, then the brand's series.
        assertEquals(3, series.getCount());   // 不限车系, 秦, 宋
        series.performItemClick(null, 1, 1);
        AppDriver.eventually("[比亚迪秦PLUS]", () -> carNames(cars));
        // The first tab's label shows the picked series.
        assertEquals("秦", tabText(tabs, 0));
        tabs.getChildAt(0).performClick();
        // Position 0, the no-limit series, widens the list to every car of the brand and puts the
        // tab back to its default label.
        series.performItemClick(null, 0, 0);
        AppDriver.eventually("[比亚迪秦PLUS, 比亚迪宋Pro]", () -> carNames(cars));
        assertEquals("品牌", tabText(tabs, 0));

        tabs.getChildAt(2).performClick();
        GridView prices = result.findViewById(R.id.grd_payment_price);
        until(() -> prices.getCount() == 4);   // 不限, 1万以内, 1-2万, 2万以上
        // Position 2 is the second price range; it narrows the list to a single car, and the third
        // tab shows that range.
        prices.performItemClick(null, 2, 2);
        AppDriver.eventually("[比亚迪宋Pro]", () -> carNames(cars));
        assertEquals("1-2万", tabText(tabs, 2));
    }

    // ---- service grid ----

    @Test
    public void theServiceGridShowsThePluginsAndATapOpensItsLink() {
        FragmentActivity main = (FragmentActivity) main();
        ServiceFragment grid = new ServiceFragment();
        // commitNow attaches the fragment at once, so its view exists on the next line.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, grid).commitNow();
        GridView cells = (GridView) ((PullToRefreshGridView) grid.getView().findViewById(R.id.grd_service)).getRefreshableView();
        AppDriver.eventually(Arrays.asList("违章查询", "违章缴费", "保养", "新能源"), () -> {
            List<String> names = new ArrayList<>();
            for (int i = 0; i < cells.getChildCount(); i++) {
                names.add(text(cells.getChildAt(i), R.id.tv_service_item));
            }
            return names;
        });
        // Drops intents already started (such as by main()), so the next intent read comes from
        // the cell tap.
        shadowOf(AppDriver.app()).clearNextStartedActivities();
        cells.performItemClick(cells.getChildAt(3), 3, 3);
        Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        // The result screen receives the cell's link, percent-encoded, as its data.
        assertEquals("renbetro://mall/itemList?param=%7B%22tag%22%3A%22%E6%96%B0%E8%83%BD%E6%BA%90%22%7D", next.getDataString());
    }

    // ---- helpers ----

    private static MallServer server() {
        return AppDriver.server();
    }

    /** From the launcher to the main screen, through the first-run guide, with the home feed loaded. */
    static Activity main() {
        // Follows the screens started from the launcher, passing 6 to AppDriver.follow as its
        // bound.
        Activity activity = AppDriver.follow(AppDriver.launch(), 6);
        if (activity instanceof GuideActivity) {
            // On a first run the guide comes first; its button leads on, which is waited for
            // before following again.
            AppDriver.tap(activity, R.id.btn_go_right_now);
            until(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
            activity = AppDriver.follow(activity, 2);
        }
        assertTrue(activity instanceof MainActivity);
        ListView list = homeList(activity);
        // Waits until the feed adapter has rows, so callers can read rows at once.
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return activity;
    }

    static ListView homeList(Activity main) {
        return ((PullToRefreshListView) main.findViewById(R.id.lv_refresh_list)).getRefreshableView();
    }

    /** The home row of the style, built by the feed's adapter as the list builds it. */
    static View row(Activity main, int style) {
        ListView list = homeList(main);
        // Takes the first position whose view type matches the style.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == style) {
                // A null convertView makes the adapter build a fresh row, detached from the list.
                View row = list.getAdapter().getView(i, null, list);
                // Measures at the list's exact width with free height, then lays the row out, so
                // its child views get sizes and positions before taps or lookups.
                row.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                row.layout(0, 0, list.getWidth(), row.getMeasuredHeight());
                return row;
            }
        }
        // No row of that style fails the test.
        throw new AssertionError("no row of style " + style);
    }

    static String text(View root, int id) {
        // String.valueOf turns a null text into "null" rather than throwing.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    static Activity openScanner() {
        Activity main = main();
        // With camera and storage granted up front, the scan tap starts the scanner without a
        // permission prompt.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.tap(main, R.id.frl_home_scan);
        Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(BarScanActivity.class.getName(), next.getComponent().getClassName());
        return AppDriver.start(next);
    }

    /** Picks the picture in the gallery, as the picker hands it back to the scanner. */
    static void scanPicture(Activity scan, Bitmap picture) throws Exception {
        AppDriver.tap(scan, R.id.tv_bar_scan_gallery);
        // The picker is read from the scan screen's own queue, because the scanner starts it for a
        // result.
        Intent pick = shadowOf(scan).getNextStartedActivity();
        assertEquals(MultiPicSelectActivity.class.getName(), pick.getComponent().getClassName());
        File file = File.createTempFile("qrcode", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Written as a full-quality PNG to a temporary file, whose path stands in for the
            // picked image.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(file.getPath()));
        // Answers the picker intent with RESULT_OK and the path list under select_result, as the
        // picker returns it; the settle lets the decode and routing run.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        AppDriver.settle(1);
    }

    static Activity openSearch() {
        Activity main = main();
        AppDriver.tap(main, R.id.et_home_search);
        Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        Activity search = AppDriver.start(next);
        ViewGroup hot = search.findViewById(R.id.flw_hot_search);
        // Waits for the hot tags, so callers can rely on the server's search data being loaded.
        until(() -> hot.getChildCount() > 0);
        return search;
    }

    /** The first word of each car's name, in the list's order. */
    static List<String> carNames(ListView cars) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cars.getAdapter().getCount(); i++) {
            // Items of any other type are skipped.
            if (cars.getAdapter().getItem(i) instanceof CarItemDO) {
                // The name is split on spaces; the car titled 比亚迪秦PLUS DM-i 2023款 55KM 领先型 yields
                // 比亚迪秦PLUS.
                names.add(((CarItemDO) cars.getAdapter().getItem(i)).getName().split(" ")[0]);
            }
        }
        return names;
    }

    /** The text of a drop-down menu's tab. */
    static String tabText(ViewGroup tabs, int index) {
        // Each tab is a view group whose first child is its label.
        return String.valueOf(((TextView) ((ViewGroup) tabs.getChildAt(index)).getChildAt(0)).getText());
    }

    /** The titles of the home rows (style 100). */
    static List<String> titles(Activity main) {
        List<String> titles = new ArrayList<>();
        ListView list = homeList(main);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 100) {
                // Each matching row is built fresh by the adapter to read its title.
                titles.add(text(list.getAdapter().getView(i, null, list), R.id.tv_item_home_title));
            }
        }
        return titles;
    }

    /** A finger pulls the list down from its top and lets go. */
    static void pull(View list) {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 100, then moves from 120 to 700 in steps of 20 (30 moves),
        // with the event time rising with y. It lifts at 700 at 800 ms, a 600 px drag in all.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 700; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 100, 700, 0));
        AppDriver.settle(1);
    }

    /** The number the app dialed last (null when none), from the activities it started. */
    static String dialed() {
        String number = null;
        Intent next;
        // Drains the whole queue, so checks after this start with nothing pending.
        while ((next = shadowOf(AppDriver.app()).getNextStartedActivity()) != null) {
            // the newest comes first
            if (number == null && Intent.ACTION_CALL.equals(next.getAction())) {
                number = next.getDataString();
            }
        }
        return number;
    }

    static void assertCarTabOpened() {
        // Consumes exactly one started intent: the car tab is MainActivity opened at position 1.
        // The -1 default makes a missing extra fail.
        Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra(MainActivity.EXTRA_POSITION, -1));
    }

    /** The text of the toast the app showed last (the app's toasts carry their own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // The text is read from the framework's tvToast view inside the toast; null when no toast
        // has been shown.
        return toast == null ? null : text(toast.getView(), com.tortebex.framework.core.R.id.tvToast);
    }

    /** Runs the app until the condition holds (the server answers on other threads in real time). */
    static void until(BooleanSupplier condition) {
        // Up to 100 rounds, each running queued work and then sleeping 50 ms, so the wait is at
        // least about 5 seconds before giving up.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            AppDriver.settle(1);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag rather than dropping it; the loop keeps going.
                Thread.currentThread().interrupt();
            }
        }
        // Checks the condition one last time, so a timeout fails the test.
        assertTrue(condition.getAsBoolean());
    }
}
