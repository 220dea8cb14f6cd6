/*
 * Lists price options as tag-style cells with one selected index. The selection is shown through
 * each cell's enabled state rather than through a separate marker view.
 */
package com.renbetro.mall.car.adapter;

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

public class PriceAdapter extends BaseAdapter {

    private List<PriceDO> prices = new ArrayList<>();

    /**
     * Starts at 0, so the first price shows as selected until setSelectedIndex is called.
     */
    private int selectedIndex;

    private Context context;

    public PriceAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    /**
     * Null keeps the current prices, while an empty list clears them. Either non-null change
     * redraws the cells.
     */
    public void setPrices(List<PriceDO> prices) {
        if (prices == null) {
            return;
        }

        this.prices.clear();
        this.prices.addAll(prices);
        notifyDataSetChanged();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is never reused, so each bind
        // starts from a fresh layout.
        View v = LayoutInflater.from(context).inflate(R.layout.item_payment_tag, parent, false);
        TextView textView = (TextView) v.findViewById(R.id.tv_payment_tag);
        textView.setGravity(Gravity.CENTER);
        textView.setText(prices.get(position).getText());
        // Only the cell at selectedIndex is enabled, on both the cell and its text. Every other
        // cell and its text are disabled.
        textView.setEnabled(selectedIndex == position);
        v.setEnabled(selectedIndex == position);
        return v;
    }
}
