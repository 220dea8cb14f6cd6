package com.renbetro.mall.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renbetro.mall.AppDriver;
import com.renbetro.mall.R;
import com.renbetro.mall.car.activity.CarDetailActivity;
import com.renbetro.mall.car.entity.CarItemDO;
import com.renbetro.mall.car.entity.CarOperateDO;
import com.renbetro.mall.car.fragment.SelectCarFragment;
import com.renbetro.mall.car.fragment.SelectResultFragment;
import com.renbetro.mall.find.FindFragment;
import com.renbetro.mall.login.LoginActivity;
import com.renbetro.mall.login.presenter.UserLoginPresenter;
import com.renbetro.mall.login.view.IUserLoginView;
import com.renbetro.mall.react.RNContainerActivity;
import com.tortebex.framework.persistence.database.DaoFactory;
import com.tortebex.framework.ui.widgets.flingswape.SwipeFlingAdapterView;
import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;

import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class CarJobsTest {

    static {
        AppDriver.server();
    }

    /** Delivers a route as a VIEW intent and starts the page it opens (the newest started intent). */
    static Activity route(String link) {
        AppDriver.open(link);
        Intent routed = shadowOf(AppDriver.app()).getNextStartedActivity();
        // Drains the rest of the queue, so later checks of started activities see only what comes
        // after this route.
        while (shadowOf(AppDriver.app()).getNextStartedActivity() != null) {
        }
        return AppDriver.start(routed);
    }

    static String param(String json) throws Exception {
        // Encodes the JSON as one query value, so braces, quotes and non-ASCII text survive; for
        // example {"id":3} becomes %7B%22id%22%3A3%7D.
        return "?param=" + URLEncoder.encode(json, "UTF-8");
    }

    /** The car tab opened by the list route with the given filters. */
    static SelectCarFragment carList(String filters) throws Exception {
        Activity main = route("renbetro://mall/itemList" + param(filters));
        // The list route lands on a FragmentActivity whose car tab fragment carries the tag
        // main_tab_1.
        return (SelectCarFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("main_tab_1");
    }

    static List<String> texts(View root, int id) {
        // Gathers the texts of visible TextViews with that id in depth-first order, so the order
        // matches the order on screen.
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    static void collect(View v, int id, List<String> out) {
        // An invisible view hides its whole subtree, so its children are skipped as well.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() == id && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The cars the result list holds, in order. */
    static List<String> shownCars(SelectCarFragment tab) {
        // Reads rows from the adapter rather than from laid-out views, so rows off screen count
        // too.
        ListView list = ((PullToRefreshListView) tab.getView().findViewById(R.id.lv_refresh_list)).getRefreshableView();
        List<String> names = new ArrayList<>();
        // Header and footer rows are skipped: with one header, one footer and a count of 6,
        // positions 1 to 4 are read.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            names.add(((CarItemDO) list.getItemAtPosition(i)).getName());
        }
        return names;
    }

    static void login(String phone) {
        AppDriver.launch();
        // A proxy whose every method returns null stands in for the login screen, so the presenter
        // runs with no activity.
        IUserLoginView view = (IUserLoginView) Proxy.newProxyInstance(IUserLoginView.class.getClassLoader(),
                new Class[]{IUserLoginView.class}, (p, m, a) -> null);
        UserLoginPresenter presenter = new UserLoginPresenter(view);
        // The server is shared by every test in the JVM, so a number that already has a code
        // reuses it instead of asking again.
        if (AppDriver.server().smsCode(phone) == null) {
            presenter.sendVerifyCode(phone);
            AppDriver.settle(2);
        }
        // Three seconds let the login response store the user before the caller starts a screen.
        presenter.login(phone, AppDriver.server().smsCode(phone));
        AppDriver.settle(3);
    }

    static Activity carDetail(int id) {
        // The detail screen takes the car id as an int extra named id.
        return AppDriver.start(new Intent(AppDriver.app(), CarDetailActivity.class).putExtra("id", id));
    }

    static WebView webView(Activity page) {
        // Takes the first WebView found depth-first under the decor view.
        return find(page.getWindow().getDecorView(), WebView.class);
    }

    /** The web page navigates to a link, as the WebView hands it to the page's client. */
    static void pageNavigates(Activity page, String url) {
        WebView view = webView(page);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
        AppDriver.settle(3);
    }

    @SuppressWarnings("unchecked")
    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void clickItem(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            // Builds each row fresh from the adapter with no recycled view, so rows that are not
            // laid out can still be matched.
            View row = list.getAdapter().getView(i, null, list);
            // The three ids cover the brand list, the hot-brand grid and the sort list, so one
            // helper serves all three pickers.
            if (texts(row, R.id.tv_brand_menu_name).contains(text) || texts(row, R.id.tv_hot_brand).contains(text)
                    || texts(row, R.id.tv_sort_name).contains(text)) {
                // The row's position is passed as its id as well; after the click, three seconds
                // let the filtered list reload.
                list.performItemClick(row, i, i);
                AppDriver.settle(3);
                return;
            }
        }
        // Fails the test when no row carries the text instead of silently clicking nothing.
        throw new AssertionError(text + " not in the list");
    }

    @Test
    public void carListRouteShowsTheFilteredSortedCars() throws Exception {
        // Brand and sort filters together: only that brand's two cars, in the order the sort
        // gives.
        SelectCarFragment tab = carList("{\"brand\":\"丰田\",\"sortType\":\"2\"}");
        assertEquals(Arrays.asList("丰田卡罗拉 2023款 双擎 精英版", "丰田凯美瑞 2023款 2.0G 豪华版"), shownCars(tab));
        // The condition chips fill in after background work, so this polls; lists are compared by
        // their string form.
        AppDriver.eventually(Arrays.asList("丰田", "首付最低"), () -> texts(tab.getView(), R.id.tv_select_result_condition));
        assertEquals(Arrays.asList("为您找到2辆车"), texts(tab.getView(), R.id.tv_total_car));
    }

    @Test
    public void filtersThatMatchNoCarShowTheEmptyState() throws Exception {
        // A filter set that no server car meets.
        SelectCarFragment tab = carList("{\"tag\":\"新能源\",\"deliveryDaysType\":\"1\",\"lower\":2000000,\"upper\":60000000}");
        AppDriver.settle(2);
        assertEquals(0, shownCars(tab).size());
        // The total line is hidden in the empty state, and collect skips invisible views, so it
        // yields no text.
        assertTrue(texts(tab.getView(), R.id.tv_total_car).isEmpty());
    }

    @Test
    public void pagesLoadOnAndAChipClearsItsFilter() throws Exception {
        SelectCarFragment tab = carList("{\"tag\":\"新能源\"}");
        // Only three cars carry the tag, all on the first page.
        assertEquals(3, shownCars(tab).size());
        // tapping the tag chip drops the filter: the first page of all six cars, then the rest
        ViewGroup chips = tab.getView().findViewById(R.id.ftl_select_result);
        // The first chip is the tag filter; tapping it drops the filter and reloads the first page
        // of all six cars, four of them.
        chips.getChildAt(0).performClick();
        AppDriver.settle(3);
        assertEquals(4, shownCars(tab).size());
        SelectResultFragment result = (SelectResultFragment) tab.getChildFragmentManager().findFragmentById(R.id.frl_search_result);
        // Calls the load-more callback directly instead of scrolling to the last row; the second
        // page adds the remaining two, giving six.
        result.onLoadMore();
        AppDriver.settle(3);
        assertEquals(6, shownCars(tab).size());
    }

    @Test
    public void brandPickerFiltersTheList() throws Exception {
        SelectCarFragment tab = carList("{}");
        // The brand menu is a child fragment holding both the full brand list and the hot-brand
        // grid.
        View brands = tab.getChildFragmentManager().findFragmentById(R.id.frl_menu_brand).getView();
        clickItem((AdapterView<?>) brands.findViewById(R.id.lv_list), "比亚迪");
        assertEquals(Arrays.asList("比亚迪秦PLUS DM-i 2023款 55KM 领先型", "比亚迪宋Pro DM-i 2023款 110KM 旗舰型"), shownCars(tab));
        clickItem((AdapterView<?>) brands.findViewById(R.id.grd_hot_car_brand), "丰田");
        // Choosing from the grid replaces the list's brand, so the first condition chip and the
        // two rows change to the new brand.
        assertEquals("丰田", texts(tab.getView(), R.id.tv_select_result_condition).get(0));
        assertEquals(2, shownCars(tab).size());
    }

    @Test
    public void regionPickerLimitsTheListToTheProvince() throws Exception {
        SelectCarFragment tab = carList("{}");
        tab.getView().findViewById(R.id.tv_select_location).performClick();
        // The location tap starts the province picker as its own activity, which follow starts and
        // returns.
        Activity select = AppDriver.follow(tab.getActivity(), 2);
        AdapterView<?> provinces = select.findViewById(R.id.country_lvcountry);
        // The unrestricted picker lists six provinces.
        assertEquals(6, provinces.getCount());
        clickItem(provinces, "广东省");
        // Picking a province finishes the picker and writes the choice back to the tab, which
        // reloads with three cars.
        assertTrue(select.isFinishing());
        assertEquals("广东省", ((TextView) tab.getView().findViewById(R.id.tv_select_location)).getText().toString());
        assertEquals(3, shownCars(tab).size());
    }

    @Test
    public void aWebPageGetsTheProvincesOfItsCarBack() throws Exception {
        login("13800000001");
        Activity detail = carDetail(3);
        // Clears earlier started intents so that the next one taken is the picker started by the
        // city link.
        shadowOf(AppDriver.app()).clearNextStartedActivities();
        // With type 1 and itemId 3 the picker lists only three provinces, fewer than the six of
        // the unrestricted picker.
        pageNavigates(detail, "renbetro://mall/city" + param("{\"type\":1,\"itemId\":3,\"jsMethod\":\"onCity\"}"));
        Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        Activity select = AppDriver.start(next);
        AdapterView<?> provinces = select.findViewById(R.id.country_lvcountry);
        assertEquals(3, provinces.getCount());
        clickItem(provinces, "浙江省");
        // The choice returns to the page as a javascript: URL calling the jsMethod named in the
        // link, with the province in its arguments.
        String js = shadowOf(webView(detail)).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:onCity(") && js.contains("浙江省"));
    }

    @Test
    public void itemDetailRouteOpensTheNativeDetailScreen() throws Exception {
        Activity detail = route("renbetro://mall/itemDetail" + param("{\"id\":3}"));
        // This route opens the React Native container rather than CarDetailActivity; the screen
        // name and its params travel as JSON in the param extra.
        assertTrue(detail instanceof RNContainerActivity);
        JSONObject args = new JSONObject(detail.getIntent().getStringExtra("param"));
        assertEquals("CarDetailScreen", args.getString("screenName"));
        assertEquals(3, args.getJSONObject("screenParam").getInt("id"));
    }

    @Test
    public void carDetailPageLoadsTheDetailWithTheUser() throws Exception {
        login("13800000001");
        Activity detail = carDetail(3);
        // The loaded URL combines the server URL, the car id and the signed-in user's id, which
        // the test expects to be 10001 for this number.
        assertEquals(AppDriver.server().url() + "/mallcms/dist/product-detail.html?id=3&userId=10001",
                shadowOf(webView(detail)).getLastLoadedUrl());
    }

    @Test
    public void followThenUnfollowFromTheDetailTitle() throws Exception {
        login("13800000001");
        Activity detail = carDetail(3);
        // This link makes the page add a follow button to the title bar; like 0 starts it
        // unfollowed.
        pageNavigates(detail, "renbetro://mall/webview/cardetail/btn" + param("{\"carId\":3,\"like\":0,\"shareJsMethod\":\"share\",\"likeJsMethod\":\"like\"}"));
        ViewGroup title = (ViewGroup) detail.findViewById(R.id.baselayout_title);
        // The button is the first child of the title bar's last child.
        View follow = ((ViewGroup) title.getChildAt(title.getChildCount() - 1)).getChildAt(0);
        follow.performClick();
        AppDriver.settle(3);
        // A successful follow calls likeSuccess on the page and marks the button selected; a
        // second tap clears the selection.
        assertEquals("javascript:likeSuccess()", shadowOf(webView(detail)).getLastLoadedUrl());
        assertTrue(follow.isSelected());
        follow.performClick();
        AppDriver.settle(3);
        assertTrue(!follow.isSelected());
    }

    @Test
    public void followWhenLoggedOutOpensTheLogin() throws Exception {
        // Launching only sets up the application; no login happens, so the follow tap has no user.
        AppDriver.launch();
        Activity detail = carDetail(3);
        pageNavigates(detail, "renbetro://mall/webview/cardetail/btn" + param("{\"carId\":3,\"like\":0,\"shareJsMethod\":\"share\",\"likeJsMethod\":\"like\"}"));
        ViewGroup title = (ViewGroup) detail.findViewById(R.id.baselayout_title);
        // Clears earlier started intents so that the next one taken is the one started by the tap.
        shadowOf(AppDriver.app()).clearNextStartedActivities();
        ((ViewGroup) title.getChildAt(title.getChildCount() - 1)).getChildAt(0).performClick();
        AppDriver.settle(2);
        assertEquals(LoginActivity.class.getName(), shadowOf(AppDriver.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void swipeCardsLoadAndALikeIsUploadedOnce() throws Exception {
        // The car list is used only to get a main activity to host the card fragment.
        FragmentActivity main = carList("{}").getActivity();
        FindFragment cards = new FindFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, cards).commitNow();
        // The first card shown is polled for until the cards request returns.
        AppDriver.eventually(Arrays.asList("大众朗逸 2023款 1.5L 自动舒适版"), () -> texts(
                ((SwipeFlingAdapterView) cards.getView().findViewById(R.id.swipe_view)).getSelectedView(), R.id.tv_swipe_card_name));
        cards.getView().findViewById(R.id.btn_find_like).performClick();
        AppDriver.settle(1);
        // leaving the tab uploads the like, which leaves the local store
        main.getSupportFragmentManager().beginTransaction().hide(cards).commitNow();
        // Polls until the liked-car rows in the local database reach zero, that is, until the
        // upload has finished.
        AppDriver.eventually(0, () -> DaoFactory.getInstance(main).getBaseDAO().findAll(CarOperateDO.class).size());
        FindFragment again = new FindFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, again).commitNow();
        // A fresh card fragment shows a different car first after the like has been uploaded.
        AppDriver.eventually(Arrays.asList("大众速腾 2023款 280TSI 豪华版"), () -> texts(
                ((SwipeFlingAdapterView) again.getView().findViewById(R.id.swipe_view)).getSelectedView(), R.id.tv_swipe_card_name));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery insert decodes the saved PNG
    public void qrPosterEncodesTheShortUrlAndSaves() throws Exception {
        login("13800000002");
        Activity detail = carDetail(1);
        // The QR link carries the car, the lease plan and the delivery amount; the app opens the
        // poster as a fragment tagged with its class name.
        pageNavigates(detail, "renbetro://mall/createQRCode" + param("{\"carItem\":{\"id\":1,\"name\":\"大众朗逸 2023款 紧凑型车\",\"carTypeName\":\"紧凑型车\"},"
                + "\"deliveryAmount\":300000,\"skuId\":1001,\"curLeasePlan\":{\"id\":101,\"itemId\":1,\"month\":36,\"downPayment\":1000000,\"monthlyPayment\":299000}}"));
        View poster = ((FragmentActivity) detail).getSupportFragmentManager()
                .findFragmentByTag("com.renbetro.mall.order.fragment.OrderBarCodeFragment").getView();
        // The test expects the title to be the car name with the car-type text cut off, trailing
        // space kept.
        assertEquals("大众朗逸 2023款 ", ((TextView) poster.findViewById(R.id.tv_order_barcode_title)).getText().toString());
        Bitmap qr = ((BitmapDrawable) ((ImageView) poster.findViewById(R.id.iv_order_barcode_barcode)).getDrawable()).getBitmap();
        // Copies the poster's pixels so that ZXing can decode the QR image back to its text.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The code holds a short link on the server's /s/ path.
        assertTrue(code, code.startsWith(AppDriver.server().url() + "/s/"));
        // The write permission is granted before the save tap, since saving writes to external
        // storage.
        shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        poster.findViewById(R.id.tv_order_barcode_save).performClick();
        AppDriver.settle(3);
        // The last broadcast has to be the media-scan request, and the file it names has to be
        // non-empty.
        Intent scan = shadowOf(AppDriver.app()).getBroadcastIntents().get(shadowOf(AppDriver.app()).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertTrue(new java.io.File(scan.getData().getPath()).length() > 0);
    }
}
