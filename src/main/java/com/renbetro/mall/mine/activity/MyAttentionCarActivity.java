/*
 * Shows the user's followed cars in a pull-to-refresh list, paged through
 * MineController.loadAttentionCars. The page and hasMore fields are shared by the refresh,
 * load-more and retry handlers and by onEventMainThread. That handler takes each
 * AttentionCarEvent, appends its cars to CarListAdapter and decides whether more pages may load.
 */
package com.renbetro.mall.mine.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshBase;
import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiMultiStatusActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.car.adapter.CarListAdapter;
import com.renbetro.mall.mine.MineController;
import com.renbetro.mall.mine.event.AttentionCarEvent;

import javax.inject.Inject;

/**
 * @Description :我的关注
 */
public class MyAttentionCarActivity extends TaoqiMultiStatusActivity implements PullToRefreshBase.OnRefreshListener
        , PullToRefreshListView.LoadMoreListener {
    @BindView(R.id.lv_refresh_list)
    PullToRefreshListView lvCar;

    @Inject
    MineController mineController;

    CarListAdapter carAdapter;
    /**
     * Zero-based page index that starts at 0. It is raised before a load-more request and rolled
     * back if that page comes back empty.
     */
    int page;
    boolean hasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_refresh_listview);
        ActionEventUtil.onEvent(this, "160200");
        if (titleBar != null) {
            titleBar.setTitle(R.string.title_my_attention);
        }

        showLoading();
        initListView();
        requestCars();
    }

    @Override
    public void onRefresh() {
        page = 0;
        requestCars();
    }

    @Override
    public void onLoadMore() {
        // Does nothing once the last result reported no more pages, so page cannot move past the
        // end.
        if (hasMore) {
            page++;
            requestCars();
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Re-requests the current page without changing it.
        requestCars();
    }

    private void initListView() {
        ListView lv = lvCar.getRefreshableView();
        carAdapter = new CarListAdapter(this);
        lv.setAdapter(carAdapter);
        lvCar.setOnRefreshListener(this);
        lvCar.setLoadMoreListener(this);
    }

    private void requestCars() {
        mineController.loadAttentionCars(page);
    }

    public void onEventMainThread(AttentionCarEvent event) {
        lvCar.onRefreshComplete();
        if (event.cars == null || event.cars.size() == 0) {
            // An empty first page shows the empty view. An empty later page undoes the increment:
            // a load-more from page 1 to 2 that returns nothing leaves page at 1.
            if (page == 0) {
                showEmpty();
            } else {
                page--;
            }
            hasMore = false;
            lvCar.setLoadMoreEnable(false);
            return;
        }
        hideStatus();
        // The page comes from the event rather than from the value sent with the request.
        page = event.getPage();
        hasMore = event.hasMore();
        carAdapter.appendItems(event.cars, page);
        lvCar.setLoadMoreEnable(hasMore);

    }
}
