/*
 * Shows the sort options in a non-scrolling list. A SortMenuPresenter loads the options into the
 * adapter, and a click writes the chosen sort id into the CarSelectParamCentre singleton and
 * highlights that row. ResetMenuEvent always clears the highlight, while SearchEvent clears it
 * only when the shared params no longer hold a sortType.
 */
package com.renbetro.mall.car.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;

import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.car.CarSelectParamCentre;
import com.renbetro.mall.car.adapter.SortMenuAdapter;
import com.renbetro.mall.car.entity.SortTypeDO;
import com.renbetro.mall.car.event.ResetMenuEvent;
import com.renbetro.mall.car.event.SearchEvent;
import com.renbetro.mall.car.presenter.SortMenuPresenter;
import com.renbetro.mall.car.view.ISortMenuView;
import com.renbetro.mall.main.widget.UnScrollListView;

import java.util.List;

public class SortMenuFragment extends TaoqiFragment implements AdapterView.OnItemClickListener, ISortMenuView {

    @BindView(R.id.lv_sort_menu)
    UnScrollListView lvSortMenu;
    SortMenuPresenter sortMenuPresenter;
    SortMenuAdapter sortMenuAdapter;

    private void initListView() {
        sortMenuAdapter = new SortMenuAdapter(getActivity());
        lvSortMenu.setAdapter(sortMenuAdapter);
        ColorDrawable dividerDrawable = new ColorDrawable(getResources().getColor(R.color.color_e5e5e5));
        lvSortMenu.setDivider(dividerDrawable);
        // The divider is 1 pixel high, not density-scaled.
        lvSortMenu.setDividerHeight(1);
        lvSortMenu.setOnItemClickListener(this);
    }

    @Override
    public void showSortTypes(List<SortTypeDO> types) {
        // A null list is ignored, so the adapter keeps its previous options.
        if (types == null) {
            return;
        }
        sortMenuAdapter.setSortTypes(types);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Unlike SelectResultFragment, the presenter is registered before super.onCreate runs.
        sortMenuPresenter = new SortMenuPresenter(this);
        addPresenters(sortMenuPresenter);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sort_menu, container, false);
    }

    public void onEventMainThread(ResetMenuEvent event) {
        // Events may arrive before onViewCreated has built the adapter, so they are ignored until
        // then.
        if (sortMenuAdapter == null) {
            return;
        }
        // Position -1 matches no row, so no option stays highlighted.
        sortMenuAdapter.setSelectedPosition(-1);
    }

    public void onEventMainThread(SearchEvent event) {
        if (sortMenuAdapter == null) {
            return;
        }

        if (!CarSelectParamCentre.getInstance().getParams().has("sortType")) {
            sortMenuAdapter.setSelectedPosition(-1);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String sortId = ((SortTypeDO) sortMenuAdapter.getItem(position)).getId();
        // The id "-1" is stored as an empty sort type.
        if ("-1".equals(sortId)) {
            sortId = "";
        }

        CarSelectParamCentre.getInstance().setSortType(sortId);
        sortMenuAdapter.setSelectedPosition(position);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListView();
        sortMenuPresenter.loadSortMenu();
    }
}
