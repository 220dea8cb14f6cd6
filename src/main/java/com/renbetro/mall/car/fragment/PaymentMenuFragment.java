/*
 * Down-payment filter with two inputs: a grid of PriceDO brackets from the presenter, and a
 * RangeSeekBar whose 0 to 12 scale maps onto 0 to 60000. Tapping a grid entry resets the bar and
 * sends that bracket to CarSelectParamCentre at once. Moving the bar only updates the label and
 * the confirm button; the range is sent when confirm is pressed. ResetMenuEvent and SearchEvent
 * reselect the first grid entry.
 */
package com.renbetro.mall.car.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.car.CarSelectParamCentre;
import com.renbetro.mall.car.adapter.PriceAdapter;
import com.renbetro.mall.car.entity.PriceDO;
import com.renbetro.mall.car.event.ResetMenuEvent;
import com.renbetro.mall.car.event.SearchEvent;
import com.renbetro.mall.car.presenter.DownPaymentMenuPresenter;
import com.renbetro.mall.car.view.IDownPaymentView;
import com.renbetro.mall.main.widget.RangeSeekBar;
import com.renbetro.mall.mine.widget.UnScrollGridView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class PaymentMenuFragment extends TaoqiFragment implements AdapterView.OnItemClickListener, IDownPaymentView, RangeSeekBar.OnRangeChangedListener {
    PriceAdapter priceAdapter;
    private DownPaymentMenuPresenter presenter;

    @BindView(R.id.grd_payment_price)
    UnScrollGridView grdPaymentPrice;

    @BindView(R.id.grd_payment_seek)
    RangeSeekBar grdPaymentSeek;

    @BindView(R.id.ll_payment_seek)
    LinearLayout llPaymentSeek;

    @BindView(R.id.tv_payment_seek_show)
    TextView tvPaymentSeek;

    @BindView(R.id.tv_payment_sure)
    TextView tvPaymentSure;
    /**
     * The last range in the 0 to 60000 units from toPriceValue; onClick scales both by 100 before
     * sending them.
     */
    private float upperPrice;
    private float lowerPrice;

    /**
     * Divides by 10000 and rounds to one decimal. US symbols keep a dot, so parseFloat can read
     * the result back. A trailing .0 is dropped: 25000 gives "2.5" and 30000 gives "3".
     */
    private String formatPrice(float value){
        DecimalFormat decimalFormat = new DecimalFormat("##0.0", new DecimalFormatSymbols(Locale.US));
        value = Float.parseFloat(decimalFormat.format(value / 10000));
        int intValue = (int) value;
        if (value - intValue == 0) {
            return intValue + "";
        }else {
            return  decimalFormat.format(value);
        }
    }

    private void initViews() {
        priceAdapter = new PriceAdapter(getActivity());
        grdPaymentPrice.setAdapter(priceAdapter);
        grdPaymentPrice.setOnItemClickListener(this);
        grdPaymentSeek.setValue(0, 12);
        grdPaymentSeek.setOnRangeChangedListener(this);
        grdPaymentSeek.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int lineWidth = grdPaymentSeek.getLineWidth();
                // Layout passes that run before the bar is measured report width 0, so the
                // listener stays until a real width arrives. It then sizes the label row to the
                // bar's line.
                if (lineWidth <= 0) {
                    return;
                }
                grdPaymentSeek.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                grdPaymentSeek.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(lineWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                llPaymentSeek.setLayoutParams(lp);
            }
        });
    }

    private void updatePriceRange(float lower, float upper) {
        lowerPrice = toPriceValue(lower);
        upperPrice = toPriceValue(upper);
        String text = "";
        // 60000 is the top of the scale, so it means no upper limit, and 0 means no lower limit.
        // Example: seek values 3 and 12 give 15000 and 60000, which shows "1.5" with the
        // lower-bound-only suffix.
        if (0 == lowerPrice && 60000 == upperPrice) {
            text = "不限价格";
        } else if (60000 == upperPrice) {
            text = formatPrice(lowerPrice) + "万以上";
        } else if (0 == lowerPrice) {
            text = formatPrice(upperPrice) + "万以下";
        } else {
            text = formatPrice(lowerPrice) + "-" + formatPrice(upperPrice) + "万";
        }
        tvPaymentSeek.setText(text);
    }

    private float toPriceValue(float propotion) {
        // Each of the 12 steps is 5000, so 7 maps to 35000.
        return propotion * 60000 / 12;
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue) {
        // Confirm is disabled only at the full 0 to 12 span, which sets no limit.
        tvPaymentSure.setEnabled(!(0 == leftValue && 12 == rightValue));
        updatePriceRange(leftValue, rightValue);
    }

    @Override
    public void showDownPayments(List<PriceDO> items) {
        if (items == null) {
            return;
        }
        // An empty list shows nothing. Otherwise a PriceDO with zero bounds goes into the caller's
        // list at index 0, which is the entry the reset and search handlers select.
        if (items.size() == 0) {
            return;
        }
        PriceDO priceDO = new PriceDO();
        priceDO.setText("不限");
        items.add(0, priceDO);
        priceAdapter.setPrices(items);
    }

    @OnClick(R.id.tv_payment_clear)
    public void onClearPaymentClick() {
        (CarSelectParamCentre.getInstance()).setPriceRange(0, 0);
        priceAdapter.setSelectedIndex(-1);
    }

    @OnClick(R.id.tv_payment_sure)
    public void onClick() {
        (CarSelectParamCentre.getInstance()).setPriceRange((long) (upperPrice * 10 * 10), (long) (lowerPrice * 10 * 10));
        priceAdapter.setSelectedIndex(-1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = new DownPaymentMenuPresenter(this);
        addPresenters(presenter);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_menu, container, false);
    }

    public void onEventMainThread(ResetMenuEvent event) {
        // The event can arrive before onViewCreated has built the adapter; it is then ignored.
        if (priceAdapter == null) {
            return;
        }
        priceAdapter.setSelectedIndex(0);
    }

    public void onEventMainThread(SearchEvent event) {
        if (priceAdapter == null) {
            return;
        }
        CarSelectParamCentre centre = CarSelectParamCentre.getInstance();
        // If the params already have an upper or a lower value, the current highlight stays;
        // otherwise index 0 is marked.
        if (centre.getParams().has("upper") || centre.getParams().has("lower")) {
            return;
        }
        priceAdapter.setSelectedIndex(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Resets the bar and calls onRangeChanged by hand, so the label and confirm button match
        // the full span before the tapped bracket is applied.
        grdPaymentSeek.setValue(0, 12);
        onRangeChanged(grdPaymentSeek, 0, 12);
        PriceDO priceDO = (PriceDO) priceAdapter.getItem(position);
        (CarSelectParamCentre.getInstance()).setPriceRange(priceDO.getUpper(), priceDO.getLower());
        priceAdapter.setSelectedIndex(position);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before loadDownPaymentMenu, because showDownPayments writes into the
        // adapter that initViews creates.
        initViews();
        presenter.loadDownPaymentMenu();
    }
}
