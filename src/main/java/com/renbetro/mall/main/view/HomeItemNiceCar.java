/*
 * Renders a home-feed card with one large headline image and title, followed by a grid of further
 * items. The first entry of the cell's list fills the headline. Every later entry goes to
 * NiceCarAdapter, which inflates the grid cells, loads their images and text, and opens each
 * item's action URL on tap. createView builds the holder, grid and adapter together and sizes the
 * headline image. bindData then writes into whichever holder was last created or set. The headline
 * and the grid cells use the same image placeholder and open links through SchemeUtils.
 */
package com.renbetro.mall.main.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.util.SchemeUtils;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.main.entity.HomeCategoryItemDO;
import com.renbetro.mall.main.entity.HomeItemDO;

import java.util.ArrayList;
import java.util.List;

public class HomeItemNiceCar implements IHomeItem {

    Context context;
    /**
     * Height of each grid cell image: the screen width less 18dp, split in three, then scaled by
     * 192/250. The cast covers only the subtraction, so the later steps use integer division. For
     * example, at 1080 px and density 3: 1080 - 54 = 1026, 1026 / 3 = 342, 342 * 192 = 65664, and
     * 65664 / 250 = 262.
     */
    int itemImageHeight;
    NiceCarViewHolder holder;

    public HomeItemNiceCar(Context context) {
        this.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        itemImageHeight = (int) (metrics.widthPixels - metrics.density * 18) / 3 * 192 / 250;
    }

    @Override
    public void bindData(Object data) {
        List<HomeItemDO> items = ((HomeCategoryItemDO) data).getCellContent();

        // A null or empty list leaves both the headline and the grid as they were. Otherwise entry
        // 0 always becomes the headline and never appears in the grid.
        if (items != null && items.size() != 0) {
            final HomeItemDO cardItem = items.get(0);

            holder.title.setText(cardItem.getTitle());
            LoadImageParams params = LoadImageParams.builder()
                    .target(holder.thumb)
                    .placeholder(R.mipmap.image_liebiao)
                    .url(cardItem.getPicUrl())
                    .build();
            ImageLoader.getInstance().load(params);

            // The listener captures cardItem, so a tap on the headline opens the first entry's
            // action URL.
            holder.thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SchemeUtils.open(context, cardItem.getActionUrl());
                }
            });

            // setItems copies the sublist into the adapter's own list. With a single item the
            // sublist is empty, and the grid is cleared.
            holder.adapter.setItems(items.subList(1, items.size()));
        }
    }

    @Override
    public View createView(Context context, int viewType, ViewGroup root) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_nice_car, root, false);
        holder = new NiceCarViewHolder();
        holder.gridView = (GridView) view.findViewById(R.id.grd_home_nice_car);
        holder.thumb = (TaoqiImageView) view.findViewById(R.id.iv_home_nice_car_thumb);
        holder.title = (TextView) view.findViewById(R.id.tv_home_nice_car_title);
        holder.adapter = new NiceCarAdapter();
        holder.gridView.setAdapter(holder.adapter);

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The headline image spans the full screen width, with a height of 130/375 of that width.
        // At 1080 px wide this is 1080 * 130 / 375 = 374 px. RelativeLayout.LayoutParams assumes
        // the thumb's parent in the layout is a RelativeLayout.
        int height = screenWidth * 130 / 375;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth, height);
        holder.thumb.setLayoutParams(lp);
        return view;
    }

    @Override
    public void setViewHolder(IHomeViewHolder viewHolder) {
        this.holder = (NiceCarViewHolder) viewHolder;
    }

    @Override
    public IHomeViewHolder getViewHolder() {
        return holder;
    }

    @Override
    public Class getViewHolderClass() {
        return NiceCarViewHolder.class;
    }

    /**
     * Groups the views and the adapter made together in createView, so a holder passed to
     * setViewHolder brings its own adapter with it.
     */
    class NiceCarViewHolder extends IHomeViewHolder {
        GridView gridView;
        TaoqiImageView thumb;
        TextView title;
        NiceCarAdapter adapter;
    }

    /**
     * Backs the grid with its own list, which setItems replaces wholesale. Grid positions index
     * straight into that list, and getItemId returns the position itself.
     */
    class NiceCarAdapter extends BaseAdapter {

        List<HomeItemDO> items = new ArrayList<>();

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            NiceCarItemViewHolder itemViewHolder;
            // A new cell is inflated only when the grid offers no view to recycle. Its holder is
            // stored as the view's tag, so recycled cells skip the findViewById lookups.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_home_nice_car_item, viewGroup, false);
                itemViewHolder = new NiceCarItemViewHolder();
                itemViewHolder.image = (TaoqiImageView) view.findViewById(R.id.iv_nice_car_img);
                itemViewHolder.name = (TextView) view.findViewById(R.id.tv_nice_car_name);
                itemViewHolder.payment = (TextView) view.findViewById(R.id.tv_nice_car_payment);
                view.setTag(itemViewHolder);

                // The image height is set once, when the cell is inflated, and recycled cells keep
                // it. The cast assumes the image's parent in the cell layout is a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemViewHolder.image.getLayoutParams();
                params.height = itemImageHeight;
                itemViewHolder.image.setLayoutParams(params);
            } else {
                itemViewHolder = (NiceCarItemViewHolder) view.getTag();
            }

            final HomeItemDO item = items.get(i);

            // Null or empty titles and contents are shown as empty text, so a recycled cell never
            // keeps an earlier item's text.
            itemViewHolder.name.setText(StringUtils.isNotEmpty(item.getTitle()) ? item.getTitle() : "");
            itemViewHolder.payment.setText(StringUtils.isNotEmpty(item.getContent()) ? item.getContent() : "");

            LoadImageParams params = LoadImageParams.builder()
                    .target(itemViewHolder.image)
                    .placeholder(R.mipmap.image_liebiao)
                    .url(item.getPicUrl())
                    .build();
            ImageLoader.getInstance().load(params);

            // A new listener is set on every bind, so a recycled cell opens the URL of the item it
            // now shows, not the item it showed before.
            itemViewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SchemeUtils.open(context, item.getActionUrl());
                }
            });

            return view;
        }

        private void setItems(List<HomeItemDO> items) {
            // Null input is ignored and the current items stay; an empty list clears the grid.
            if (items != null) {
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }

        /**
         * Holds one grid cell's image, name and payment views, and is stored as the cell's tag.
         */
        class NiceCarItemViewHolder {
            TaoqiImageView image;
            TextView name;
            TextView payment;
        }
    }
}
