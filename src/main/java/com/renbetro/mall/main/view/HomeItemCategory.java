/*
 * Shows a grid of category shortcuts, each with a title and an optional icon. createView builds a
 * non-scrolling grid with dividers and one CategoryAdapter; bindData passes the navigation entries
 * to that adapter. The adapter reuses recycled cells through a tag-held holder, and tapping a cell
 * opens its action URL.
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
import com.renbetro.mall.app.util.SchemeUtils;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.main.entity.HomeItemDO;
import com.renbetro.mall.main.entity.HomeNavigationDO;
import com.renbetro.mall.mine.widget.UnScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class HomeItemCategory implements IHomeItem {
    CategoryViewHolder viewHolder;
    Context context;

    public HomeItemCategory(Context context) {
        this.context = context;
    }


    @Override
    public void bindData(Object data) {
        HomeNavigationDO hndo = (HomeNavigationDO) data;
        // Null data or null content leaves the grid unchanged.
        if (hndo != null && hndo.getContent() != null) {
            viewHolder.adapter.setItems(hndo.getContent());
        }
    }

    @Override
    public View createView(Context context, int position, ViewGroup parent) {
        View content = LayoutInflater.from(context).inflate(R.layout.item_home_category, parent, false);
        viewHolder = new CategoryViewHolder();
        viewHolder.gridView = (UnScrollGridView) content.findViewById(R.id.grd_home_item_category);
        viewHolder.gridView.setEnableDivider(true);
        viewHolder.adapter = new CategoryAdapter();
        viewHolder.gridView.setAdapter(viewHolder.adapter);
        return content;
    }

    @Override
    public void setViewHolder(IHomeViewHolder holder) {
        viewHolder = (CategoryViewHolder) holder;
    }

    @Override
    public IHomeViewHolder getViewHolder() {
        return viewHolder;
    }

    @Override
    public Class getHolderClass() {
        return CategoryViewHolder.class;
    }


    class CategoryViewHolder extends IHomeViewHolder {
        UnScrollGridView gridView;
        CategoryAdapter adapter;
    }

    class CategoryAdapter extends BaseAdapter {

        List<HomeItemDO> items = new ArrayList<>();

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CategoryItemViewHolder holder = null;

            // A new cell is inflated and its holder stored in the tag; a recycled cell reuses the
            // holder from the tag, so every field below is set on each call to overwrite the
            // previous item.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_home_category_item, parent, false);
                holder = new CategoryItemViewHolder();
                holder.icon = (TaoqiImageView) convertView.findViewById(R.id.iv_home_category);
                holder.title = (TextView) convertView.findViewById(R.id.tv_home_category);
                convertView.setTag(holder);
            } else {
                holder = (CategoryItemViewHolder) convertView.getTag();
            }
            final HomeItemDO item = items.get(position);
            holder.title.setText(item.getTitle());
            // An empty icon URL hides the icon so only the title shows.
            holder.icon.setVisibility(StringUtils.isEmpty(item.getIcon()) ? View.GONE : View.VISIBLE);
            LoadImageParams ln = LoadImageParams.builder().imageView(holder.icon).url(item.getIcon()).build();
            ImageLoader.getInstance().load(ln);
            // The listener is replaced on every call so a recycled cell opens the current item's
            // URL, not the one it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SchemeUtils.handleUrl(context, item.getActionUrl());
                }
            });
            return convertView;
        }

        /**
         * A null list keeps the old items but still refreshes; an empty list clears the grid,
         * unlike the pager adapter in the article card block.
         */
        public void setItems(List<HomeItemDO> items) {
            if (items != null) {
                this.items.clear();
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        class CategoryItemViewHolder {
            TextView title;
            TaoqiImageView icon;
        }
    }
}
