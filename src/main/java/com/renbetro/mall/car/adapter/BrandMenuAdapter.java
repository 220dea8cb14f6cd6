/*
 * Backs an alphabetical brand list. setBrands replaces the held brands, and getView draws each row
 * with the brand's name and logo. It also shows a letter header on the first row of each initial
 * group and drops the divider at group boundaries. getInitialAt and getPositionForLetter let a
 * letter index jump to a group, and getView uses the same pair to place headers, so rows are
 * expected to arrive already sorted by initial.
 */
package com.renbetro.mall.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.car.entity.CarBrandListItemDO;

import java.util.ArrayList;
import java.util.List;

public class BrandMenuAdapter extends BaseAdapter {

    private List<CarBrandListItemDO> brands = new ArrayList<>();
    private Context context;

    public BrandMenuAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the upper-cased first character of the brand's initial as an int, the same form
     * getPositionForLetter compares against.
     */
    public int getInitialAt(int position) {
        return brands.get(position).getCarBrand().getInitial().toUpperCase().charAt(0);
    }

    /**
     * Null leaves the current list untouched, while an empty list clears it. Items are copied into
     * the adapter's own list, so later edits to the caller's list do not appear until setBrands
     * runs again.
     */
    public void setBrands(List<CarBrandListItemDO> brands) {
        if (brands == null) {
            return;
        }

        this.brands.clear();
        this.brands.addAll(brands);
        notifyDataSetChanged();
    }

    /**
     * Scans from the top and returns the first row whose initial matches, or -1 when no brand has
     * that letter. With initials A, A, B, the letter B returns 2.
     */
    public int getPositionForLetter(int letter) {
        for (int i = 0; i < getCount(); i++) {
            int initial = brands.get(i).getCarBrand().getInitial().toUpperCase().charAt(0);
            if (initial == letter) {
                return i;
            }
        }

        return -1;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        BrandViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_menu, parent, false);
            holder = new BrandViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_brand_menu_name);
            holder.letterText = (TextView) convertView.findViewById(R.id.tv_brand_menu_letter);
            holder.letterLayout = (LinearLayout) convertView.findViewById(R.id.ll_brand_menu_letter);
            holder.logoImage = (TaoqiImageView) convertView.findViewById(R.id.iv_brand_menu_logo);
            holder.dividerView = convertView.findViewById(R.id.inc_brand_menu_divider);
            convertView.setTag(holder);
        } else {
            holder = (BrandViewHolder) convertView.getTag();
        }

        CarBrandListItemDO item = brands.get(position);

        holder.nameText.setText(item.getCarBrand().getName());

        // The logo view is hidden when the brand's icon string is empty, but the load request is
        // still issued with that value.
        holder.logoImage.setVisibility(StringUtils.isEmpty(item.getCarBrand().getIcon()) ? View.GONE : View.VISIBLE);
        LoadImageParams loadImageParams = LoadImageParams.builder()
                .placeholder(R.drawable.icon_default_holder)
                .imageView(holder.logoImage)
                .url(item.getCarBrand().getIcon())
                .build();
        ImageLoader.getInstance().load(loadImageParams);

        // A row shows its header only when it is the first row with its initial. For initials A,
        // A, B, rows 0 and 2 show headers A and B, and row 1 hides its header.
        if (position == getPositionForLetter(getInitialAt(position))) {
            holder.letterLayout.setVisibility(View.VISIBLE);
            holder.letterText.setText(item.getCarBrand().getInitial().toUpperCase());
        } else {
            holder.letterLayout.setVisibility(View.GONE);
        }

        // Hide the divider before the first item of the next letter group; the last item hides it too
        int nextPosition = position + 1;
        // With the same A, A, B list, row 0 shows its divider, and row 1 hides it because row 2
        // opens the B group.
        if (nextPosition < brands.size()) {
            if (nextPosition == getPositionForLetter(getInitialAt(nextPosition))) {
                holder.dividerView.setVisibility(View.GONE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.dividerView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Kept in the row's tag so a recycled row reuses its child views without calling findViewById
     * again.
     */
    static class BrandViewHolder {
        TextView nameText;
        TextView letterText;

        LinearLayout letterLayout;

        TaoqiImageView logoImage;

        View dividerView;
    }
}
