/*
 * Shows popular brands as cells, each with a name and an icon. setHotBrands replaces the data, and
 * getView binds either a recycled cell or a freshly inflated one.
 */
package com.renbetro.mall.car.adapter;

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
import com.renbetro.mall.car.entity.HotCarBrandDO;

import java.util.ArrayList;
import java.util.List;

public class HotBrandAdapter extends BaseAdapter {

    Context context;

    private List<HotCarBrandDO> hotBrands = new ArrayList<>();

    public HotBrandAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null is ignored and an empty list clears the cells. Entries are copied into the adapter's
     * own list.
     */
    public void setHotBrands(List<HotCarBrandDO> items) {
        if (items == null) {
            return;
        }

        hotBrands.clear();
        hotBrands.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return hotBrands.size();
    }

    @Override
    public Object getItem(int position) {
        return hotBrands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotBrandViewHolder holder;

        if (convertView == null) {
            // Inflated against the parent without attaching to it, so the cell receives the
            // parent's layout parameters.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hot_brand, parent, false);
            holder = new HotBrandViewHolder();
            holder.iconImage = (TaoqiImageView) convertView.findViewById(R.id.iv_hot_brand);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_hot_brand);
            convertView.setTag(holder);
        } else {
            holder = (HotBrandViewHolder) convertView.getTag();
        }

        HotCarBrandDO hotBrand = hotBrands.get(position);

        holder.nameText.setText(hotBrand.getName());

        // With no icon the placeholder is set and the method returns early. This also clears any
        // logo a recycled cell still shows from an earlier brand.
        if (StringUtils.isEmpty(hotBrand.getIcon())) {
            holder.iconImage.setImageResource(R.drawable.icon_default_holder);
            return convertView;
        }

        // The placeholder stays visible until the image loader delivers the icon from the URL.
        LoadImageParams loadImageParams = LoadImageParams.builder()
                .placeholder(R.drawable.icon_default_holder)
                .imageView(holder.iconImage)
                .url(hotBrand.getIcon())
                .build();
        ImageLoader.getInstance().load(loadImageParams);

        return convertView;
    }

    /**
     * Stored in the cell's tag so recycled cells skip the view lookups.
     */
    static class HotBrandViewHolder {
        TaoqiImageView iconImage;
        TextView nameText;
    }

}
