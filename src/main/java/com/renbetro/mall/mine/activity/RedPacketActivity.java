/*
 * Lists the user's red packets in a pull-to-refresh list, paged through
 * MineController.loadRedPackets, with a title-bar icon that places a phone call. The page and
 * hasMore fields are shared by the refresh, load-more and retry handlers and by onEventMainThread.
 * That handler takes each RedPacketListEvent, passes the packets to RedPacketAdapter and turns
 * load-more on or off according to the event.
 */
package com.renbetro.mall.mine.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshBase;
import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiMultiStatusActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.mine.MineController;
import com.renbetro.mall.mine.adapter.RedPacketAdapter;
import com.renbetro.mall.mine.event.RedPacketListEvent;

import javax.inject.Inject;

public class RedPacketActivity extends TaoqiMultiStatusActivity implements PullToRefreshBase.OnRefreshListener, PullToRefreshListView.LoadMoreListener {
    @Inject
    MineController mineController;
    @BindView(R.id.lv_refresh_list)
    PullToRefreshListView lvListView;
    RedPacketAdapter adapter;
    /**
     * Zero-based page index. Refresh resets it, load-more advances it, and a non-empty result
     * overwrites it with the event's page.
     */
    int page;
    boolean hasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_refresh_listview);
        ActionEventUtil.onEvent(this, "161700");
        initTitleBar2();
        initListView();
        showLoading();
        requestRedPackets();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // The loading state is shown again before the current page is re-requested.
        showLoading();
        requestRedPackets();
    }

    @Override
    protected int[] getStatusLayoutIds() {
        // Replaces the default empty view with the red-packet layout.
        return new int[]{R.layout.view_empty_red_packet};
    }

    @Override
    public void onRefresh() {
        page = 0;
        requestRedPackets();
    }

    @Override
    public void onLoadMore() {
        // page rises on every call with no hasMore check; further calls are held off only by
        // setLoadMoreEnable in onEventMainThread.
        page++;
        requestRedPackets();
    }

    private void initTitleBar2() {
        if (titleBar != null) {
            titleBar.setTitle(R.string.title_my_red_packet);
            titleBar.getIvRight().setVisibility(View.VISIBLE);
            titleBar.getIvRight().setImageResource(R.mipmap.icon_zixun);
            titleBar.getIvRight().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the icon dials this fixed number through AppUtils.callPhone, with
                    // the activity as context.
                    AppUtils.callPhone(RedPacketActivity.this, "10000000000");
                }
            });
        }
    }

    private void initListView() {
        ListView lv = lvListView.getRefreshableView();
        lv.setBackgroundColor(getResources().getColor(R.color.color_f5f5f9));
        // A transparent divider leaves only empty spacing between packets on the grey background.
        lv.setDivider(new ColorDrawable(Color.TRANSPARENT));
        // The gap is 14 density-independent pixels converted to pixels, so a density of 2.0 gives
        // 28. The same value serves as the divider height and the top padding.
        int padding = (int) (getResources().getDisplayMetrics().density * 14);
        lv.setDividerHeight(padding);
        // With clipping off, the top padding scrolls away with the items instead of staying as a
        // fixed strip.
        lv.setClipToPadding(false);
        lv.setPadding(0,padding,0,0);
        adapter = new RedPacketAdapter();
        lv.setAdapter(adapter);
        lvListView.setOnRefreshListener(this);
        lvListView.setLoadMoreListener(this);
    }

    private void requestRedPackets() {
        mineController.loadRedPackets(page);
    }

    public void onEventMainThread(RedPacketListEvent event) {
        lvListView.onRefreshComplete();
        // An empty result on page 0 shows the empty view in place of the list.
        if (event.redPackets == null || event.redPackets.size() == 0) {
            if (page == 0) {
                showEmpty();
            } else {
                // Step back so the next load-more asks for the same page again.
                page--;
            }
        } else {
            hideStatus();
            // Page and hasMore are taken from the event, and load-more stays enabled only while
            // hasMore is true.
            page = event.getPage();
            hasMore = event.hasMore();
            adapter.updatePackets(event.redPackets, page);
            lvListView.setLoadMoreEnable(hasMore);
        }
    }

}
