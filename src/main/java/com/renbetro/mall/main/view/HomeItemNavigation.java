/*
 * Shows the home-page category navigation as a four-column, non-scrolling grid of icon-and-title
 * entries, each opening its action URL through the router. createView builds the grid and a
 * CategoryAdapter. bindData copies the content list into the adapter. getView reuses recycled
 * cells through a holder stored in the view tag. Entries without an icon hide it and use a darker
 * title color.
 */
package com.renbetro.mall.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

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
 * 首页分类导航
 */
public class HomeItemNavigation implements IHomeItem {
    /**
     * Set by the constructor. The adapter uses this context, not createView's parameter, to
     * inflate cells, read colors and open routes.
     */
    Context               context;

    CategoryViewHolder holder;

    public HomeItemNavigation(Context ctx) {
        context = ctx;
    }

    @Override
    public View createView(Context context, int position, ViewGroup parent) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_unscrollview, parent, false);
        holder = new CategoryViewHolder();
        holder.gridView = (UnScrollGridView) view.findViewById(R.id.grd_un_scroll);
        holder.gridView.setNumColumns(4);
        holder.adapter = new CategoryAdapter();
        holder.gridView.setAdapter(holder.adapter);
        return view;
    }

    @Override
    public IHomeViewHolder getViewHolder() {
        return holder;
    }

    @Override
    public void setViewHolder(IHomeViewHolder viewHolder) {
        holder = (CategoryViewHolder) viewHolder;
    }

    @Override
    public void bindData(HomeStyleItemDO data) {
        // Null data or a null list leaves the adapter untouched, so the grid keeps what it showed
        // before.
        if (data == null || data.getContentList() == null) {
            return;
        }
        holder.adapter.setItems(data.getContentList());
    }

    class CategoryViewHolder extends IHomeViewHolder {
        UnScrollGridView gridView;
        CategoryAdapter adapter;
    }

    class CategoryAdapter extends BaseAdapter {

        List<HomeActionDO> items = new ArrayList<>();

        public void setItems(List<HomeActionDO> items) {
            // A null list keeps the old items, but the adapter is still notified and the grid
            // redraws.
            if (items != null) {
                this.items.clear();
                this.items.addAll(items);
            }

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the HomeActionDO. Callers of getItem get an
            // Integer.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            CategoryItemViewHolder holder;
            // Cells are inflated only when no recycled view is given. Otherwise the holder saved
            // in the tag is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_home_category_item, parent, false);
                holder = new CategoryItemViewHolder();
                holder.icon = (TaoqiImageView) convertView.findViewById(R.id.iv_home_category);
                holder.title = (TextView) convertView.findViewById(R.id.tv_home_category);
                convertView.setTag(holder);
            } else {
                holder = (CategoryItemViewHolder) convertView.getTag();
            }

            final HomeActionDO item = items.get(position);
            holder.title.setText(item.getTitle());

            String url = item.getIconUrl();
            // Visibility and title color are set on both paths. A recycled cell that last showed
            // an icon-less item, or the reverse, is fully reset.
            holder.icon.setVisibility(StringUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
            if (StringUtils.isNotEmpty(url)) {
                LoadImageParams params = LoadImageParams.builder().placeholder(R.drawable.icon_default_holder).imageView(holder.icon).url(url).build();
                ImageLoader.getInstance().load(params);
                holder.title.setTextColor(context.getResources().getColor(R.color.color_888888));
            } else {
                holder.title.setTextColor(context.getResources().getColor(R.color.color_333333));
            }

            // The listener is replaced on every bind, so a recycled cell opens the item now at
            // this position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Router.open(context, item.getActionUrl());

                }
            });

            return convertView;
        }

        class CategoryItemViewHolder {
            TextView         title;
            TaoqiImageView icon;
        }
    }
}
