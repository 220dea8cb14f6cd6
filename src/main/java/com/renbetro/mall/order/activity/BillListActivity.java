/*
 * Shows bills in a paged pull-to-refresh list. Every load asks OrderController.requestBillList for
 * pageIndex, and the answer arrives as a BillListEvent in onEventMainThread, which takes the page
 * index and hasMore flag from the event and feeds the adapter. Pull-to-refresh restarts at page 0,
 * load-more advances one page only while hasMore is set, and retry reloads the current page.
 */
package com.renbetro.mall.order.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ListView;

import butterknife.BindView;

import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshBase;
import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiMultiStatusActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.order.OrderController;
import com.renbetro.mall.order.adapter.BillListAdapter;
import com.renbetro.mall.order.event.BillListEvent;

import javax.inject.Inject;

public class BillListActivity extends TaoqiMultiStatusActivity
        implements PullToRefreshBase.OnRefreshListener, PullToRefreshListView.LoadMoreListener{

    @BindView(R.id.lv_refresh_list) PullToRefreshListView plvBill;
    @Inject OrderController orderController;

    BillListAdapter adapter;

    /**
     * Page requested by the next load: refresh resets it, load-more increments it, and each
     * non-empty result overwrites it.
     */
    int pageIndex;

    /**
     * Starts false, so load-more does nothing until a non-empty result reports more pages.
     */
    boolean hasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fills orderController before the rest of creation runs.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        ActionEventUtil.onEvent(this, "160500");
        setContentView(R.layout.view_refresh_listview);
        if (titleBar != null) {
            titleBar.setTitle("账单明细");
        }
        initList();
        showLoading();
        loadBills();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadBills();
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        loadBills();
    }

    @Override
    public void onLoadMore() {
        if (hasMore){
            pageIndex++;
            loadBills();
        }
    }

    private void initList(){
        ListView listView = (ListView) plvBill.getRefreshableView();
        listView.setBackgroundColor(getResources().getColor(R.color.color_f5f5f9));
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Divider height and top padding are both 14 dp converted to pixels and truncated: density
        // 2.0 gives 28, density 1.5 gives 21.
        int space = (int)(displayMetrics.density*14);
        listView.setDividerHeight(space);
        // With clipping off, the top padding scrolls along with the items instead of staying as a
        // fixed gap.
        listView.setClipToPadding(false);
        listView.setPadding(0, space, 0,0);
        adapter = new BillListAdapter();
        listView.setAdapter(adapter);
        plvBill.setOnRefreshListener(this);
        plvBill.setLoadMoreListener(this);
    }

    private void loadBills(){
        orderController.requestBillList(pageIndex);
    }

    public void onEventMainThread(BillListEvent event){
        plvBill.onRefreshComplete();
        // A null or empty list shows the empty state for page 0; for a later page it keeps the
        // loaded bills and switches load-more off.
        if (event.billList == null || event.billList.size() == 0){
            if (pageIndex > 0) {
                hasMore = false;
                plvBill.setLoadMoreEnable(false);
            } else {
                showEmpty();
            }
        }else {
            hideStatus();
            // The event's page index replaces the local one, so the next load-more continues from
            // the page actually returned.
            pageIndex = event.getPageIndex();
            hasMore = event.hasMore();
            adapter.updateItems(event.billList, pageIndex);
            plvBill.setLoadMoreEnable(hasMore);
        }
    }
}
