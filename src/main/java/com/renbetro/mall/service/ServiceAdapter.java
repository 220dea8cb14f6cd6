/*
 * Backs the plugin grid. setPlugins copies a new list into the adapter and notifies the grid, and
 * getView inflates a row or reuses a recycled one through a holder stored in its tag. Entries with
 * local type 1 get a fixed add icon, while all other entries load their picture URL through
 * ImageLoader. Every row takes its label from the plugin name.
 */
package com.renbetro.mall.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.service.entity.PluginDO;

import java.util.ArrayList;
import java.util.List;

public class ServiceAdapter extends BaseAdapter {

    /**
     * Owned by the adapter and only refilled in place. getPlugins hands out this same list, so
     * callers see its current contents.
     */
    private List<PluginDO> plugins = new ArrayList<PluginDO>();


    @Override
    public int getCount() {
        return plugins.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the PluginDO, so click handlers read the entry through
        // getPlugins().get(position) instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        ServiceHolder holder = null;
        // A recycled row already carries its holder in its tag (set below), so findViewById runs
        // once per inflated row, not once per bind.
        if (convertView == null) {
            holder = new ServiceHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_service, parent, false);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_service_item);
            holder.imageView = (TaoqiImageView) convertView.findViewById(R.id.iv_service_img);
            holder.tagView = (ImageView) convertView.findViewById(R.id.iv_service_tag);
            convertView.setTag(holder);
        } else {
            holder = (ServiceHolder) convertView.getTag();
        }
        PluginDO plugin = plugins.get(position);
        // Local type 1 marks the built-in add entry, which has no picture URL to load.
        if (1 == plugin.getLocalType()) {
            holder.imageView.setImageResource(R.drawable.ic_add_service);
            holder.tagView.setVisibility(View.GONE);
        } else {
            // The tag view is hidden on every bind, so a recycled row never keeps a tag shown for
            // an earlier entry.
            holder.tagView.setVisibility(View.GONE);

            LoadImageParams params = LoadImageParams.builder().imageView(holder.imageView).url(plugin.getPicUrl()).build();
            ImageLoader.getInstance().load(params);
        }
        holder.textView.setText(plugin.getName());

        return convertView;
    }


    public void setPlugins(List<PluginDO> plugins) {
        // Null or empty input is ignored and the old entries stay on screen. For example, an empty
        // list from the server leaves the previous grid unchanged.
        if (plugins != null && plugins.size() != 0) {
            this.plugins.clear();
            this.plugins.addAll(plugins);
            this.notifyDataSetChanged();
        }
    }

    public List<PluginDO> getPlugins() {
        return plugins;
    }




    static class ServiceHolder {
        TextView textView;
        TaoqiImageView imageView;
        ImageView tagView;
    }
}
