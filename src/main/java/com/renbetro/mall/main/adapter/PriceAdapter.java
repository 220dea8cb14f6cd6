/*
 * Shows price options as tags, with one index marked as selected. setPrices replaces the options,
 * and setSelectedIndex moves the mark. Each change triggers a refresh that rebuilds every row from
 * selectedIndex.
 */
package com.renbetro.mall.main.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbetro.mall.R;
import com.renbetro.mall.car.entity.PriceDO;

import java.util.ArrayList;
import java.util.List;

public class PriceAdapter  extends BaseAdapter {

    private Context context;

    private List<PriceDO> prices = new ArrayList<>();
    /**
     * Defaults to 0, so the first option is checked until setSelectedIndex runs. An index outside
     * the list marks no row.
     */
    private int selectedIndex;

    public PriceAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {
        return prices.size();
    }

    @Override
    public Object getItem(int position) {
        return prices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new view is inflated on every call and any recycled view is ignored. No row can carry
        // over another row's selection state.
        view = LayoutInflater.from(context).inflate(R.layout.item_payment_tag, parent, false);

        TextView tagView = (TextView) view.findViewById(R.id.tv_payment_tag);
        tagView.setGravity(Gravity.CENTER);
        tagView.setText(prices.get(position).getText());

        boolean selected = selectedIndex == position ? true : false;
        // Only the selected row gets the check icon on its right. Unselected rows and their tag
        // text are disabled, which lets their enabled-state styling set them apart.
        tagView.setCompoundDrawablesWithIntrinsicBounds(0, 0, selected ? R.mipmap.icon_dagou : 0, 0);
        tagView.setEnabled(selected);
        view.setEnabled(selected);

        return view;
    }

    public void setPrices(List<PriceDO> prices) {
        if (prices != null) {
            this.prices.clear();
            this.prices.addAll(prices);
            notifyDataSetChanged();
        }
    }

    /**
     * The index is not checked against the list size.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }
}
