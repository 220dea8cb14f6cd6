/*
 * Shows a pull-to-refresh list of cars that match the current search conditions and pages through
 * the results. A SearchModeEvent from the event bus changes the JSON search parameters and
 * restarts at page 0, pull-to-refresh also restarts at page 0, and load-more asks for the next
 * page while hasMore holds. Each of these paths ends in performSearch, which hands searchParams
 * and pageIndex to SearchController. The answer comes back as a CarListEvent, which sets the page,
 * hasMore and the adapter data and switches between the content and empty states. Events reach the
 * fragment only between onResume and onPause, while it is registered on the bus.
 */
package com.renbetro.mall.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshBase;
import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiMultiStatusFragment;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.main.SearchController;
import com.renbetro.mall.main.adapter.CarListAdapter;
import com.renbetro.mall.car.entity.CarBrandDO;
import com.renbetro.mall.car.entity.PriceDO;
import com.renbetro.mall.main.event.CarListEvent;
import com.renbetro.mall.main.event.SearchModeEvent;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按照搜索条件，显示搜搜结果列表
 *
 */
public class SelectResultFragment extends TaoqiMultiStatusFragment implements PullToRefreshBase.OnRefreshListener,
        PullToRefreshListView.LoadMoreListener {

    @BindView(R.id.lv_refresh_list)
    PullToRefreshListView plvSearch;
    @Inject
    SearchController searchController;
    /**
     * Created by the first SearchModeEvent and then edited in place, so conditions from earlier
     * events stay in force until a later event removes or overwrites them.
     */
    JSONObject searchParams;
    /**
     * Zero-based page sent with each search. Refresh and condition changes set it back to 0,
     * load-more raises it, and a CarListEvent overwrites it with the page it reports.
     */
    int pageIndex;
    /**
     * Comes from the last non-empty result. It gates onLoadMore and is mirrored into
     * setLoadMoreEnable.
     */
    boolean hasMore;
    @Inject
    LoginController loginController;

    CarListAdapter adapter;

    private void setupListView() {
        adapter = new CarListAdapter(getActivity());
        ((ListView) plvSearch.getRefreshableView()).setAdapter(adapter);
        plvSearch.setOnRefreshListener(this);
        plvSearch.setLoadMoreListener(this);
    }

    private void performSearch() {
        searchController.search(searchParams, pageIndex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_refresh_listview;
    }

    public void showKeywordSearch() {
        EventBus.getDefault().post(new SearchModeEvent().setMode(SearchModeEvent.SearchMode.keyword));
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        performSearch();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        performSearch();
    }

    @Override
    public void onLoadMore() {
        // Example: with pageIndex 2 and hasMore true the next request is for page 3; once hasMore
        // is false the call does nothing.
        if (hasMore) {
            ++pageIndex;
            performSearch();
        }
    }

    public void onEventMainThread(CarListEvent event) {
        // A null or empty list ends paging; on the first page it shows the empty state, otherwise
        // the list already shown is kept.
        if (event.carList == null || event.carList.size() == 0) {
            // If a load-more page comes back empty, pageIndex keeps its incremented value, for
            // example 3. The empty state then stays hidden, because only page 0 shows it.
            hasMore = false;
            plvSearch.onRefreshComplete();
            plvSearch.setLoadMoreEnable(false);
            if (pageIndex == 0) {
                showEmpty();
            }
        } else {
            showContent();
            // The page number from the event replaces the local one, so later load-more requests
            // continue from the page the event reports.
            pageIndex = event.getPage();
            hasMore = event.hasMore();
            adapter.setData(event.carList, pageIndex);
            plvSearch.onRefreshComplete();
            plvSearch.setLoadMoreEnable(hasMore);
        }
    }

    /**
     * 该方法接收搜索的坚持条件改变之后的通知事件，改变条件和参数，并开始调用搜索
     *
     * @param event 搜索的改变事件
     */
    public void onEventMainThread(SearchModeEvent event) {
        // Any change of conditions starts again from page 0.
        pageIndex = 0;
        if (searchParams == null) {
            searchParams = new JSONObject();
        }
        try {
            if (event.getMode() != null) {
                switch (event.getMode()) {
                    case brand:
                        // Picking a brand drops any typed keyword. A null brand clears brand,
                        // series and keyword together, while type, name, tag and the price bounds
                        // stay as they were.
                        if (event.getBrand() != null) {
                            searchParams.put("brand", event.getBrand().getName());
                            searchParams.remove("keyword");
                        } else {
                            searchParams.remove("brand");
                            searchParams.remove("series");
                            searchParams.remove("keyword");
                        }
                        break;
                    case series:
                        searchParams.remove("keyword");
                        // The name 不限车系 is sent as an empty series string instead of removing the
                        // key. A chosen series also drops the keyword and, when the event carries
                        // a brand, writes that brand as well.
                        String series = "不限车系".equals(event.getSeries().getName()) ? "" : event.getSeries().getName();
                        searchParams.put("series", series);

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
                        PriceDO downPayment = event.getDownPayment();
                        if (downPayment != null) {
                            // When both bounds are 0, the price range is cleared. Otherwise both
                            // are written as given; for example, lower 3 and upper 5 send exactly
                            // 3 and 5. A null PriceDO leaves the range unchanged.
                            if (0 == downPayment.getUpper() && 0 == downPayment.getLower()) {
                                searchParams.remove("upper");
                                searchParams.remove("lower");
                            } else {
                                searchParams.put("lower", downPayment.getLower());
                                searchParams.put("upper", downPayment.getUpper());
                            }
                        }
                        break;
                    case keyword:
                        // Keyword searches are flagged as manual and carry a userId. It is the
                        // logged-in user's id when isLogin is true, and otherwise the id from
                        // getUser.
                        searchParams.put("keyword", event.getKeyword());
                        searchParams.put("manual", true);
                        try {
                            if (loginController.isLogin()) {
                                searchParams.put("userId", loginController.getCurrentUser().getUserId());
                            } else {
                                searchParams.put("userId", loginController.getUser().getUserId());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading state shows until the CarListEvent handler switches to content or empty.
        showLoading();
        performSearch();
    }

    @Override
    public void onPause() {
        // Unregistering here stops CarListEvent and SearchModeEvent delivery while the fragment is
        // paused. The isRegistered checks keep onResume and onPause from registering twice or
        // unregistering when the fragment is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and listeners are set up before the keyword-mode event is posted and before
        // the first search result can arrive.
        setupListView();
        showKeywordSearch();
        ActionEventUtil.onEvent(getActivity(), "130000");
    }
}
