/*
 * A static divider strip row: createView inflates the layout and creates an empty holder, and
 * bindData reads nothing, so the row looks the same for any style item.
 */
package com.renbetro.mall.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbetro.mall.R;
import com.renbetro.mall.main.entity.HomeStyleItemDO;

/**
 * 长条分隔符
 */
public class HomeItemStripDivider implements IHomeItem {
    /**
     * Has no fields; it exists so the row can meet IHomeItem's holder methods.
     */
    private class StripDividerViewHolder extends IHomeViewHolder {
    }

    private StripDividerViewHolder viewHolder;

    @Override
    public View createView(Context context, int layoutStyle, ViewGroup parent) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_home_strip_divider, parent, false);
        viewHolder = new StripDividerViewHolder();
        return view;
    }

    @Override
    public IHomeViewHolder getViewHolder() {
        return viewHolder;
    }

    /**
     * The style item is ignored; nothing on the divider depends on data.
     */
    @Override
    public void bindData(HomeStyleItemDO styleItem) {

    }

    @Override
    public void setViewHolder(IHomeViewHolder viewHolder) {
        this.viewHolder = (StripDividerViewHolder) viewHolder;
    }
}
