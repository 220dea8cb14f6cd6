/*
 * Shows the home-page vehicle models as a non-scrolling grid of icon-and-title cells that open a
 * route when tapped. The constructor works out one icon size from the screen width. createView
 * builds the grid with a ModelAdapter. bindData replaces the adapter's items with the item's
 * content list. getView applies the precomputed size to each icon and wires the tap to the item's
 * action URL.
 */
package com.renbetro.mall.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortebex.framework.core.DeviceUtils;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.main.entity.HomeActionDO;
import com.renbetro.mall.main.entity.HomeStyleItemDO;
import com.renbetro.mall.mine.widget.UnScrollGridView;
import com.renbetro.mall.router.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页车型
 */
public class HomeItemModel implements IHomeItem {
    public Context context;
    private int     itemWidth;
    private int     itemHeight;

    public HomeItemModel(Context ctx) {
        context = ctx;
        // Each icon is a quarter of the screen width, and the height keeps a 94:68 ratio. On a
        // 1080 px screen the width is 270 and the height is 270*68/94 = 195, with integer
        // division.
        itemWidth = DeviceUtils.getScreenWidth(context) / 4;
        itemHeight = itemWidth * 68 / 94;
    }

    private ModelViewHolder holder;

    @Override
    public View createView(Context context, int position, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_model, parent, false);
        holder = new ModelViewHolder();
        holder.gridView = (UnScrollGridView) view.findViewById(R.id.grd_home_item_model);
        holder.adapter = new ModelAdapter();
        holder.gridView.setAdapter(holder.adapter);
        return view;
    }

    @Override
    public IHomeViewHolder getViewHolder() {
        return holder;
    }

    @Override
    public void setViewHolder(IHomeViewHolder viewHolder) {
        holder = (ModelViewHolder) viewHolder;
    }

    @Override
    public void bindData(HomeStyleItemDO data) {
        // data must not be null. A null or empty list empties the grid and returns early.
        if (data.getContentList() == null || data.getContentList().size() == 0) {
            holder.adapter.setItems(new ArrayList<HomeActionDO>());
            return;
        }
        holder.adapter.setItems(data.getContentList());

    }

    class ModelViewHolder extends IHomeViewHolder {

        UnScrollGridView gridView;
        ModelAdapter     adapter;
    }

    class ModelAdapter extends BaseAdapter {

        /**
         * The adapter keeps its own list, and setItems copies into it. Later changes to the
         * caller's list do not show until the next setItems.
         */
        public List<HomeActionDO> items = new ArrayList<>();

        public HomeActionDO getItemAt(int index) {
            return items.get(index);
        }

        public void setItems(List<HomeActionDO> items) {
            // A null list is ignored and the grid keeps its current items. bindData never passes
            // null; it passes an empty list instead.
            if (items == null) {
                return;
            }

            this.items.clear();
            this.items.addAll(items);

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return getItemAt(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // A new cell is inflated on every call and the recycled view passed in is discarded,
            // so no cell state carries over between positions.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_model_item, null);

            TaoqiImageView icon = (TaoqiImageView) view.findViewById(R.id.iv_item_home_model_icon);
            TextView name = (TextView) view.findViewById(R.id.tv_item_home_model_name);

            final HomeActionDO item = getItemAt(i);
            // With no icon URL nothing is loaded, and the icon keeps whatever the layout gives it.
            if (StringUtils.isNotEmpty(item.getIconUrl())) {
                LoadImageParams.Builder builder = LoadImageParams.builder();
                builder.imageView(icon).placeholder(R.drawable.icon_default_holder).scaleType(ImageView.ScaleType.FIT_XY).url(item.getIconUrl());
                ImageLoader.getInstance().load(builder.build());
            }

            // The existing layout params are changed in place before the view is returned, so the
            // size applies when the grid lays the cell out.
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;

            name.setText(item.getTitle());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Router.open(view.getContext(), item.getActionUrl());
                }
            });
            return view;
        }

    }
}
