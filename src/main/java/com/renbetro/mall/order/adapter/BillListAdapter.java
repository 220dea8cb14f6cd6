/*
 * Supplies a ListView with bill rows, each showing a negative amount and a memo, and opens the
 * bill's detail screen when a row is tapped. Data enters only through updateItems, which replaces
 * or extends the list depending on the page index, and getView reads that list by position.
 */
package com.renbetro.mall.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbetro.mall.R;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.order.activity.BillDetailActivity;
import com.renbetro.mall.order.entity.BillItemDO;

import java.util.ArrayList;
import java.util.List;

public class BillListAdapter extends BaseAdapter {

    /**
     * Only updateItems changes this list, and it notifies the view afterwards.
     */
    private List<BillItemDO> items = new ArrayList<BillItemDO>();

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
    public View getView(final int position,  View convertView,final ViewGroup parent) {
        BillViewHolder holder;
        // A recycled row already carries its holder in its tag, so the child lookups run once for
        // each inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_bill_list, null);
            holder = new BillViewHolder();
            holder.contentView = (TextView) convertView
                    .findViewById(R.id.tv_bill_list_content);
            holder.moneyView = (TextView) convertView
                    .findViewById(R.id.tv_bill_list_money);
            holder.typeView = (TextView) convertView
                    .findViewById(R.id.tv_bill_list_type);
            convertView.setTag(holder);
        } else
            holder = (BillViewHolder) convertView.getTag();

        final BillItemDO bill = items.get(position);

        holder.moneyView.setText("-￥" + AppUtils.formatRatio(bill.getAmount(), 100));
        holder.contentView.setText(bill.getMemo());

       // The listener is replaced on every bind so that a recycled row opens the bill now at this
       // position.
       convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BillDetailActivity.start(parent.getContext(), bill);
            }
        });

        return convertView;
    }

    public void updateItems(List<BillItemDO> dos, int pageIndex) {
        // Page 0 replaces the list and later pages append. For example, page 0 with 10 bills and
        // then page 1 with 10 gives 20 rows, and page 0 again with 5 gives 5. A null or empty
        // result leaves the list untouched, even for page 0, but the view is still notified.
        if (dos != null && dos.size() != 0) {
            if (pageIndex == 0) {
                items.clear();
            }
            items.addAll(dos);
        }
        this.notifyDataSetChanged();
    }

    class BillViewHolder {
        TextView moneyView, contentView, typeView;
    }
}
