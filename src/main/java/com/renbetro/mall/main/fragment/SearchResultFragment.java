/*
 * Shows a paged, pull-to-refresh list of cars matching search criteria held in one JSON object. On
 * view creation it reads the host activity's intent and turns a "searchKey" extra or a URI "param"
 * query into a SearchModeEvent posted on EventBus. onEventMainThread(SearchModeEvent) edits
 * searchParams, resets page to 0 and asks SearchController for results. Results arrive as a
 * CarListEvent, which appends cars, updates page and hasMore and switches between the loading,
 * list and empty states. Refresh restarts at page 0, load-more advances only while hasMore holds,
 * and retry repeats the current request.
 */
package com.renbetro.mall.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshBase;
import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiMultiStatusFragment;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.main.SearchController;
import com.renbetro.mall.car.adapter.CarListAdapter;
import com.renbetro.mall.car.entity.CarBrandDO;
import com.renbetro.mall.car.entity.PriceDO;
import com.renbetro.mall.main.event.CarListEvent;
import com.renbetro.mall.main.event.SearchModeEvent;

import de.greenrobot.event.EventBus;

import java.net.URLDecoder;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultFragment extends TaoqiMultiStatusFragment implements
        PullToRefreshBase.OnRefreshListener,
        PullToRefreshListView.LoadMoreListener {

    /**
     * These fields are package-private, not private, so SearchResultFragment$$InjectAdapter in
     * this package can assign them.
     */
    @Inject
    SearchController searchController;
    @Inject
    LoginController loginController;
    @BindView(R.id.lv_refresh_list) PullToRefreshListView plvSearch;

    /**
     * These are the criteria sent with every request. searchParams stays null until the intent URI
     * parses or the first SearchModeEvent creates an empty object. page is the zero-based page
     * last requested or shown, and hasMore comes from the latest non-empty result.
     */
    JSONObject searchParams;
    CarListAdapter adapter;
    int page;
    boolean hasMore;

    @Override
    protected int getContentLayoutId() {
        return R.layout.view_refresh_listview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so both controllers are already set when the base
        // class's onCreate runs.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and listeners are set up before the intent is handled, so they exist before
        // any search the intent starts.
        setupList();
        handleSearchIntent();
        ActionEventUtil.onEvent(getActivity(), "130000");
    }

    @Override
    public void onRefresh() {
        page = 0;
        requestSearch();
    }

    @Override
    public void onLoadMore() {
        if (hasMore) {
            // page moves forward before the request. If that page comes back empty, the
            // CarListEvent handler steps it back.
            page++;
            requestSearch();
        }
    }

    @Override
    protected void onRetry() {
        // Retry reuses the current criteria and page unchanged.
        super.onRetry();
        requestSearch();
    }

    private void setupList() {
        adapter = new CarListAdapter(getActivity());
        ((ListView) plvSearch.getRefreshableView()).setAdapter(adapter);
        plvSearch.setOnRefreshListener(this);
        plvSearch.setLoadMoreListener(this);
    }

    /**
     * A non-empty searchKey wins over URI data. For example, an intent carrying both posts only a
     * keyword event. With a URI, a failure to parse "param" is printed and searchParams keeps its
     * old value, but an event is still posted so a search runs. With neither, nothing is posted.
     */
    public void handleSearchIntent() {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                String searchKey = intent.getStringExtra("searchKey");
                if (StringUtils.isNotEmpty(searchKey)) {
                    EventBus.getDefault().post(new SearchModeEvent()
                            .setSearchMode(SearchModeEvent.SearchMode.keyword)
                            .setKeyword(searchKey));
                } else {
                    Uri uri = intent.getData();
                    if (uri != null) {
                        try {
                            // The "param" query value is URL-decoded and parsed as a JSON object
                            // that becomes the whole criteria set.
                            searchParams = new JSONObject(URLDecoder.decode(uri.getQueryParameter("param")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // No mode or value is set on this event here. If its mode is null, the
                        // handler leaves searchParams as parsed and only resets page and searches.
                        EventBus.getDefault().post(new SearchModeEvent());
                    }
                }
            }
        }
    }

    private void requestSearch() {
        searchController.search(searchParams, page);
    }


    /**
     * Each event changes one criterion and leaves the others in place, so filters build up across
     * successive events.
     */
    public void onEventMainThread(SearchModeEvent event) {

        if (searchParams == null) {
            searchParams = new JSONObject();
        }

        // A JSONException from put skips the rest of this event's changes, but the request below
        // still goes out.
        try {
            if (event.getSearchMode() != null) {
                switch (event.getSearchMode()) {
                    case brand:
                        // Choosing a brand drops any typed keyword. A null brand clears both brand
                        // and series.
                        if (event.getBrand() != null) {
                            searchParams.put("brand", event.getBrand().getName());
                            searchParams.remove("keyword");
                        } else {
                            searchParams.remove("brand");
                            searchParams.remove("series");
                        }
                        break;
                    case series:
                        searchParams.remove("keyword");
                        // A series named exactly by this literal is sent as an empty string. For
                        // example, picking it under brand B sends "series": "" with "brand": B.
                        String seriesName = "不限车系".equals(event.getSeries().getName()) ? "" : event.getSeries().getName();
                        searchParams.put("series", seriesName);
                        CarBrandDO brandDO = event.getBrand();
                        if (brandDO != null) {
                            searchParams.put("brand", brandDO.getName());
                        }
                        break;
                    case type:
                        searchParams.put("type", event.getType());
                        break;
                    case name:
                        searchParams.put("name", event.getName());
                        break;
                    case tag:
                        searchParams.put("tag", event.getTag());
                        break;
                    case downPayment:
                        PriceDO priceDO = event.getPrice();
                        if (priceDO != null) {
                            // Lower and upper both 0 remove the price range. Any other pair sends
                            // both bounds, so lower 0 with upper 10 still sends "lower": 0.
                            if (0 == priceDO.getUpper() && 0 == priceDO.getLower()) {
                                searchParams.remove("upper");
                                searchParams.remove("lower");
                            } else {
                                searchParams.put("lower", priceDO.getLower());
                                searchParams.put("upper", priceDO.getUpper());
                            }
                        }
                        break;
                    case keyword:
                        searchParams.put("keyword", event.getKeyword());
                        // 手动搜索
                        searchParams.put("manual", true);

                        try {
                            // When logged in, userId comes from getCurrentUser, otherwise from
                            // getUser. Any exception only leaves userId out, and the keyword and
                            // manual flag stay set.
                            if (loginController.isLogin()) {// 已经登入
                                searchParams.put("userId", loginController.getCurrentUser().getUserId());
                            } else {
                                searchParams.put("userId", loginController.getUser().getUserId());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // New criteria start again from the first page.
        page = 0;
        // Every event, including one with no mode, shows loading and requests the first page.
        showLoading();
        requestSearch();
    }

    public void onEventMainThread(CarListEvent event) {
        // A null or empty list leaves hasMore and the adapter untouched. On the first page it shows
        // the empty state; on a later one page steps back, so the next load-more asks for it again.
        if (event.carList != null && event.carList.size() != 0) {
            hideStatus();
            // page is taken from the event rather than the local counter, and that same page
            // number is passed to appendItems.
            page = event.getPage();
            hasMore = event.hasMore();
            adapter.appendItems(event.carList, page);
            plvSearch.onRefreshComplete();
            // Load-more stays enabled only while the latest result reports more pages.
            plvSearch.setLoadMoreEnable(hasMore);
        } else {
            // The refresh indicator is stopped in both branches, so an empty result does not leave
            // it spinning.
            plvSearch.onRefreshComplete();
            if (page == 0) {
                showEmpty();
            } else {
                page--;
            }
        }
    }
}
