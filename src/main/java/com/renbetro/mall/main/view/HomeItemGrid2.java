/*
 * Builds a home-page cell with three HomeGridView slots sized from the screen width. It hands the
 * slots to HomeItemGridBase, which binds action i to slot i. createView creates the holder that
 * getGridViews reads, and setViewHolder can replace it.
 */
package com.renbetro.mall.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.tortebex.framework.core.DeviceUtils;
import com.renbetro.mall.R;

import java.util.ArrayList;
import java.util.List;

public class HomeItemGrid2 extends HomeItemGridBase {
    private Grid2ViewHolder viewHolder;

    private class Grid2ViewHolder extends IHomeViewHolder {
        HomeGridView firstGrid;
        HomeGridView secondGrid;
        HomeGridView thirdGrid;
    }

    @Override
    public View createView(Context context, int viewType, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_grid_2, parent, false);
        viewHolder = new Grid2ViewHolder();
        viewHolder.firstGrid = (HomeGridView) view.findViewById(R.id.hgv_home_grid_2_1);
        viewHolder.secondGrid = (HomeGridView) view.findViewById(R.id.hgv_home_grid_2_2);
        viewHolder.thirdGrid = (HomeGridView) view.findViewById(R.id.hgv_home_grid_2_3);
        int width = DeviceUtils.getScreenWidth(context);
        // Height is 231/375 of the screen width, multiplied first so the integer ratio isn't
        // truncated to zero. A 1080 px screen gives 249480 / 375 = 665 px after truncation.
        int height = 231 * width / 375;
        AbsListView.LayoutParams lps = new AbsListView.LayoutParams(width, height);
        view.setLayoutParams(lps);
        return view;
    }

    @Override
    public IHomeViewHolder getViewHolder() {
        return viewHolder;
    }

    @Override
    public void setViewHolder(IHomeViewHolder viewHolder) {
        // Any holder that is not a Grid2ViewHolder makes this cast throw ClassCastException.
        this.viewHolder = (Grid2ViewHolder) viewHolder;
    }

    /**
     * Returns null until a holder exists. Otherwise the list order is first, second, third, and
     * that order decides which action each slot receives.
     */
    @Override
    public List<HomeGridView> getGridViews() {
        if (viewHolder == null) {
            return null;
        }
        List<HomeGridView> gridViews = new ArrayList<HomeGridView>();
        gridViews.add(viewHolder.firstGrid);
        gridViews.add(viewHolder.secondGrid);
        gridViews.add(viewHolder.thirdGrid);
        return gridViews;
    }
}
