/*
 * Single-choice menu of pickup-time options. setItems loads the options and setSelectedPosition
 * marks one of them. getView draws each row with its label in the highlight or normal colour, and
 * shows the check icon only on the selected row.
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
import com.renbetro.mall.car.entity.PickupTimeCarDO;

import java.util.ArrayList;
import java.util.List;

public class PickupTimeMenuAdapter extends BaseAdapter {

    Context context;

    List<PickupTimeCarDO> items = new ArrayList<>();

    /**
     * The value -1 highlights nothing, since no row position equals it. It is not reset when the
     * items change, so the caller must select again after loading a new list.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public PickupTimeMenuAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null and empty lists are both ignored, and the previous options stay in place. A non-empty
     * list replaces them and refreshes the menu.
     */
    public void setItems(List<PickupTimeCarDO> items) {
        if (items != null) {
            if (items.size() == 0) {
                return;
            }

            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_select_menu, null);
            viewHolder = new ViewHolder();
            viewHolder.labelText = (TextView) convertView.findViewById(R.id.tv_car_select_menu);
            viewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_car_select_menu_select);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PickupTimeCarDO item = items.get(position);

        viewHolder.labelText.setText(item.getText());

        // Both branches set the colour and the icon visibility, so a recycled row never keeps the
        // highlight it had at another position.
        if (position == selectedPosition) {
            viewHolder.labelText.setTextColor(context.getResources().getColor(R.color.color_f33131));
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.labelText.setTextColor(context.getResources().getColor(R.color.color_333333));
            viewHolder.checkIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds the label and check icon in the row's tag so rebinding avoids further lookups.
     */
    class ViewHolder {
        TextView labelText;
        ImageView checkIcon;
    }
}
