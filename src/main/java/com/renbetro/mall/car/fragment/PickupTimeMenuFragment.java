/*
 * A drop-down menu page that lists pickup-time options for the car search. On onCreate it
 * registers a PickupTimePresenter. Once the view exists, it builds the list and asks the presenter
 * to load the options, which come back through showPickupTimes. Tapping a row writes that option's
 * id into the shared CarSelectParamCentre and highlights the row. ResetMenuEvent and SearchEvent
 * handlers clear the highlight when the selection is reset or no longer in the search parameters.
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
import com.renbetro.mall.car.adapter.PickupTimeMenuAdapter;
import com.renbetro.mall.car.entity.PickupTimeCarDO;
import com.renbetro.mall.car.event.ResetMenuEvent;
import com.renbetro.mall.car.event.SearchEvent;
import com.renbetro.mall.car.presenter.PickupTimePresenter;
import com.renbetro.mall.car.view.IPickupTimeView;
import com.renbetro.mall.main.widget.UnScrollListView;

import java.util.List;

public class PickupTimeMenuFragment extends TaoqiFragment implements AdapterView.OnItemClickListener, IPickupTimeView {

    @BindView(R.id.lv_pickup_time_menu)
    UnScrollListView lvPickupTime;

    PickupTimeMenuAdapter adapter;

    PickupTimePresenter presenter;

    private void initListView() {
        // The adapter is created here, so it stays null until onViewCreated has run.
        adapter = new PickupTimeMenuAdapter(getActivity());
        lvPickupTime.setDivider(new ColorDrawable(getResources().getColor(R.color.color_e5e5e5)));
        lvPickupTime.setDividerHeight(1);
        lvPickupTime.setAdapter(adapter);
        lvPickupTime.setOnItemClickListener(this);
    }

    @Override
    public void showPickupTimes(List<PickupTimeCarDO> timesDOList) {
        // A null result is ignored and leaves any rows already shown in place.
        if (timesDOList == null) { return; }
        adapter.setItems(timesDOList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created here rather than in onViewCreated, because onViewCreated already calls
        // loadPickupTimes on it.
        presenter = new PickupTimePresenter(this);
        addPresenters(presenter);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pickup_time_menu, container, false);
    }

    public void onEventMainThread(ResetMenuEvent event) {
        // Events can arrive before onViewCreated has built the adapter, and then there is no
        // highlight to clear.
        if (adapter == null) { return; }
        // Position -1 matches no list row, which clears the highlight.
        adapter.setSelectedPosition(-1);
    }

    public void onEventMainThread(SearchEvent event) {
        if (adapter == null) { return; }
        // Clears only when the search parameters lack deliveryDaysType. If the key is still
        // present, the current highlight is left as it is.
        if (!CarSelectParamCentre.getInstance().getParams().has("deliveryDaysType")) {
            adapter.setSelectedPosition(-1);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row index maps straight onto the adapter's items, as no header views are added to
        // this list.
        PickupTimeCarDO selectedTime = (PickupTimeCarDO) adapter.getItem(i);
        CarSelectParamCentre.getInstance().setDeliveryDaysType(selectedTime.getId());
        adapter.setSelectedPosition(i);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListView();
        // Loading waits until after initListView, since showPickupTimes writes into the adapter
        // that method creates.
        presenter.loadPickupTimes();
    }
}
