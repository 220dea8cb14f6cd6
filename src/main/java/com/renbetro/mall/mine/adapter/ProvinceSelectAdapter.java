/*
 * List adapter that shows the province_short string array one row per entry and posts a
 * ProvinceSelectEvent on the default EventBus when a row's text is tapped, so listeners elsewhere
 * learn which entry was picked without holding a reference to this adapter.
 */
package com.renbetro.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbetro.mall.R;
import com.renbetro.mall.mine.event.ProvinceSelectEvent;

import de.greenrobot.event.EventBus;

public class ProvinceSelectAdapter extends BaseAdapter {

    private Context context;
    private String[] provinces;

    public ProvinceSelectAdapter(Context context) {
        this.context = context;
        provinces = context.getResources().getStringArray(R.array.province_short);
    }

    @Override
    public int getCount() {
        return provinces.length;
    }

    @Override
    public Object getItem(int position) {
        return provinces[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ProvinceHolder holder;
        View view;
        // New rows are inflated once and keep their TextView in a holder tag; recycled rows reuse
        // that holder to skip findViewById.
        if(convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_province, parent, false);
            holder = new ProvinceHolder();
            holder.provinceText = (TextView) view.findViewById(R.id.tv_province_item);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ProvinceHolder) view.getTag();
        }

        holder.provinceText.setText(provinces[position]);
        // The listener is replaced on every bind, so a recycled row posts the entry at its current
        // position, not the one it first showed; tapping row 2 posts provinces[2].
        holder.provinceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ProvinceSelectEvent(provinces[position]));
            }
        });

        return view;
    }

    static class ProvinceHolder {
        TextView provinceText;
    }

}
