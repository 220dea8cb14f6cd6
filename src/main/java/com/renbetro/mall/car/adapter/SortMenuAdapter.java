/*
 * Single-choice menu of sort types. setSortTypes loads the entries and setSelectedPosition marks
 * one. getView draws each row with its label in the highlight or normal colour, and shows the
 * check icon only on the selected row.
 */
package com.renbetro.mall.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbetro.mall.R;
import com.renbetro.mall.car.entity.SortTypeDO;

import java.util.ArrayList;
import java.util.List;

public class SortMenuAdapter extends BaseAdapter {

    Context context;

    List<SortTypeDO> sortTypes = new ArrayList<>();

    /**
     * The value -1 highlights no row because no position matches it. It is kept across
     * setSortTypes calls, so an index chosen for an old list carries over to the new one.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public SortMenuAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null and empty lists are ignored and the previous entries remain. A non-empty list replaces
     * them and triggers a redraw.
     */
    public void setSortTypes(List<SortTypeDO> sortTypes) {
        if (sortTypes != null) {
            if (sortTypes.size() == 0) {
                return;
            }

            this.sortTypes.clear();
            this.sortTypes.addAll(sortTypes);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return sortTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return sortTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            // Uses the same row layout and view ids as the pickup-time menu, with the views cached
            // in the row's tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_select_menu, null);
            viewHolder = new ViewHolder();
            viewHolder.labelText = (TextView) convertView.findViewById(R.id.tv_car_select_menu);
            viewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_car_select_menu_select);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SortTypeDO item = sortTypes.get(position);

        viewHolder.labelText.setText(item.getText());

        // Colour and icon visibility are set in both branches, so recycled rows cannot carry a
        // stale highlight.
        if (selectedPosition == position) {
            viewHolder.labelText.setTextColor(context.getResources().getColor(R.color.color_f33131));
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.labelText.setTextColor(context.getResources().getColor(R.color.color_333333));
            viewHolder.checkIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView labelText;
        ImageView checkIcon;
    }
}
