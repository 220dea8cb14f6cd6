/*
 * Shows one car series name per row. setSeries copies in a new list and refreshes. getView reuses
 * recycled rows through a one-field holder kept in the view tag.
 */
package com.renbetro.mall.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbetro.mall.R;
import com.renbetro.mall.car.entity.CarSeriesDO;

import java.util.ArrayList;
import java.util.List;

public class CarSeriesAdapter extends BaseAdapter {
    private Context context;
    private List<CarSeriesDO> series = new ArrayList<>();

    public CarSeriesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return series.size();
    }

    @Override
    public Object getItem(int position) {
        return series.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        SeriesViewHolder holder;
        if (view == null) {
            // Inflating with the parent and attachToRoot false keeps the row's XML layout params
            // and leaves attaching to the list.
            view = LayoutInflater.from(context).inflate(R.layout.item_car_series, viewGroup, false);
            holder = new SeriesViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.tv_car_series);
            view.setTag(holder);
        } else {
            holder = (SeriesViewHolder) view.getTag();
        }

        // Only the name is read from each series entry.
        CarSeriesDO csdo = series.get(position);
        holder.nameView.setText(csdo.getName());

        return view;
    }

    /**
     * A null list is ignored and the current series stay shown. Otherwise the old entries are
     * cleared before the new ones are added.
     */
    public void setSeries(List<CarSeriesDO> series) {
        if (series != null) {
            this.series.clear();
            this.series.addAll(series);
            notifyDataSetChanged();
        }
    }

    static class SeriesViewHolder {
        TextView nameView;
    }
}
