/*
 * Shows a block of four image tiles at a fixed height of 33/75 of the screen width. createView
 * sets that height and collects the tiles; bindData fills them in order from the cell content
 * through bindImage. Each tile with an item loads its picture and opens that item's action URL
 * when tapped.
 */
package com.renbetro.mall.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.util.SchemeUtils;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.main.entity.HomeCategoryItemDO;
import com.renbetro.mall.main.entity.HomeItemDO;

import java.util.List;

public class HomeItemGoodsTypeThree implements IHomeItem {

    Context context;
    int itemHeight;
    GoodsTypeThreeViewHolder viewHolder;

    public HomeItemGoodsTypeThree(Context context) {
        // Computed once per instance; 1080 px gives 1080 * 33 / 75 = 475 px after integer
        // division.
        this.itemHeight = context.getResources().getDisplayMetrics().widthPixels * 33 / 75;
        this.context = context;
    }

    @Override
    public void bindData(Object data) {
        List<HomeItemDO> items = ((HomeCategoryItemDO) data).getCellContent();
        // A null or empty list returns early, so all four tiles keep their previous content; items
        // after the fourth are not shown.
        if (items == null || items.size() == 0) {
            return;
        }
        bindImage(items.get(0), viewHolder.firstImage);
        // Missing slots get null, so those tiles are cleared of their previous image and click target.
        bindImage(items.size() >= 2 ? items.get(1) : null, viewHolder.secondImage);
        bindImage(items.size() >= 3 ? items.get(2) : null, viewHolder.thirdImage);
        bindImage(items.size() >= 4 ? items.get(3) : null, viewHolder.fourthImage);
    }

    private void bindImage(final HomeItemDO item, TaoqiImageView image) {
        // A null item clears the tile's image and click target. Otherwise the placeholder shows until
        // the picture loads.
        if (item == null) {
            image.setImageDrawable(null);
            image.setOnClickListener(null);
        } else {
            LoadImageParams ln = LoadImageParams.builder().imageView(image).placeholder(R.mipmap.image_liebiao).url(item.getPicUrl()).build();
            ImageLoader.getInstance().load(ln);
            // The final item is captured so each tile opens its own entry's action URL; a rebind
            // replaces the listener.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SchemeUtils.handleUrl(context, item.getActionUrl());
                }
            });
        }
    }

    @Override
    public View createView(Context context, int position, ViewGroup parent) {
        View content = LayoutInflater.from(context).inflate(R.layout.item_home_goods_type_three, parent, false);
        viewHolder = new GoodsTypeThreeViewHolder();
        // Fixes the row height to itemHeight and its width to the parent's width, overriding the
        // layout file's own size.
        content.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
        viewHolder.firstImage = (TaoqiImageView) content.findViewById(R.id.iv_goods_type_three_1);
        viewHolder.secondImage = (TaoqiImageView) content.findViewById(R.id.iv_goods_type_three_2);
        viewHolder.thirdImage = (TaoqiImageView) content.findViewById(R.id.iv_goods_type_three_3);
        viewHolder.fourthImage = (TaoqiImageView) content.findViewById(R.id.iv_goods_type_three_4);
        return content;
    }

    @Override
    public void setViewHolder(IHomeViewHolder holder) {
        // A holder of another type fails here with a ClassCastException.
        viewHolder = (GoodsTypeThreeViewHolder) holder;
    }

    @Override
    public IHomeViewHolder getViewHolder() {
        return viewHolder;
    }

    @Override
    public Class getHolderClass() {
        return GoodsTypeThreeViewHolder.class;
    }

    class GoodsTypeThreeViewHolder extends IHomeViewHolder {
        TaoqiImageView firstImage;
        TaoqiImageView secondImage;
        TaoqiImageView thirdImage;
        TaoqiImageView fourthImage;
    }
}
