/*
 * Shows popular car brands, each as a logo with its name. setBrands copies in a new list and
 * refreshes. getView reuses rows through a holder kept in the view tag and starts a logo load on
 * every bind.
 */
package com.renbetro.mall.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.car.entity.HotCarBrandDO;

import java.util.ArrayList;
import java.util.List;

public class HotBrandAdapter extends BaseAdapter {
    Context context;
    private List<HotCarBrandDO> brands = new ArrayList<HotCarBrandDO>();

    public HotBrandAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        HotBrandViewHolder holder;
        if (view == null) {
            // Inflating with the parent and attachToRoot false keeps the row's XML layout params.
            view = LayoutInflater.from(context).inflate(R.layout.item_hot_brand, parent, false);
            holder = new HotBrandViewHolder();
            holder.logoView = (TaoqiImageView) view.findViewById(R.id.iv_hot_brand);
            holder.nameView = (TextView) view.findViewById(R.id.tv_hot_brand);
            view.setTag(holder);
        } else {
            holder = (HotBrandViewHolder) view.getTag();
        }

        HotCarBrandDO hcbdo = brands.get(position);
        holder.nameView.setText(hcbdo.getName());
        // The placeholder shows until the load finishes. A new load is issued on every bind, so a
        // recycled row is pointed at its current brand's icon.
        LoadImageParams params = LoadImageParams.builder().placeholder(R.mipmap.image_liebiao).imageView(holder.logoView).url(hcbdo.getIcon()).build();
        ImageLoader.getInstance().load(params);

        return view;
    }

    /**
     * A null list leaves the current brands in place.
     */
    public void setBrands(List<HotCarBrandDO> brands) {
        if (brands != null) {
            this.brands.clear();
            this.brands.addAll(brands);
            notifyDataSetChanged();
        }
    }

    static class HotBrandViewHolder {
        TaoqiImageView logoView;
        TextView nameView;
    }
}
