/*
 * Shows pages of car items with a thumbnail, a title, a type and a price. Tapping a row opens
 * CarDetailActivity for that item. setItems with page 0 replaces the list, and any other page
 * appends to it. thumbHeight is computed once from the screen width and applied to the thumbnail
 * of each newly inflated row.
 */
package com.renbetro.mall.main.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.main.activity.CarDetailActivity;
import com.renbetro.mall.main.entity.CarItemDO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CarListAdapter extends BaseAdapter {
    Context context;
    int thumbHeight;
    private List<CarItemDO> items = new ArrayList<>();
    public CarListAdapter(Context context) {
        this.context = context;

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;

        // Screen width minus 28dp of margins, scaled by 3/7. Example: 1080px at density 3 gives
        // (1080 − 84) × 3 / 7 = 426.86, truncated to 426.
        thumbHeight = (int) ((dm.widthPixels - density * 28.0f) * 3.0f / 7.0f);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        CarViewHolder holder;
        if (view == null) {
            // Inflated with a null parent, so the row root's own layout_ attributes from XML are
            // dropped.
            view = LayoutInflater.from(context).inflate(R.layout.item_car_list, null);
            holder = new CarViewHolder();
            holder.thumbView = (TaoqiImageView) view.findViewById(R.id.iv_car_list_thumb);
            // This cast requires the thumbnail's parent in item_car_list to be a RelativeLayout.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.thumbView.getLayoutParams();
            lp.height = thumbHeight;
            holder.thumbView.setLayoutParams(lp);

            holder.titleView = (TextView) view.findViewById(R.id.tv_car_list_title);
            holder.typeView = (TextView) view.findViewById(R.id.tv_car_list_type);
            holder.paymentView = (TextView) view.findViewById(R.id.tv_car_list_payment);
            view.setTag(holder);
        } else {
            holder = (CarViewHolder) view.getTag();
        }

        final CarItemDO item = items.get(position);
        // Any exception while binding is printed and swallowed. The row is still returned and
        // keeps whatever a recycled view last showed.
        try {
            LoadImageParams params = LoadImageParams.a().a(R.mipmap.image_liebiao).a(holder.thumbView).a(item.getFeedsPicUrl()).a();
            ImageLoader.a().a(params);
            holder.titleView.setText(stripCarType(item.getName(), item.getCarTypeName()));
            holder.paymentView.setText(formatPrice(item.getGuidedPrice()));
            holder.typeView.setText(item.getCarTypeName());

            // The listener is replaced on every bind, so a recycled row opens the item it now
            // shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CarDetailActivity.start(context, item.getId());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Example: name "Model X Sport Edition" with type "Sport Edition" gives pos 8, and the result
     * is "Model X " with its trailing space. A type not found, or found at index 0, leaves the
     * name unchanged.
     */
    private String stripCarType(String name, String carType) {
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(carType)) {
            return name;
        }
        int pos = name.indexOf(carType);
        if (pos > 0 && pos < name.length() - 1) {
            return name.substring(0, pos);
        }
        return name;
    }

    /**
     * Divides by 1,000,000 and keeps one decimal: 12,345,678 becomes "12.3". DecimalFormat's
     * default half-even rounding applies.
     */
    private String formatPrice(long price) {
        DecimalFormat format = new DecimalFormat("##0.0");
        return format.format(price/1000000f);
    }

    /**
     * A null list is ignored whatever the page number.
     */
    public void setItems(List<CarItemDO> items, int page) {
        if (items != null) {
            if (page == 0) {
                this.items.clear();
            }
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    static class CarViewHolder {
        TaoqiImageView thumbView;
        TextView titleView;
        TextView typeView;
        TextView paymentView;
    }
}
