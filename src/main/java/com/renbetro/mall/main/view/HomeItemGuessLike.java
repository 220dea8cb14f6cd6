/*
 * Builds the home-page row that lists recommended cars. createView inflates the row, puts a
 * CarListAdapter into its ListView, styles the list and keeps the parts in a holder. setViewHolder
 * lets a caller swap in a holder built earlier. bindData hands the item's car list to that
 * holder's adapter, so createView or setViewHolder must run before bindData.
 */
package com.renbetro.mall.main.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.renbetro.mall.R;
import com.renbetro.mall.car.adapter.CarListAdapter;
import com.renbetro.mall.main.entity.HomeStyleItemDO;

/**
 * 首页猜你喜欢
 */
public class HomeItemGuessLike implements IHomeItem {

    /**
     * Set by createView or setViewHolder and read by bindData; it stays null until one of them has
     * run.
     */
    GuessLikeViewHolder holder;
    Context             context;

    public HomeItemGuessLike(Context context) {
        this.context = context;
    }

    @Override
    public View createView(Context context, int position, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_guess_like, parent, false);
        holder = new GuessLikeViewHolder();
        holder.listView = (ListView) view.findViewById(R.id.lv_un_scroll);
        holder.adapter = new CarListAdapter(context);
        holder.listView.setAdapter(holder.adapter);
        holder.listView.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        // Converts 14dp to pixels by hand, e.g. a density of 2.0 gives 28 px. This padding is
        // applied on the left, right and bottom only.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        // 设置左右及底部padding
        holder.listView.setPadding(padding, 0, padding, padding);
        // A 10dp white divider lets the gap between cars blend into the white list background. At
        // density 3.0 it is 30 px high.
        int dividingHeight = (int) (10 * context.getResources().getDisplayMetrics().density);
        ColorDrawable drawable = new ColorDrawable(context.getResources().getColor(android.R.color.white));
        holder.listView.setDivider(drawable);
        holder.listView.setDividerHeight(dividingHeight);

        return view;
    }

    @Override
    public IHomeViewHolder getViewHolder() {
        return holder;
    }

    @Override
    public void setViewHolder(IHomeViewHolder viewHolder) {
        holder = (GuessLikeViewHolder) viewHolder;
    }

    @Override
    public void bindData(HomeStyleItemDO data) {
        if (data == null || data.getContentInfo() == null) {
            return;
        }

        // 有推荐的车辆则绑定
        if (data.getContentInfo().getCarItemList() == null) {
            return;
        }
        holder.adapter.appendItems(data.getContentInfo().getCarItemList(), 0);

    }

    class GuessLikeViewHolder extends IHomeViewHolder {

        ListView       listView;
        CarListAdapter adapter;
    }
}
