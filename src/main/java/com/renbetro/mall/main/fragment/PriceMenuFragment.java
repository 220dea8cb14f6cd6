/*
 * Price filter menu with preset ranges in a grid and a two-thumb seek bar over positions 0 to 12,
 * which toPrice maps piecewise onto prices from 0 to 70000. Each preset tap or confirm posts a
 * SearchModeEvent on the default EventBus. onRangeChanged keeps the floating label, the confirm
 * button and the lowerPrice and upperPrice fields in step with the bar, and onClick reads those
 * fields. It inflates fragment_payment_menu and binds that layout's view ids.
 */
package com.renbetro.mall.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.main.MainController;
import com.renbetro.mall.car.adapter.PriceAdapter;
import com.renbetro.mall.car.entity.PriceDO;
import com.renbetro.mall.main.event.SearchModeEvent;
import com.renbetro.mall.main.widget.RangeSeekBar;
import com.renbetro.mall.mine.widget.UnScrollGridView;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class PriceMenuFragment extends TaoqiFragment
        implements AdapterView.OnItemClickListener,
        RangeSeekBar.OnRangeChangedListener {

    @Inject
    MainController mainController;

    @BindView(R.id.grd_payment_price)
    UnScrollGridView grdPaymentPrice;

    @BindView(R.id.tv_payment_sure)
    TextView tvPaymentSure;

    @BindView(R.id.grd_payment_seek)
    RangeSeekBar grdPaymentSeek;

    @BindView(R.id.tv_payment_seek_show)
    TextView tvPaymentSeek;

    PriceAdapter priceAdapter;

    /**
     * Holds a price from toPrice, 0 to 70000, recomputed on each range change and read by onClick.
     */
    private float upperPrice;

    private float lowerPrice;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_payment_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        PriceDO priceDO = (PriceDO) priceAdapter.getItem(position);
        SearchModeEvent event = new SearchModeEvent()
                .setSearchMode(SearchModeEvent.SearchMode.downPayment)
                .setPrice(priceDO);
        EventBus.getDefault().post(event);
        // The grid highlight moves to the tapped position after the event is posted.
        priceAdapter.setSelectedIndex(position);
    }

    @OnClick(R.id.tv_payment_sure)
    public void onClick()
    {
        PriceDO priceDO = new PriceDO();
        priceDO.setText(tvPaymentSeek.getText().toString().trim());
        // The cast applies before the multiplication, so the price is cut to whole units and then
        // scaled by 100. For example, 7500.0 becomes 750000.
        priceDO.setUpper((long) upperPrice *10 * 10);
        priceDO.setLower((long) lowerPrice * 10 * 10);
        SearchModeEvent event = new SearchModeEvent()
                .setSearchMode(SearchModeEvent.SearchMode.downPayment)
                .setPrice(priceDO);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onRangeChanged(RangeSeekBar r, float leftValue, float rightValue)
    {
        updateThumbPosition(leftValue, rightValue);
        // Enabled only when the range is narrower than the full 0 to 12 span.
        tvPaymentSure.setEnabled(0f != leftValue || 12f != rightValue);
        updatePriceText(leftValue, rightValue);
    }

    private void initViews()
    {
        priceAdapter = new PriceAdapter(getActivity());
        grdPaymentPrice.setAdapter(priceAdapter);
        grdPaymentPrice.setOnItemClickListener(this);
        // The listener is attached after the initial value, so any callback that setValue makes
        // here does not reach onRangeChanged.
        grdPaymentSeek.setValue(0f, 12f);
        grdPaymentSeek.setOnRangeChangedListener(this);

    }

    /**
     * Centres the label over the two thumbs. Positions are scaled by width / 12 and the bar's x is
     * subtracted from the midpoint; with width 600, x 0 and positions 4 and 8, this gives 200, 400
     * and a centerX of 300. The result is clamped using half the label width on the left and two
     * thirds of it on the right.
     */
    private void updateThumbPosition(float leftValue, float rightValue)
    {
        float seekbarX = grdPaymentSeek.getX();
        int width = grdPaymentSeek.getWidth();
        int tvWidth  = tvPaymentSeek.getWidth();

        float leftX = width * (leftValue / 12);

        float rightX = width * (rightValue / 12);

        float centerX = (rightX - leftX) / 2 + leftX - seekbarX;

        // keep the label inside the seek bar
        if (centerX - tvWidth/2 <= 0) {
            centerX = tvWidth/2;
        }
        else if(tvWidth*2/3 + centerX + seekbarX >= width) {
            centerX = width - tvWidth*2/3  - seekbarX;
        }

        tvPaymentSeek.setX(centerX);

        // Logs the bar width and both thumb offsets on every change.
        Logger.d("width :" + width +"minX : " + leftX +"maxX:"+rightX, new Object[0]);
    }

    /**
     * Chooses among no limit, lower bound 万以上, upper bound 万以下 and a 万 range. The open top is
     * 70000, which toPrice returns only at position 12. For example, positions 0 and 4 give prices
     * 0 and 10000 and show 1.0万以下.
     */
    private void updatePriceText(float leftPosition, float rightPosition)
    {
        lowerPrice = toPrice(leftPosition);
        upperPrice = toPrice(rightPosition);

        if (0f == lowerPrice && 70000f == upperPrice) {
            tvPaymentSeek.setText("不限价格");
        }
        else if (70000f == upperPrice) {
            tvPaymentSeek.setText(formatPrice(lowerPrice) + "万以上");
        }
        else if (0f == lowerPrice) {
            tvPaymentSeek.setText(formatPrice(upperPrice) + "万以下");
        }
        else {
            tvPaymentSeek.setText(formatPrice(lowerPrice) + "-" + formatPrice(upperPrice) + "万");
        }
    }

    private String formatPrice(float price)
    {
        return new DecimalFormat("##0.0").format(price / 10000);
    }


    /**
     * Maps a seek position (0-12) to a price, linear within each segment:
     *
     * 0 - 5000
     * 5000 - 10000
     * 10000 - 20000
     * 20000 - 30000
     * 30000 - 50000
     * 50000 - 70000
     */
    private float toPrice(float position)
    {
        // Positions at or below 0, or above 12, match no branch and yield 0.
        float price = 0;
        // Each segment spans two positions. A boundary such as 2 is caught by the earlier branch,
        // which gives the same 5000 the later branch would, so the curve has no jumps. For
        // example, position 3 gives 7500 and position 9 gives 30000 + 0.5 × 20000 = 40000.
        if ( position > 0 && position <= 2) {
            price = position / 2 * 5000;
        }
        else if ( position >= 2 && position <= 4) {
            price = 5000 + (position - 2) / 2 * 5000;
        }
        else if ( position >= 4 && position <= 6) {
            price = 10000 + (position - 4) / 2 * 10000;
        }
        else if ( position >= 6 && position <= 8) {
            price = 20000 + (position - 6) / 2 * 10000;
        }
        else if ( position >= 8 && position <= 10) {
            price = 30000 + (position - 8) / 2 * 20000;
        }
        else if ( position >= 10 && position <= 12) {
            price = 50000 + (position - 10) / 2 * 20000;
        }

        return price;
    }

}
