/*
 * Lists car brands grouped by initial letter and shows a letter header only on the first row of
 * each group. setBrands copies in a new list and refreshes. getView reuses rows through a holder
 * stored in the view tag and loads the brand icon. It shows the header only when the row's
 * position equals findSectionPosition for the row's initial. Brands with the same initial must
 * therefore be adjacent, or a later run of that letter gets no header.
 */
package com.renbetro.mall.main.adapter;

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
    private Context context;
    private List<CarBrandListItemDO> brands = new ArrayList<>();

    public BrandMenuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int i) {
        return brands.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        BrandViewHolder holder;
        if (view == null) {
            // Passing the parent with attachToRoot false lets the row's XML layout params apply
            // while the ListView attaches the row itself.
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_brand_menu, viewGroup, false);
            holder = new BrandViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.tv_brand_menu_name);
            holder.letterView = (TextView) view.findViewById(R.id.tv_brand_menu_letter);
            holder.letterLayout = (LinearLayout) view.findViewById(R.id.ll_brand_menu_letter);
            holder.logoView = (TaoqiImageView) view.findViewById(R.id.iv_brand_menu_logo);
            view.setTag(holder);
        } else {
            holder = (BrandViewHolder) view.getTag();
        }

        CarBrandListItemDO cblido = brands.get(position);
        holder.nameView.setText(cblido.getCarBrand().getName());
        // The logo view is hidden when the brand has no icon URL.
        holder.logoView.setVisibility(StringUtils.isEmpty(cblido.getCarBrand().getIcon()) ? View.GONE : View.VISIBLE);
        LoadImageParams params = LoadImageParams.builder().placeholder(R.mipmap.image_liebiao).imageView(holder.logoView).url(cblido.getCarBrand().getIcon()).build();
        ImageLoader.getInstance().load(params);

        // Example: initials "a", "A", "b" give codes 'A', 'A', 'B'. For row 1 the first 'A' is at
        // 0, so its header is hidden. Row 2 is the first 'B', so it shows "B".
        int section = getInitialCode(position);
        int firstPosition = findSectionPosition(section);
        if (position == firstPosition) {
            holder.letterLayout.setVisibility(View.VISIBLE);
            holder.letterView.setText(cblido.getCarBrand().getInitial().toUpperCase());
        } else {
            holder.letterLayout.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Upper-casing merges "a" and "A" into one group. An empty initial throws, so every brand
     * needs at least one character there.
     */
    public int getInitialCode(int position) {
        return brands.get(position).getCarBrand().getInitial().toUpperCase().charAt(0);
    }

    /**
     * Linear scan from the top, so each getView costs time proportional to the list size. It
     * returns -1 when no brand matches, and that value never equals a row position.
     */
    public int findSectionPosition(int code) {
        for (int i = 0; i < getCount(); i++) {
            if (brands.get(i).getCarBrand().getInitial().toUpperCase().charAt(0) == code) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A null list leaves the current brands shown. Otherwise the entries are copied into the
     * adapter's own list.
     */
    public void setBrands(List<CarBrandListItemDO> brands) {
        if (brands != null) {
            this.brands.clear();
            this.brands.addAll(brands);
            notifyDataSetChanged();
        }
    }

    static class BrandViewHolder {
        TextView nameView;
        TextView letterView;
        TaoqiImageView logoView;
        LinearLayout letterLayout;
    }
}
