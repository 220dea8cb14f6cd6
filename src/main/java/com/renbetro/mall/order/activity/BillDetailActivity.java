/*
 * Displays one bill that start passes as a serialized BillItemDO under the "billInfo" extra.
 * onCreate sets the layout, the title and an analytics event, then showBillInfo fills six bound
 * text views from the item.
 */
package com.renbetro.mall.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiMultiStatusActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.order.entity.BillItemDO;

public class BillDetailActivity extends TaoqiMultiStatusActivity {

    @BindView(R.id.tv_bill_detail_type) TextView tvType;
    @BindView(R.id.tv_bill_detail_money) TextView tvMoney;
    @BindView(R.id.tv_bill_detail_car_name) TextView tvCarName;
    @BindView(R.id.tv_bill_detail_pay_time) TextView tvPayTime;
    @BindView(R.id.tv_bill_detail_order_num) TextView tvOrderNum;
    @BindView(R.id.tv_bill_detail_pay_method) TextView tvPayMethod;


    public static void start(Context context, BillItemDO billInfo) {
        Intent intent = new Intent(context, BillDetailActivity.class);
        intent.putExtra("billInfo", billInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        if (titleBar != null) {
            titleBar.setTitle("账单详情");
        }
        ActionEventUtil.onEvent(this, "160900");
        showBillInfo();
    }

    private void showBillInfo() {
        Intent intent = getIntent();
        BillItemDO billItemDO = null;
        // With no intent or no extra, the views are left untouched and nothing else reacts to the
        // missing bill.
        if (intent != null){
            Object object = intent.getSerializableExtra("billInfo");
            if (object != null){
                billItemDO = (BillItemDO) object;
            }
        }

        if (billItemDO != null){
            // The type label is fixed, whatever the bill holds.
            tvType.setText("支付预付款");
            long amount = billItemDO.getAmount();
            // The amount goes to AppUtils.formatRatio with 100 and is shown after a minus sign and
            // the yuan symbol.
            tvMoney.setText("-￥" + AppUtils.formatRatio(amount, 100));

            // 车辆名称
            tvCarName.setText(billItemDO.getMemo());
            // 支付时间
            long payTime = billItemDO.getPayTime();
            tvPayTime.setText(AppUtils.formatTime(payTime, "yyyy-MM-dd HH:mm:ss"));
            tvOrderNum.setText(billItemDO.getTradeNo());
            int payType = billItemDO.getPayType();
            // Pay type 1 shows the first label; any other value, 0 included, shows the second.
            tvPayMethod.setText(1 == payType ? "支付宝" : "微信");
        }
    }

    /**
     * Accepts any event and does nothing.
     */
    public void onEvent(Object event) {

    }
}
