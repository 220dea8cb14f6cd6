/*
 * List adapter for red packet entries, each row showing title, description and an amount formatted
 * by AppUtils.formatRatio with 100. Data arrives page by page through updatePackets, which
 * replaces the list for page 0 and appends for later pages, then refreshes the list view. Rows are
 * recycled through a holder stored in the view tag.
 */
package com.renbetro.mall.mine.adapter;

import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbetro.mall.R;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.mine.entity.RedPacketDO;

import java.util.ArrayList;
import java.util.List;

public class RedPacketAdapter extends BaseAdapter {

    private List<RedPacketDO> packets = new ArrayList<RedPacketDO>();

    @Override
    public int getCount() {
        return packets.size();
    }

    @Override
    public Object getItem(int position) {
        return packets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RedPacketViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new RedPacketViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red_packet, null);
            holder.dividerView = (ImageView) view.findViewById(R.id.iv_red_packet_divider);
            holder.typeView = (TextView) view.findViewById(R.id.tv_red_packet_type);
            holder.descView = (TextView) view.findViewById(R.id.tv_red_packet_desc);
            holder.valueView = (TextView) view.findViewById(R.id.tv_red_packet_value);
            // Applied only when a row is first inflated; recycled rows keep the tiled divider
            // already set on them.
            applyTiledBackground(holder.dividerView);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (RedPacketViewHolder) view.getTag();
        }

        RedPacketDO rpdo = packets.get(position);
        holder.typeView.setText(rpdo.getTitle());
        holder.descView.setText(rpdo.getDescription());
        holder.valueView.setText(AppUtils.formatRatio(rpdo.getAmount(), 100));

        return view;
    }

    private void applyTiledBackground(View root) {
        Drawable background = root.getBackground();
        if (background != null && background instanceof BitmapDrawable) { // is a bitmap drawable?
            BitmapDrawable bd = ((BitmapDrawable) background);
            // Mutating first keeps the tile mode change from reaching other drawables loaded from
            // the same resource, which share bitmap state.
            bd.mutate(); // make sure it's not shared

            // Repeating in both directions tiles the divider bitmap across the view instead of
            // stretching it.
            bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }
    }

    public void updatePackets(List<RedPacketDO> packets, int page) {
        // A null list is ignored and no refresh is sent; an empty list on page 0 still clears the
        // rows.
        if (packets != null) {
            // For example, page 0 with 10 packets leaves 10 rows, then page 1 with 10 more gives
            // 20; loading page 0 again starts over.
            if (page == 0) {
                this.packets.clear();
            }
            this.packets.addAll(packets);
            notifyDataSetChanged();
        }
    }

    class RedPacketViewHolder {
        ImageView dividerView;
        TextView typeView;
        TextView descView;
        TextView valueView;
    }

}
