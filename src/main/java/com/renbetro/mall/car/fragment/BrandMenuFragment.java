/*
 * Brand picker: a ListView of brands under an inflated header that holds a hot-brand grid and an
 * all-brands link, plus a SlideBar for jumping by letter. onCreate builds and registers the
 * presenter, and onViewCreated wires the views and then calls loadBrands. The presenter answers
 * through showHotBrands and showBrandList. Every pick ends in CarSelectParamCentre.setBrand, with
 * an empty string for all brands.
 */
package com.renbetro.mall.car.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.car.CarSelectParamCentre;
import com.renbetro.mall.car.adapter.BrandMenuAdapter;
import com.renbetro.mall.car.adapter.HotBrandAdapter;
import com.renbetro.mall.car.entity.CarBrandListItemDO;
import com.renbetro.mall.car.entity.HotCarBrandDO;
import com.renbetro.mall.car.presenter.BrandMenuPresenter;
import com.renbetro.mall.car.view.IBrandView;
import com.renbetro.mall.main.widget.selector.SlideBar;

import java.util.List;

public class BrandMenuFragment extends TaoqiFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener, IBrandView, SlideBar.OnTouchingLetterChangedListener {
    LinearLayout hotBrandLayout;
    GridView hotBrandGrid;
    BrandMenuAdapter brandMenuAdapter;
    HotBrandAdapter hotBrandAdapter;
    BrandMenuPresenter presenter;

    @BindView(R.id.lv_list)
    ListView lvList;

    @BindView(R.id.sb_brand)
    SlideBar slideBar;

    /**
     * initHotHeader adds the header before setAdapter, because older Android ListViews reject
     * addHeaderView once an adapter is set.
     */
    private void initList() {
        brandMenuAdapter = new BrandMenuAdapter(getActivity());
        initHotHeader();
        lvList.setAdapter(brandMenuAdapter);
        lvList.setOnItemClickListener(this);
        lvList.setDividerHeight(0);
        slideBar.setOnTouchingLetterChangedListener(this);
    }

    private void initHotHeader() {
        View head = LayoutInflater.from(getActivity()).inflate(R.layout.head_car_brand, null);
        hotBrandLayout = (LinearLayout) head.findViewById(R.id.ll_hot_brand);
        hotBrandGrid = (GridView) head.findViewById(R.id.grd_hot_car_brand);
        hotBrandAdapter = new HotBrandAdapter(getActivity());
        hotBrandGrid.setAdapter(hotBrandAdapter);
        // Grid taps share onItemClick with the list, which tells them apart by parent id.
        head.findViewById(R.id.tv_all_car_brand).setOnClickListener(this);
        hotBrandGrid.setOnItemClickListener(this);
        lvList.addHeaderView(head);
    }

    @Override
    public void scrollToLetter(String headLetter) {
        // Only the first character is used. The adapter's positions exclude the header, so the
        // header count is added: adapter position 5 with one header selects row 6. A result of -1
        // means no brand for that letter and leaves the list where it is.
        int position = brandMenuAdapter.getPositionForLetter(headLetter.charAt(0));
        if (position != -1) {
            lvList.setSelection(position + lvList.getHeaderViewsCount());
        }
    }

    @Override
    public void showHotBrands(List<HotCarBrandDO> items) {
        // A null or empty list hides the whole hot-brand block instead of showing an empty grid,
        // and a later non-empty call shows it again.
        if (items == null || items.isEmpty()) {
            hotBrandLayout.setVisibility(View.GONE);
            return;
        }
        hotBrandLayout.setVisibility(View.VISIBLE);
        hotBrandAdapter.setHotBrands(items);
    }

    @Override
    public void showBrandList(List<CarBrandListItemDO> items) {
        // Null is ignored and keeps the previous brands; an empty list is still handed to the
        // adapter.
        if (items == null) {
            return;
        }
        brandMenuAdapter.setBrands(items);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all_car_brand:
                (CarSelectParamCentre.getInstance()).setBrand("");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is created and added before super.onCreate, and loadBrands later relies on
        // it being non-null.
        presenter = new BrandMenuPresenter(this);
        addPresenters(presenter);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_brand_menu, container, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CarSelectParamCentre centre;
        String brandName;
        switch (parent.getId()) {
            case R.id.lv_list:
                // positions include the hot brand header
                if (position - lvList.getHeaderViewsCount() < 0 ||
                        position - lvList.getHeaderViewsCount() >= brandMenuAdapter.getCount()) {
                    return;
                }
                // Example: with one header, row 3 reads adapter item 2. The check above has
                // already rejected row 0, the header, and any row past the adapter's count.
                CarBrandListItemDO item = (CarBrandListItemDO) brandMenuAdapter.getItem(position - lvList.getHeaderViewsCount());
                centre = CarSelectParamCentre.getInstance();
                // A list entry with no CarBrandDO sends an empty name, the same value the
                // all-brands link sends.
                brandName = item.getCarBrand()!=null?item.getCarBrand().getName():"";
                break;
            case R.id.grd_hot_car_brand:
                HotCarBrandDO hotCarBrandDO = (HotCarBrandDO) hotBrandAdapter.getItem(position);
                centre = CarSelectParamCentre.getInstance();
                brandName = hotCarBrandDO.getName();
                break;
            default:
                return;
        }
        centre.setBrand(brandName);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initList runs before loadBrands because the presenter's callbacks write into the
        // adapters that initList creates.
        initList();
        presenter.loadBrands();
    }
}
