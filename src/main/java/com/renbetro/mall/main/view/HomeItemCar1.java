/*
 * Shows the car items of a home-page section as a two-column grid. createView inflates a grid
 * layout, sets its columns, spacing and padding in pixels from dp values, and attaches a
 * CarAdapter stored in the view holder. bindData hands the section's car list to that adapter,
 * which builds one HomeCarView per cell and sizes it to half the usable width. The view holder
 * field is shared state, so createView or setViewHolder must come before bindData.
 */
package com.renbetro.mall.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.tortebex.framework.core.DeviceUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.car.entity.CarItemDO;
import com.renbetro.mall.main.entity.HomeStyleItemDO;

import java.util.ArrayList;
import java.util.List;

public class HomeItemCar1 implements IHomeItem {
    private Car1ViewHolder viewHolder;

    @Override
    public View createView(Context context, int viewType, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_unscrollview, parent, false);

        viewHolder = new Car1ViewHolder();
        viewHolder.adapter = new CarAdapter(context);
        viewHolder.gridView = (GridView) view.findViewById(R.id.grd_un_scroll);
        viewHolder.gridView.setNumColumns(2);
        viewHolder.gridView.setAdapter(viewHolder.adapter);
        // Converts dp to pixels by density and truncates. At density 3 this gives 18 px spacing,
        // 42 px side padding and 60 px bottom padding (twice the 10 dp value).
        int spacing = (int) (6 * context.getResources().getDisplayMetrics().density);
        viewHolder.gridView.setHorizontalSpacing(spacing);
        viewHolder.gridView.setVerticalSpacing(spacing);
        int paddingX = (int) (14 * context.getResources().getDisplayMetrics().density);
        int paddingTop = (int) (10 * context.getResources().getDisplayMetrics().density);
        viewHolder.gridView.setPadding(paddingX, 0, paddingX, paddingTop * 2);
        return view;
    }

    @Override
    public IHomeViewHolder getViewHolder() {
        return viewHolder;
    }

    @Override
    public void bindData(HomeStyleItemDO data) {
        // A null section, content info or car list returns without touching the adapter, so the
        // adapter keeps its earlier items.
        if (data == null || data.getContentInfo() == null) {
            return;
        }
        if (data.getContentInfo().getCarItemList() == null) {
            return;
        }
        viewHolder.adapter.setItems(data.getContentInfo().getCarItemList());
    }

    @Override
    public void setViewHolder(IHomeViewHolder viewHolder) {
        this.viewHolder = (Car1ViewHolder) viewHolder;
    }

    private class Car1ViewHolder extends IHomeViewHolder {
        GridView gridView;
        CarAdapter adapter;
    }

    private class CarAdapter extends BaseAdapter {
        private List<CarItemDO> items = new ArrayList<CarItemDO>();
        private Context context;

        public CarAdapter(Context context) {
            this.context = context;
        }

        public CarItemDO getCarItem(int position) {
            return items.get(position);
        }

        /**
         * Clears and copies, so the adapter keeps its own list apart from the caller's. A null
         * argument leaves it empty, and notifyDataSetChanged makes the grid redraw.
         */
        public void setItems(List<CarItemDO> items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getCarItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new item view on every call and binds it with isCenter false.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_car, parent, false);
            HomeCarView carView = (HomeCarView) itemView.findViewById(R.id.hcv_view);
            carView.bindCarItem(getCarItem(position), false);
            int screenWidth = DeviceUtils.getScreenWidth(context);
            // Subtracts 17 dp on each side and halves the rest. For example, a 1080 px screen at
            // density 3 gives (1080 - 102) / 2 = 489 px per card.
            int padding = (int) (17 * 2 * parent.getResources().getDisplayMetrics().density);
            int itemCarWidth = (screenWidth - padding) / 2;
            carView.getLayoutParams().width = itemCarWidth;
            return itemView;
        }
    }

}
