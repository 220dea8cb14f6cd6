package com.renbetro.mall.main.widget.selector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbetro.mall.R;
import com.renbetro.mall.car.entity.CarProvinceDO;

import java.util.ArrayList;
import java.util.List;

/**
 * Province list grouped by pinyin initial. The first row of each group shows the letter.
 * Sections are the upper-case initial characters ('#' for anything that is not a letter).
 */
public class SortAdapter extends BaseAdapter {

    private final Context context;
    private final List<CarProvinceDO> items = new ArrayList<>();

    public SortAdapter(Context context) {
        this.context = context;
    }

    /**
     * Upper-case first character of the province's initial, or '#' when it is not a letter.
     */
    static char sectionOf(CarProvinceDO province) {
        String initial = province == null ? null : province.getInitial();
        if (initial == null || initial.length() == 0) {
            return '#';
        }
        char c = Character.toUpperCase(initial.charAt(0));
        return (c >= 'A' && c <= 'Z') ? c : '#';
    }

    public void setItems(List<CarProvinceDO> provinces) {
        items.clear();
        if (provinces != null) {
            items.addAll(provinces);
        }
        notifyDataSetChanged();
    }

    public CarProvinceDO getProvinceAt(int position) {
        return items.get(position);
    }

    /**
     * The section (initial character) of the row.
     */
    public int getSectionForPosition(int position) {
        return sectionOf(items.get(position));
    }

    /**
     * The first row of the given section, or -1 when no row has it.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < items.size(); i++) {
            if (sectionOf(items.get(i)) == section) {
                return i;
            }
        }
        return -1;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sort_province, parent,
                    false);
            holder = new ViewHolder();
            holder.tvLetter = (TextView) convertView.findViewById(R.id.tv_sort_letter);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_sort_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CarProvinceDO province = items.get(position);
        int section = getSectionForPosition(position);
        // The letter header is shown on the first row of each group, except the "#" group.
        if (section != '#' && position == getPositionForSection(section)) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(String.valueOf((char) section));
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(province.getAreaName());
        return convertView;
    }

    static class ViewHolder {
        TextView tvLetter;
        TextView tvName;
    }
}
