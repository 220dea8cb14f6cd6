/*
 * Feeds a paged car list. appendItems either replaces all rows (offset 0) or adds a page to the
 * end. getView binds each row with a thumbnail, an optional tag badge, a title and two payment
 * figures. It then sets a click handler that opens the car's detail screen through Router, passing
 * a JSON argument in the URL.
 */
package com.renbetro.mall.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.car.entity.CarItemDO;
import com.renbetro.mall.router.Router;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CarListAdapter extends BaseAdapter {

    Context context;

    /**
     * Horizontal padding in pixels, applied only when a row is first inflated. Recycled rows keep
     * the padding they were created with, so set this before the list first lays out.
     */
    private int padding = 0;

    private List<CarItemDO> items = new ArrayList<>();

    public CarListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Divides by one million and keeps two decimals. For example, 12345678 becomes 12.345678 and
     * prints as 12.35.
     */
    private String formatPrice(long price) {
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(price / 1000000.0f);
    }

    /**
     * Integer division drops the remainder, so 12399 gives "123", not "124".
     */
    private String formatYuanInteger(long cent) {
        return (cent / 100) + "";
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    /**
     * Offset 0 is treated as a fresh first page and clears the existing rows. Any other offset
     * appends. A null page is ignored and leaves the rows as they were.
     */
    public void appendItems(List<CarItemDO> items, int offset) {
        if (items == null) {
            return;
        }

        if (offset == 0) {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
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
        CarViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_list, null);
            holder = new CarViewHolder();
            holder.thumbImage = (TaoqiImageView) convertView.findViewById(R.id.iv_car_list_thumb);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_car_list_title);
            holder.downPaymentText = (TextView) convertView.findViewById(R.id.tv_car_list_down_payment);
            holder.monthPaymentText = (TextView) convertView.findViewById(R.id.tv_car_list_month_payment);
            holder.tagImage = (TaoqiImageView) convertView.findViewById(R.id.iv_car_list_tag);

            convertView.setTag(holder);
            convertView.setPadding(padding, 0, padding, 0);
        } else {
            holder = (CarViewHolder) convertView.getTag();
        }
        final CarItemDO item = items.get(position);
        // Any exception while binding is printed, and the row is returned as far as it got, so one
        // bad item does not stop the rest of the list from drawing.
        try {
            String url = item.getTransparentPicUrls();
            if (StringUtils.isNotEmpty(url)) {
                LoadImageParams loadImageParams = LoadImageParams.builder()
                        .placeholder(R.drawable.icon_default_holder)
                        .imageView(holder.thumbImage)
                        .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                        .url(url)
                        .build();
                ImageLoader.getInstance().load(loadImageParams);
            } else {
                // Without a URL the placeholder is set directly, so a recycled row does not keep
                // the previous car's picture.
                holder.thumbImage.setImageResource(R.drawable.icon_default_holder);
            }

            String tagUrl = item.getLabelUrl();

            // INVISIBLE rather than GONE keeps the badge's space, so the row layout stays the same
            // with or without a tag.
            holder.tagImage.setVisibility(StringUtils.isEmpty(tagUrl) ? View.INVISIBLE : View.VISIBLE);
            if (StringUtils.isNotEmpty(tagUrl)) {
                LoadImageParams loadImageParams = LoadImageParams.builder()
                        .imageView(holder.tagImage)
                        .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                        .url(tagUrl)
                        .build();
                ImageLoader.getInstance().load(loadImageParams);
            }

            holder.titleText.setText(item.getName());
            // The down payment uses the one-million divisor with two decimals, while the monthly
            // payment is divided by 100 and truncated to a whole number.
            holder.downPaymentText.setText(formatPrice(item.getDownPayment()));
            holder.monthPaymentText.setText(formatYuanInteger(item.getMonthPayment()));

            // The listener is replaced on every bind, so it captures the item now shown in this
            // row rather than the one the recycled view held before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        JSONObject args = new JSONObject();
                        args.put("screenName", "CarDetailScreen");
                        JSONObject param = new JSONObject();
                        param.put("id", item.getId());
                        args.put("screenParam", param);
                        // The args object, such as
                        // {"screenName":"CarDetailScreen","screenParam":{"id":7}}, is URL-encoded
                        // so its quotes and braces travel as a single query parameter value.
                        String url = "renbetro://rn/root/vc?param=" + URLEncoder.encode(args.toString());
                        Router.open(context, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            return convertView;
        } catch (Exception ex) {
            ex.printStackTrace();
            return  convertView;
        }
    }

    static class CarViewHolder {
        TaoqiImageView thumbImage;
        TextView titleText;
        TextView downPaymentText;
        TextView monthPaymentText;
        TaoqiImageView tagImage;
    }
}
