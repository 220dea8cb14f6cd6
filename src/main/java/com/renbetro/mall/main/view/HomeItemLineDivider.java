/*
 * Supplies a plain gray horizontal line between home-page sections. It inflates a fixed layout and
 * keeps an empty holder, so it fits the same createView, getViewHolder and setViewHolder cycle as
 * the other home rows.
 */
package com.renbetro.mall.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbetro.mall.R;
import com.renbetro.mall.main.entity.HomeStyleItemDO;

/**
 * 首页中部分之间多加一个分割线
 */
public class HomeItemLineDivider implements IHomeItem {

    private LineDividerViewHolder holder;

    @Override
    public View createView(Context context, int position, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_line_gray_horizontal, parent, false);
        holder = new LineDividerViewHolder();
        return view;
    }

    @Override
    public IHomeViewHolder getViewHolder() {
        return holder;
    }

    @Override
    public void setViewHolder(IHomeViewHolder viewHolder) {
        holder = (LineDividerViewHolder) viewHolder;
    }

    /**
     * Left empty because the divider has no content that depends on data.
     */
    @Override
    public void bindData(HomeStyleItemDO data) {

    }

    private class LineDividerViewHolder extends IHomeViewHolder {
    }

}
