/*
 * Shows car search results in a pull-to-refresh list whose header holds one chip for each active
 * filter. A CarSelectResultPresenter drives the screen through the ISelectCarResultView callbacks:
 * showCars fills the adapter page by page, showSearchTags rebuilds the chips, and showCount and
 * showMessage report totals and errors. Pull-down, load-more, retry and SearchEvent all call back
 * into the presenter. Filter state lives in the CarSelectParamCentre singleton, which chip clicks
 * edit directly. The parent fragment must be a SelectCarFragment.
 */
package com.renbetro.mall.car.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshBase;
import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.BasePresenter;
import com.renbetro.mall.app.base.TaoqiMultiStatusFragment;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.car.CarSelectParamCentre;
import com.renbetro.mall.car.adapter.CarListAdapter;
import com.renbetro.mall.car.entity.CarItemDO;
import com.renbetro.mall.car.entity.SelectSearchTagDO;
import com.renbetro.mall.car.event.SearchEvent;
import com.renbetro.mall.car.presenter.CarSelectResultPresenter;
import com.renbetro.mall.car.view.ISelectCarResultView;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.main.widget.FlowTagLayout;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectResultFragment extends TaoqiMultiStatusFragment implements PullToRefreshBase.OnRefreshListener, PullToRefreshListView.LoadMoreListener, ISelectCarResultView {
    @BindView(R.id.lv_refresh_list)
    PullToRefreshListView plvSearch;
    @BindView(R.id.ll_remind)
    LinearLayout llRemind;
    @Inject
    LoginController loginController;
    /**
     * Lives inside the list header built by initListView, so it is null until onViewCreated has
     * run; showSearchTags and showMessage both rely on it.
     */
    private FlowTagLayout flowTagLayout;
    private CarListAdapter carListAdapter;
    /**
     * Created once in onCreate and registered through addPresenters; refresh, load-more and retry
     * all go through it.
     */
    private CarSelectResultPresenter presenter;

    private void initListView() {
        // Passing the list as parent with attachToRoot false gives the header list layout params
        // without attaching it; addHeaderView attaches it below.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.view_select_result_head, (ViewGroup) plvSearch.getRefreshableView(), false);
        flowTagLayout = (FlowTagLayout) header.findViewById(R.id.ftl_select_result);

        //设置Divider不绘制
        plvSearch.getRefreshableView().setHeaderDividersEnabled(false);
        // The header is added before setAdapter, because on older Android versions ListView
        // refuses addHeaderView once an adapter is set.
        plvSearch.getRefreshableView().addHeaderView(header);
        plvSearch.getRefreshableView().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        carListAdapter = new CarListAdapter(getActivity());
        plvSearch.getRefreshableView().setAdapter(carListAdapter);
        plvSearch.setOnRefreshListener(this);
        plvSearch.setLoadMoreListener(this);
        plvSearch.getRefreshableView().setBackgroundColor(getResources().getColor(android.R.color.white));
        // 14dp is converted to pixels for the row padding; at density 3 this is 42px.
        int padding = (int) (getResources().getDisplayMetrics().density * 14);
        carListAdapter.setPadding(padding);
        // The rows are separated by a 10dp gap drawn in white; at density 2 the divider is 20px
        // high.
        int dividerWidth = (int) (getResources().getDisplayMetrics().density * 10);
        ColorDrawable transparentDrawable = new ColorDrawable(getResources().getColor(android.R.color.white));
        plvSearch.getRefreshableView().setDivider(transparentDrawable);
        plvSearch.getRefreshableView().setDividerHeight(dividerWidth);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_select_result;
    }

    @Override
    public void showCount(int count) {
        ((SelectCarFragment)getParentFragment()).showTotalCarToast("为您找到" + count + "辆车");
        // After 200ms the list jumps back to position 0, the header, so a new result set is shown
        // from its top.
        plvSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                plvSearch.getRefreshableView().setSelection(0);
            }
        }, 200);
    }

    @Override
    public void showMessage(String message) {
        // With no rows held, the empty view is shown instead of a toast; when rows exist they stay
        // and the message is only toasted.
        if (carListAdapter.getCount() == 0) { // 如果加载不到数据，显示空布局
            plvSearch.getRefreshableView().setSelection(0);
            // The 1s delay lets the header be laid out, so getMeasuredHeight returns its real
            // height and the empty view sits below the filter chips.
            plvSearch.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setTopMargin(flowTagLayout.getMeasuredHeight());
                    showEmpty();
                }
            }, 1000);
        }else {
            ToastUtils.showToast(getActivity(), message);
        }

    }

    @Override
    public void showSearchTags(List<SelectSearchTagDO> tags) {
        // Old chips are removed on every call so chips from a previous search do not pile up.
        flowTagLayout.removeAllViews();
        if (tags.size() <= 0) {
            // With no filters the header keeps no padding and takes up no space.
            flowTagLayout.setPadding(0, 0, 0, 0);
            return;
        }
        for (final SelectSearchTagDO tag : tags) {
            View item = LayoutInflater.from(getActivity()).inflate(R.layout.item_select_result_condition, null);
            TextView name = (TextView) item.findViewById(R.id.tv_select_result_condition);
            name.setText(tag.getShowText());
            // A click clears only this chip's filter in the shared singleton; the chip row changes
            // only when showSearchTags is called again.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (tag.getType()) {
                        case 1:
                            CarSelectParamCentre.getInstance().setBrand("");
                            break;
                        case 2:
                            CarSelectParamCentre.getInstance().setTag("");
                            break;
                        case 3:
                            CarSelectParamCentre.getInstance().setPriceRange(0L, 0L);
                            break;
                        case 4:
                            // The keyword is cleared together with a user id: the current user
                            // when logged in, otherwise getUser().
                            CarSelectParamCentre.getInstance().setKeyword("", (loginController.isLogin() ? loginController.getCurrentUser() : loginController.getUser()).getUserId());
                            break;
                        case 5:
                            CarSelectParamCentre.getInstance().setDeliveryDaysType("");
                            break;
                        case 6:
                            CarSelectParamCentre.getInstance().setSortType("");
                            break;
                        case 7: {
                            // Removes just the interval at the chip's index: with intervals [a, b,
                            // c] and index 1, [a, c] is stored.
                            JSONObject jsonObject = CarSelectParamCentre.getInstance().getParams();
                            if (jsonObject.has("priceIntervals")) {
                                JSONArray jsonArray = jsonObject.optJSONArray("priceIntervals");
                                JSONArray priceIntervals = new JSONArray();
                                // If the array is missing or the index is not below its length,
                                // the loop is skipped and an empty array is stored.
                                if (jsonArray != null && jsonArray.length() > tag.getPriceRangeIndex()) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        if (i != tag.getPriceRangeIndex()) {
                                            priceIntervals.put(jsonArray.optJSONObject(i));
                                        }
                                    }
                                }
                                CarSelectParamCentre.getInstance().setPriceIntervals(priceIntervals);
                            }
                        }
                        break;
                        default:
                            break;
                    }
                }
            });

            flowTagLayout.addView(item);
        }

        // 清空筛选条件
        View resetItem = LayoutInflater.from(getActivity()).inflate(R.layout.item_select_result_reset, null);
        resetItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CarSelectParamCentre.getInstance().clear();
            }
        });

        flowTagLayout.addView(resetItem);
        // Tag Layout padding
        int padding = (int) (getResources().getDisplayMetrics().density * 12);
        flowTagLayout.setPadding(padding, padding, padding, padding);
    }

    @Override
    public void showCars(List<CarItemDO> cars, int pageNum) {
        // Both indicators are stopped, whichever of pull-down or load-more asked for this page.
        plvSearch.onRefreshComplete();
        plvSearch.onLoadMoreComplete();
        // The first page (0) replaces the rows held; later pages are appended.
        carListAdapter.appendItems(cars, pageNum);
        // Status is hidden only when rows exist, so an empty result keeps the loading or empty
        // screen in place.
        if (carListAdapter.getCount() != 0) {
            hideStatus();
        }
    }

    @Override
    public void showProgress(boolean isShow) {
        boolean isAll = ((SelectCarFragment) getParentFragment()).isNationwide();
        // The reminder bar is visible only while loading and not nationwide; isShow true with
        // isNationwide false gives VISIBLE, every other case GONE.
        llRemind.setVisibility(isAll || !isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoadMore() {
        presenter.loadNextPage();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        plvSearch.setLoadMoreEnable(enabled);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retry first lets the base class reset its status, then reloads through the presenter.
        presenter.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so loginController is already set when the base
        // class's onCreate runs.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        presenter = new CarSelectResultPresenter(this);
        addPresenters(presenter);
    }

    /**
     * Each SearchEvent shows the loading state and reloads through onRefresh.
     */
    public void onEventMainThread(SearchEvent event) {
        showLoading();
        onRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list and header are built before fetchCars, so the adapter and flowTagLayout exist
        // when results come back.
        initListView();
        showLoading();
        presenter.fetchCars();

        // Logs a fixed event id through ActionEventUtil each time the view is created.
        ActionEventUtil.onEvent(getActivity(), "130000");
    }
}
