/*
 * Renders a home-feed row of three images side by side, and tapping an image opens its item's
 * action link. createView inflates the row, gives it a fixed height and fills a view holder.
 * bindData then reads the cell's item list and passes up to three items to loadItem, which either
 * loads or clears each image. The holder field is shared state: bindData writes into whichever
 * holder was last created or set through setViewHolder, so one of those must happen before
 * binding.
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

public class HomeItemGoodsTypeTwo implements IHomeItem {

    Context context;
    GoodsTypeTwoViewHolder holder;
    /**
     * Row height in pixels, fixed at construction as 26/75 of the screen width. On a
     * 1080-pixel-wide screen this is 1080 * 26 / 75 = 374, using integer division.
     */
    int itemHeight;

    public HomeItemGoodsTypeTwo(Context context) {
        this.context = context;
        itemHeight = context.getResources().getDisplayMetrics().widthPixels * 26 / 75;
    }

    @Override
    public void bindData(Object data) {
        final List<HomeItemDO> items = ((HomeCategoryItemDO) data).getCellContent();
        // A null or empty list leaves all three images as they were, including any from an earlier
        // bind of a reused holder. With one or two items, the missing slots get null, so loadItem
        // clears them.
        if (items != null && items.size() != 0) {
            //load first image
            loadItem(items.get(0), holder.imageOne);
            //load second image
            loadItem(items.size() >= 2 ? items.get(1) : null, holder.imageTwo);
            //load third image
            loadItem(items.size() >= 3 ? items.get(2) : null, holder.imageThree);
        }
    }

    @Override
    public View createView(Context context, int viewType, ViewGroup root) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_goods_type_two, root, false);
        holder = new GoodsTypeTwoViewHolder();
        // AbsListView.LayoutParams carries the fixed row height, which assumes the row's parent is
        // a list-type view.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
        holder.imageOne = (TaoqiImageView) view.findViewById(R.id.iv_goods_type_two_1);
        holder.imageTwo = (TaoqiImageView) view.findViewById(R.id.iv_goods_type_two_2);
        holder.imageThree = (TaoqiImageView) view.findViewById(R.id.iv_goods_type_two_3);
        return view;
    }

    @Override
    public void setViewHolder(IHomeViewHolder viewHolder) {
        // The cast throws ClassCastException if it is given a holder that belongs to another item
        // type.
        this.holder = (GoodsTypeTwoViewHolder) viewHolder;
    }

    @Override
    public IHomeViewHolder getViewHolder() {
        return holder;
    }

    @Override
    public Class getViewHolderClass() {
        return GoodsTypeTwoViewHolder.class;
    }

    /**
     * A null item clears the image and its click listener.
     */
    private void loadItem(final HomeItemDO item, TaoqiImageView imageView) {
        if (item == null) {
            imageView.setImageDrawable(null);
            imageView.setOnClickListener(null);
        } else {
            // The placeholder shows until the image at the item's URL has loaded.
            LoadImageParams params = LoadImageParams.builder()
                    .target(imageView)
                    .placeholder(R.mipmap.image_liebiao)
                    .url(item.getPicUrl())
                    .build();
            ImageLoader.getInstance().load(params);

            // The listener captures item, so a tap opens that item's action URL through
            // SchemeUtils, using the context passed to the constructor.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SchemeUtils.open(context, item.getActionUrl());
                }
            });
        }
    }

    /**
     * Keeps the three image views found in createView so that bindData does not have to look them
     * up again.
     */
    class GoodsTypeTwoViewHolder extends IHomeViewHolder {
        TaoqiImageView imageOne;
        TaoqiImageView imageTwo;
        TaoqiImageView imageThree;
    }

}
