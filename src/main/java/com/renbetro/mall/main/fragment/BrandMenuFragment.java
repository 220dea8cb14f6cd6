/*
 * Shows car brands in a list that has a hot-brand grid as its header, plus a side panel with the
 * chosen brand's series. onCreate injects searchController, and onViewCreated builds the adapters
 * before asking it to load brands. A CarBrandEvent handled in onEventMainThread then fills the hot
 * grid and the sorted brand list. Tapping a brand fills the series panel, slides it in and
 * remembers the row in selectedBrandPosition. Tapping a series posts a SearchModeEvent carrying
 * that brand and series, and a touch scroll slides the panel out.
 */
package com.renbetro.mall.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.app.util.SchemeUtils;
import com.renbetro.mall.main.SearchController;
import com.renbetro.mall.main.adapter.BrandMenuAdapter;
import com.renbetro.mall.main.adapter.CarSeriesAdapter;
import com.renbetro.mall.main.adapter.HotBrandAdapter;
import com.renbetro.mall.car.entity.CarBrandDO;
import com.renbetro.mall.car.entity.CarBrandListItemDO;
import com.renbetro.mall.car.entity.CarSeriesDO;
import com.renbetro.mall.car.entity.HotCarBrandDO;
import com.renbetro.mall.car.presenter.BrandMenuPresenter;
import com.renbetro.mall.main.event.CarBrandEvent;
import com.renbetro.mall.main.event.SearchModeEvent;
import com.renbetro.mall.main.event.SearchModeEvent.SearchMode;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * 全部车系页面
 */
public class BrandMenuFragment extends TaoqiFragment implements
        View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.lv_car_series)
    ListView lvSeries;
    @BindView(R.id.ll_car_series)
    LinearLayout llSeries;
    @BindView(R.id.tv_car_series_brand)
    TextView tvBrand;

    BrandMenuAdapter brandAdapter;
    CarSeriesAdapter seriesAdapter;
    /**
     * Raw lvList position of the last tapped brand row, with the header counted; the series click
     * path subtracts the header count again to find the brand.
     */
    int selectedBrandPosition;
    LinearLayout hotBrandLayout;
    GridView hotBrandGrid;
    HotBrandAdapter hotBrandAdapter;
    @Inject SearchController searchController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // searchController is filled here, before super.onCreate, so it is set by the time
        // onViewCreated calls loadData.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_brand_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before loadData, because onEventMainThread writes into the adapters
        // that initView creates.
        initView();
        loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.lv_list:  //车辆品牌列表
                try {
                    // lvList positions include the hot-brand header, so the header count is
                    // subtracted; with one header, position 3 maps to adapter item 2.
                    CarBrandListItemDO listItemDO = (CarBrandListItemDO) brandAdapter
                            .getItem(position - lvList.getHeaderViewsCount());
                    showSeries(listItemDO);
                    selectedBrandPosition = position;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lv_car_series: //车系列表
                try {
                    // lvSeries has no header, so the position indexes the series adapter directly;
                    // item 0 is the catch-all entry that showSeries inserts.
                    CarSeriesDO series = (CarSeriesDO) seriesAdapter.getItem(position);
                    CarBrandListItemDO listItemDO = (CarBrandListItemDO) brandAdapter
                            .getItem(selectedBrandPosition - lvList.getHeaderViewsCount());
                    CarBrandDO brand = listItemDO.getCarBrand();
                    EventBus.getDefault().post(new SearchModeEvent()
                            .setSearchMode(SearchMode.series).setBrand(brand).setSeries(series));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.grd_hot_car_brand://热门品牌列表
                // Hot brands do not open the series panel; their action URL is handed to
                // SchemeUtils together with the activity.
                HotCarBrandDO brandDO = (HotCarBrandDO)hotBrandAdapter.getItem(position);
                SchemeUtils.handleUrl(getActivity(), brandDO.getActionUrl());
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // Only a finger-driven scroll hides the series panel; fling and idle states leave it
            // as it is.
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: //手动滑动
                setSeriesVisible(false);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all_car_brand:
                // The all-brands text in the header posts brand mode with no brand or series set.
                EventBus.getDefault().post(new SearchModeEvent().setSearchMode(SearchMode.brand));
                break;
        }
    }

    private void initView() {
        brandAdapter = new BrandMenuAdapter(getActivity());
        // The header is added before lvList.setAdapter, since older Android versions accept header
        // views only before the adapter is set.
        addHotBrandHeader();
        lvList.setAdapter(brandAdapter);
        lvList.setOnItemClickListener(this);
        lvList.setOnScrollListener(this);
        lvList.setDividerHeight(0); //去掉分割线
        // Single choice mode lets the list keep the tapped brand row checked.
        lvList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        seriesAdapter = new CarSeriesAdapter(getActivity());
        lvSeries.setAdapter(seriesAdapter);
        lvSeries.setOnItemClickListener(this);
        lvSeries.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llSeries
                .getLayoutParams();
        // The series panel gets 70% of the screen width, so a 1080-pixel-wide screen gives 756
        // pixels; the cast requires llSeries to sit in a RelativeLayout.
        layoutParams.width = (int) (this.getResources().getDisplayMetrics().widthPixels * 0.7);
        llSeries.setLayoutParams(layoutParams);
    }

    /**
     * 添加热门品牌头视图
     */
    private void addHotBrandHeader() {
        View HotBrandHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.head_car_brand, null);
        hotBrandLayout = (LinearLayout) HotBrandHeaderView.findViewById(R.id.ll_hot_brand);
        hotBrandGrid = (GridView) HotBrandHeaderView.findViewById(R.id.grd_hot_car_brand);
        hotBrandAdapter = new HotBrandAdapter(getActivity());
        hotBrandGrid.setAdapter(hotBrandAdapter);
        // Both the all-brands text and the grid route to this fragment's onClick and onItemClick,
        // which tell them apart by view id.
        HotBrandHeaderView.findViewById(R.id.tv_all_car_brand).setOnClickListener(this);
        hotBrandGrid.setOnItemClickListener(this);
        lvList.addHeaderView(HotBrandHeaderView);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        searchController.loadCarBrands();
    }

    /**
     * 展示相应的车系
     */
    private void showSeries(CarBrandListItemDO carBrandListItemDO) {
        if (carBrandListItemDO != null) {
            // The series list is copied so that inserting the extra entry leaves the brand's own
            // list unchanged; a null series list leaves the panel untouched.
            List<CarSeriesDO> listSeries = carBrandListItemDO.getCarSeriesList() == null ? null
                    : new ArrayList<CarSeriesDO>(carBrandListItemDO.getCarSeriesList());
            if (listSeries != null) {
                tvBrand.setText(carBrandListItemDO.getCarBrand().getName());
                //1,增加不限车系项
                CarSeriesDO series = new CarSeriesDO();
                series.setBrandId(carBrandListItemDO.getCarBrand().getId());
                series.setName("不限车系");
                listSeries.add(0, series);
                //2,显示车系及简单动画
                seriesAdapter.setSeries(listSeries);
                setSeriesVisible(true);
            }
        }
    }

    /**
     * 设置车系的显示状态及展示动画
     * @param visible 是否显示车系
     */
    private void setSeriesVisible(boolean visible) {
        llSeries.clearAnimation();
        if (visible) {
            // Each branch acts only when the state would change, so repeated calls, such as one
            // per touch scroll, don't restart the slide-in.
            if (llSeries.getVisibility() != View.VISIBLE) {
                llSeries.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(
                        getActivity(), R.anim.sliding_in_from_right);
                llSeries.setAnimation(animation);
                animation.start();
            }
        } else {
            // The panel stays VISIBLE while it slides out and is set to GONE only in
            // onAnimationEnd, so it stays on screen during the animation.
            if (llSeries.getVisibility() != View.GONE) {
                Animation animation = AnimationUtils.loadAnimation(
                        getActivity(), R.anim.sliding_out_to_right);
                llSeries.setAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        llSeries.setVisibility(View.GONE);
                    }
                });
                animation.start();
            }
        }
    }

    public void onEventMainThread(CarBrandEvent event) {
        // A null brand list changes nothing; a null hot list hides the hot section, but the sorted
        // list is still shown if present.
        if (event.brandList != null) {
            //处理显示热门品牌
            if (event.brandList.getHotList() != null) {
                hotBrandLayout.setVisibility(View.VISIBLE);
                hotBrandAdapter.setBrands(event.brandList.getHotList());
            } else {
                hotBrandLayout.setVisibility(View.GONE);
            }
            //显示所有品牌
            List<CarBrandListItemDO> brandListItemListAll = event.brandList.getSortList();
            if (brandListItemListAll != null) {
                // This sorts the event's list in place. "@" goes first, "#" goes last, and other
                // initials use String order, so "B","@","#","A" becomes "@","A","B","#". A null
                // initial goes after "#".
                Collections.sort(brandListItemListAll,
                        new Comparator<CarBrandListItemDO>() {
                            @Override
                            public int compare(CarBrandListItemDO entity1, CarBrandListItemDO entity2) {
                                int rank1 = BrandMenuPresenter.initialRank(entity1.getCarBrand().getInitial());
                                int rank2 = BrandMenuPresenter.initialRank(entity2.getCarBrand().getInitial());
                                if (rank1 != rank2) {
                                    return rank1 < rank2 ? -1 : 1;
                                } else if (rank1 != 1) {
                                    return 0;
                                } else {
                                    //根据首字母排序
                                    return entity1.getCarBrand().getInitial().compareTo(entity2.getCarBrand().getInitial());
                                }
                            }
                        });
                // The adapter receives the same list object that was just sorted in place.
                brandAdapter.setBrands(brandListItemListAll);
            }
        }
    }

}
