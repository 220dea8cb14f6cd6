/*
 * Feeds CarItemDO records into swipe-card rows showing each car's picture, name, description and
 * down payment, reusing row views through a holder kept in the row's tag. addItems fills the list
 * and removeItem shortens it. setSize sets the picture width every bound row uses.
 */
package com.renbetro.mall.find;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.car.entity.CarItemDO;

import java.util.ArrayList;
import java.util.Collection;

public class TaotaoAdapter extends BaseAdapter {

    int width;
    int height;

    /**
     * Backs getCount, getItem and getView; a position indexes straight into this list.
     */
    ArrayList<CarItemDO> items = new ArrayList<>();

    static class TaotaoViewHolder {

        TaoqiImageView portraitView;
        TextView nameView;
        TextView descView;
        TextView paymentView;
    }

    @Override
    public Object getItem(int position) {
        return itemAt(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public CarItemDO itemAt(int position) {
        // An empty list gives null; otherwise an out-of-range position makes ArrayList.get throw.
        if (items == null || items.size() == 0) {
            return null;
        } else {
            return items.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, so they shift when removeItem takes out an earlier row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TaotaoViewHolder holder;
        // A fresh row is inflated and its child views looked up once; a recycled row gets them
        // back from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_swipe_card, parent, false);
            holder = new TaotaoViewHolder();
            holder.portraitView = (TaoqiImageView) convertView.findViewById(R.id.portrait);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_swipe_card_name);
            holder.descView = (TextView) convertView.findViewById(R.id.tv_swipe_card_desc);
            holder.paymentView = (TextView) convertView.findViewById(R.id.tv_swipe_card_payment);
            convertView.setTag(holder);
        } else {
            holder = (TaotaoViewHolder) convertView.getTag();
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.portraitView.getLayoutParams();
        params.width = width;
        // Height keeps a 59:55 width-to-height ratio in integer math: a width of 590 gives a
        // height of 550.
        params.height = width * 55 / 59;
        holder.portraitView.setLayoutParams(params);
        CarItemDO cido = items.get(position);

        LoadImageParams loadImageParams = LoadImageParams.builder()
                .imageView(holder.portraitView)
                .placeholder(R.mipmap.image_liebiao)
                .url(cido.getTaotaoPicUrl())
                .build();
        ImageLoader.getInstance().load(loadImageParams);
        // 展示页面
        holder.nameView.setText(cido.getName());
        holder.descView.setText(cido.getTaotaoDesc());
        // The down payment is divided by 100 before it is shown after the yuan sign.
        holder.paymentView.setText("￥" + cido.getDownPayment() / 100L);

        return convertView;
    }

    public void addItems(Collection<CarItemDO> newItems) {
        // Only the step from empty to filled notifies the view; items appended to a non-empty list
        // reach the rows at the next notifyDataSetChanged, such as one from removeItem or setSize.
        if (isEmpty()) {
            items.addAll(newItems);
            notifyDataSetChanged();
        } else {
            items.addAll(newItems);
        }
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void removeItem(int position) {
        // Positions outside the list are ignored without notifying.
        if (position > -1 && position < items.size()) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    public void setSize(int w, int h) {
        width = w;
        height = h;
        // Notifying makes the visible rows rebind with the new width.
        notifyDataSetChanged();
    }
}
