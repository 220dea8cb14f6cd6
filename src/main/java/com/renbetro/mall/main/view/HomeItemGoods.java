/*
 * Shows a titled section with a list of goods; createView wires a ListView to a HomeGoodsAdapter,
 * and bindData sets the title and passes the category list to that adapter.
 */
package com.renbetro.mall.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.main.adapter.HomeGoodsAdapter;
import com.renbetro.mall.main.entity.HomeCategoryDO;

public class HomeItemGoods implements IHomeItem {

    Context context;
    GoodsViewHolder viewHolder;

    public HomeItemGoods(Context context) {
        this.context = context;
    }

    @Override
    public void bindData(Object data) {
        // Data must be a non-null HomeCategoryDO; there is no null check here.
        HomeCategoryDO hcdo = (HomeCategoryDO) data;
        viewHolder.title.setText(hcdo.getTitle());
        // An empty title hides the header instead of leaving a blank line.
        viewHolder.title.setVisibility(StringUtils.isEmpty(hcdo.getTitle()) ? View.GONE : View.VISIBLE);
        viewHolder.adapter.setCategories(hcdo.getItem());
    }

    @Override
    public View createView(Context context, int position, ViewGroup parent) {
        View content = LayoutInflater.from(context).inflate(R.layout.item_home_goods, parent, false);
        viewHolder = new GoodsViewHolder();
        viewHolder.listView = (ListView) content.findViewById(R.id.lv_goods);
        viewHolder.title = (TextView) content.findViewById(R.id.tv_goods_title);
        viewHolder.adapter = new HomeGoodsAdapter();
        viewHolder.listView.setAdapter(viewHolder.adapter);
        return content;
    }

    @Override
    public void setViewHolder(IHomeViewHolder holder) {
        viewHolder = (GoodsViewHolder) holder;
    }

    @Override
    public IHomeViewHolder getViewHolder() {
        return viewHolder;
    }

    @Override
    public Class getHolderClass() {
        return GoodsViewHolder.class;
    }

    class GoodsViewHolder extends IHomeViewHolder {
        TextView title;
        ListView listView;
        HomeGoodsAdapter adapter;
    }


}
