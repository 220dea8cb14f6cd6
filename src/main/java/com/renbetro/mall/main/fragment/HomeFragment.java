/*
 * Home screen: a pull-to-refresh list of home style items loaded by HomePresenter. It has a title
 * bar whose background, icons and search box fade in as the list scrolls, and a one-second tick
 * that drives count-down rows. onCreate injects dependencies and creates both presenters;
 * onViewCreated sets up the list, starts the tick, requests home data and the hot search word, and
 * shows the loading state. The presenter callbacks showHomeStyleItems and showHotSearchWords fill
 * in the results. Scroll callbacks record the visible range and the scroll state, which
 * updateCountDown reads on each tick, and onDestroyView stops the tick.
 */
package com.renbetro.mall.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshBase;
import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiMultiStatusFragment;
import com.renbetro.mall.app.permission.PermissionChecker;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.login.event.VirtualEvent;
import com.renbetro.mall.main.Constant;
import com.renbetro.mall.main.MainController;
import com.renbetro.mall.main.activity.BarScanActivity;
import com.renbetro.mall.main.activity.SearchActivity;
import com.renbetro.mall.main.adapter.HomeAdapter;
import com.renbetro.mall.main.entity.HomeStyleItemDO;
import com.renbetro.mall.main.entity.HotSearchWordDataDO;
import com.renbetro.mall.main.presenter.DefaultSearchKeyPresenter;
import com.renbetro.mall.main.presenter.HomePresenter;
import com.renbetro.mall.main.view.IHomeCountDownView;
import com.renbetro.mall.main.view.impl.IDefaultSearchKeyView;
import com.renbetro.mall.main.view.impl.IHomePageView;
import com.renbetro.mall.router.Router;

import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends TaoqiMultiStatusFragment implements
        AbsListView.OnScrollListener, PullToRefreshBase.OnHeadScrollListener,
        PullToRefreshBase.OnRefreshListener, IDefaultSearchKeyView, IHomePageView {

    @BindView(R.id.et_home_search)
    TextView etSearch;

    @BindView(R.id.lin_home)
    LinearLayout linHome;

    @BindView(R.id.lv_refresh_list)
    PullToRefreshListView plvHome;

    @BindView(R.id.iv_home_phone_light)
    ImageView ivPhoneLight;

    @BindView(R.id.iv_home_phone_dark)
    ImageView ivPhoneDark;

    @BindView(R.id.iv_home_scan_light)
    ImageView ivScanLight;

    @BindView(R.id.iv_home_scan_dark)
    ImageView ivScanDark;

    @BindView(R.id.inc_home_status_bar)
    View viewStatusBar;

    private HomePresenter presenter;
    private DefaultSearchKeyPresenter searchKeyPresenter;
    private HomeAdapter adapter;

    @Inject
    MainController mainController;

    /**
     * firstVisibleItem and visibleItemCount are written by onScroll, and scrollState by
     * onScrollStateChanged; updateCountDown reads all three. tickCount counts completed ticks and
     * is passed to the count-down rows.
     */
    private int firstVisibleItem;
    private int visibleItemCount;
    private int scrollState;
    private int tickCount;

    @SuppressWarnings("deprecation")
    private void updateTitleAlpha(float alpha) {
        try {
            Drawable titleDrawable = getResources().getDrawable(R.drawable.bg_common_title);
            titleDrawable.setAlpha((int) (255 * alpha));
            linHome.setBackground(titleDrawable);

            // mutate keeps this alpha change from reaching other drawables that share the same
            // resource state.
            viewStatusBar.getBackground().mutate().setAlpha((int) (255 * alpha));

            // Each dark and light icon pair always has alphas that sum to 1, so the two
            // cross-fade.
            ivScanDark.setAlpha(alpha);
            ivScanLight.setAlpha(1 - alpha);

            ivPhoneDark.setAlpha(alpha);
            ivPhoneLight.setAlpha(1 - alpha);

            //搜索框背景颜色
            int[] colors = new int[2];
            int white = getResources().getColor(android.R.color.white);
            int lineColor = getResources().getColor(R.color.color_efefef);
            colors[0] = white;
            colors[1] = lineColor;

            int colorStart = (int) (Color.red(colors[0])
                    + (Color.red(colors[1]) - Color.red(colors[0])) * alpha + 0.5);
            int colorGreen = (int) (Color.green(colors[0])
                    + (Color.green(colors[1]) - Color.green(colors[0])) * alpha + 0.5);
            int colorBlue = (int) (Color.blue(colors[0])
                    + (Color.blue(colors[1]) - Color.blue(colors[0])) * alpha + 0.5);

            //设置滑动的颜色
            GradientDrawable integerDrawable = new GradientDrawable();
            integerDrawable.setColor(Color.rgb(colorStart, colorGreen, colorBlue));
            // The 2 dp corner radius is converted to pixels using the display density.
            integerDrawable.setCornerRadius(2 *
                    (getResources().getDisplayMetrics().density));
            etSearch.setBackgroundDrawable(integerDrawable);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The title backgrounds are set before updateTitleAlpha(0f), so the title starts fully
     * transparent. The scroll and refresh listeners are attached only after this initial state.
     */
    private void initListView() {
        ListView lvHomeHome = plvHome.getRefreshableView();

        adapter = new HomeAdapter();
        lvHomeHome.setBackgroundColor(getResources().getColor(android.R.color.white));
        lvHomeHome.setDividerHeight(0);
        lvHomeHome.setAdapter(adapter);
        lvHomeHome.setVerticalScrollBarEnabled(false);
        plvHome.setOnHeadScrollListener(this);

        linHome.setBackground(getResources().getDrawable(R.drawable.bg_common_title));
        viewStatusBar.setBackground(new ColorDrawable(getResources().getColor(android.R.color.white)));

        updateTitleAlpha(0f);

        lvHomeHome.setOnScrollListener(this);
        plvHome.setOnRefreshListener(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void showHomeStyleItems(List<HomeStyleItemDO> items) {
        // The refresh indicator stops for every result. An empty result shows the empty state only
        // if nothing is listed yet, so an empty refresh keeps the items already shown.
        plvHome.onRefreshComplete();
        if (items == null || items.size() == 0) {
            if ( adapter.getCount() == 0 ) {
                showEmpty();
            }
            return;
        }
        hideStatus();
        adapter.setItems(items);
    }

    @Override
    public void showHotSearchWords(HotSearchWordDataDO data) {
        if(data == null){
            return;
        }
        etSearch.setHint(data.getKeyword());
    }

    @Override
    protected void onRetry() {
        super.onRetry();

        requestHomeData();
    }

    private void requestHomeData() {
        presenter.loadHomeData();
    }

    private void requestSearchKey(){
        searchKeyPresenter.loadHotSearchKey();
    }

    /**
     * Each run updates the visible rows and then posts itself again, which makes a self-sustaining
     * one-second loop. It ends when the activity is gone or finishing. tickCount is incremented
     * after the update, so the rows receive 0 on the first tick.
     */
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            updateCountDown();
            scheduleTick();
            tickCount++;
        }
    };

    /**
     * The runnable is posted on the list view; when plvHome is null, nothing is scheduled and the
     * loop stops.
     */
    private void scheduleTick() {
        if (plvHome == null) {
            return;
        }
        plvHome.postDelayed(tickRunnable, 1 * 1000);
    }

    private void updateCountDown() {
        // Skips when no rows are visible, which includes the count being 0 before the first
        // onScroll.
        if (visibleItemCount == 0) {
            return;
        }

        // Rows are updated only while the list is idle, so flings and drags are not disturbed.
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            return;
        }

        int childCount = plvHome.getRefreshableView().getChildCount();
        // Adapter positions are mapped to child indices by subtracting firstVisibleItem. For
        // example, first = 5 and count = 3 give children 0 to 2. The loop stops at childCount in
        // case the stored range exceeds the children currently attached.
        for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
            int pos = i - firstVisibleItem;
            if (pos >= childCount) {
                break;
            }
            View view = plvHome.getRefreshableView().getChildAt(pos);
            if (view == null) {
                continue;
            }

            // A row takes part only if it stored an IHomeCountDownView under
            // tag_key_count_down_view.
            Object tag = view.getTag(R.string.tag_key_count_down_view);
            if (tag == null) {
                continue;
            }

            if (tag instanceof IHomeCountDownView) {
                ((IHomeCountDownView) tag).onCountDown(tickCount);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The analytics event is sent when the view is created and again in onHiddenChanged each
        // time the fragment becomes visible.
        ActionEventUtil.onEvent(getActivity(), "100000");
        initListView();
        scheduleTick();
        requestHomeData();
        requestSearchKey();
        showLoading();
    }

    @Override
    public void onDestroyView() {
        if (plvHome != null) {
            plvHome.removeCallbacks(tickRunnable);
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if( ! hidden ){
            ActionEventUtil.onEvent(getActivity(), "100000");
        }
    }

    /**
     * The scroll distance is estimated as position * firstChildHeight - firstChildTop, which
     * treats every row as the height of the first visible child; the alpha is that distance over
     * one row height, clamped to 0 to 1. Example: height 300, position 0, top -150 gives 150 and
     * alpha 0.5, while any position of 1 or more gives alpha 1. The early returns come before the
     * visible range is saved, so with no children or an empty adapter the count-down keeps its old
     * range.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        ListView listView = plvHome.getRefreshableView();

        View viewChild = listView.getChildAt(0);
        if( viewChild == null || listView.getAdapter() == null ){
            return;
        }

        if( listView.getAdapter().getCount() == 0 ){
            return;
        }

        int position = listView.getFirstVisiblePosition();
        int offset = viewChild.getTop();
        int delta = -offset;

        delta = position * viewChild.getHeight() + delta;
        int totalDelta = viewChild.getHeight();

        float alpha = 0;
        if (delta <= 0) {
            alpha = 0;
        }
        else if (delta >= totalDelta) {
            alpha = 1;
        }
        else {
            alpha = delta / (float) totalDelta;
        }

        updateTitleAlpha(alpha);

        this.firstVisibleItem = firstVisibleItem;
        this.visibleItemCount = visibleItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    /**
     * Pulling the list down moves the title bar by the pull distance, capped at the title plus
     * status bar height. The status bar moves by the same distance, capped at its own height.
     * Nothing moves until the title has been measured.
     */
    @Override
    public void onHeadScroll(int delta) {
        int headHeight = linHome.getHeight();
        if (headHeight == 0) {
            return;
        }
        int statusViewHeight = viewStatusBar.getHeight();
        int totalHeight = headHeight + statusViewHeight;
        if (delta > totalHeight) {
            linHome.setTranslationY(totalHeight);
        } else {
            linHome.setTranslationY(delta);
        }

        if (statusViewHeight != 0) {
            if (delta > statusViewHeight) {
                viewStatusBar.setTranslationY(statusViewHeight);
            } else {
                viewStatusBar.setTranslationY(delta);
            }
        }
    }

    @Override
    public void onRefresh() {
        requestHomeData();
    }

    /**
     * The presenters are created here so they exist before onViewCreated and onRefresh use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        presenter = new HomePresenter(this);
        searchKeyPresenter = new DefaultSearchKeyPresenter(this);
    }

    public void onEventMainThread(VirtualEvent event) {
        // Only a user whose code is 200 triggers the refresh indicator and a reload.
        if (event.user != null && 200 == event.user.getCode()) {
            plvHome.setRefreshing();
            requestHomeData();
        }
    }

    @OnClick(R.id.iv_home_phone)
    public void onChatClick() {
        ActionEventUtil.onEventWithTrack(getActivity(), "100055");
        AppUtils.callPhone(getActivity(), Constant.servicePhone);
    }

    @OnClick(R.id.iv_home_scan)
    public void onScanClick() {
        ActionEventUtil.onEventWithTrack(getActivity(), "100056");

        // The activity is captured once, so the permission callback toasts on denial and opens the
        // scanner on grant using that same activity.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        new PermissionChecker()
                .setContext(activity).addPermission(Manifest.permission.CAMERA)
                .checkPermissions(new PermissionChecker.OnPermissionCheckCallBack() {
                    @Override
                    public void onResult(boolean result) {
                        if (!result) {
                            ToastUtils.showToast(activity, "授权拒绝");
                        } else {
                            //从首页跳转
                            Router.open(activity, BarScanActivity.class);
                        }
                    }
                });
    }

    @OnClick(R.id.et_home_search)
    public void onSearchClick(){
        // The search box width is passed to SearchActivity when it is opened.
        Router.open(getActivity(), SearchActivity.class, etSearch.getWidth());
        ActionEventUtil.onEventWithTrack(getActivity(), "180001");
    }
}
