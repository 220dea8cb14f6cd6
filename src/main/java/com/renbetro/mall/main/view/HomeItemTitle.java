/*
 * Row showing a style item's title in a single TextView. createView inflates it without attaching
 * it to parent and caches the text view in the holder. bindData, which needs that holder, then
 * sets the text.
 */
package com.renbetro.mall.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbetro.mall.R;
import com.renbetro.mall.main.entity.HomeStyleItemDO;

/**
 * 大标题
 */
public class HomeItemTitle implements IHomeItem {
    class TitleViewHolder extends IHomeViewHolder {
        TextView titleView;
    }

    private TitleViewHolder viewHolder;


    @Override
    public View createView(Context context, int layoutStyle, ViewGroup parent) throws Exception {
        // With attachToRoot false, parent only supplies layout params; the caller adds the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_title, parent, false);
        viewHolder = new TitleViewHolder();
        viewHolder.titleView = (TextView) view.findViewById(R.id.tv_item_home_title);
        return view;
    }

    @Override
    public IHomeViewHolder getViewHolder() {
        return viewHolder;
    }

    @Override
    public void bindData(HomeStyleItemDO styleItem) throws Exception {
        // The title is passed straight to setText with no empty check.
        viewHolder.titleView.setText(styleItem.getTitle());
    }

    @Override
    public void setViewHolder(IHomeViewHolder viewHolder) {
        this.viewHolder = (TitleViewHolder) viewHolder;
    }
}
