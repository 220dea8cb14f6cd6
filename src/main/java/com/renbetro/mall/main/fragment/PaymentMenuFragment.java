/*
 * Drives a down-payment filter menu made of a grid of preset price ranges, loaded through
 * MainController, and a two-thumb seek bar over positions 0 to 12 for a custom range. Tapping a
 * preset or confirming the custom range posts a SearchModeEvent on the default EventBus. Each seek
 * bar change goes through onRangeChanged, which moves the floating label, enables or disables the
 * confirm button and turns positions into lowerPrice and upperPrice; onClick later reads those
 * fields. Presets arrive through onEventMainThread, which prepends a no-limit entry before giving
 * the list to the adapter.
 */
package com.renbetro.mall.main.fragment;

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
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.main.MainController;
import com.renbetro.mall.main.adapter.PriceAdapter;
import com.renbetro.mall.car.entity.PriceDO;
import com.renbetro.mall.main.event.PriceEvent;
import com.renbetro.mall.main.event.SearchModeEvent;
import com.renbetro.mall.main.widget.RangeSeekBar;
import com.renbetro.mall.mine.widget.UnScrollGridView;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

public class PaymentMenuFragment extends TaoqiFragment
        implements AdapterView.OnItemClickListener,
        RangeSeekBar.OnRangeChangedListener {

    /**
     * Set by the injection in onCreate and used to request the preset list.
     */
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

    @BindView(R.id.ll_payment_seek)
    LinearLayout llPaymentSeek;

    PriceAdapter priceAdapter;

    /**
     * Holds a price on the toPrice scale of 0 to 60000. updatePriceText refreshes it on every
     * range change and onClick reads it.
     */
    private float upperPrice;

    private float lowerPrice;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Injection runs before super.onCreate, so mainController is already set when the base
        // class and every later lifecycle callback run.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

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
        // initViews runs first so that priceAdapter exists before any price list comes back.
        requestPriceList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // A preset replaces any custom range, so the bar is reset to its full span. onRangeChanged
        // is then called directly so the label, the confirm button and the price fields match the
        // reset values.
        grdPaymentSeek.setValue(0f, 12f);
        onRangeChanged(grdPaymentSeek, 0f, 12f);

        PriceDO priceDO = (PriceDO) priceAdapter.getItem(position);
        SearchModeEvent event = new SearchModeEvent()
                .setSearchMode(SearchModeEvent.SearchMode.downPayment)
                .setPrice(priceDO);
        EventBus.getDefault().post(event);
        priceAdapter.setSelectedIndex(position);
    }

    @OnClick(R.id.tv_payment_sure)
    public void onClick()
    {
        PriceDO priceDO = new PriceDO();
        priceDO.setText(tvPaymentSeek.getText().toString().trim());
        // Prices are scaled by 100 before the long cast. For example, a lower position of 3 gives
        // 15000 and a stored lower of 1500000.
        priceDO.setLower((long) (lowerPrice * 10 * 10));
        priceDO.setUpper((long) (upperPrice * 10 * 10));
        SearchModeEvent event = new SearchModeEvent()
                .setSearchMode(SearchModeEvent.SearchMode.downPayment)
                .setPrice(priceDO);
        EventBus.getDefault().post(event);
        // -1 clears the grid highlight because the custom range now applies instead of a preset.
        priceAdapter.setSelectedIndex(-1);
    }

    @Override
    public void onRangeChanged(RangeSeekBar r, float leftValue, float rightValue)
    {
        updateThumbPosition(leftValue, rightValue);
        // The confirm button is enabled only when the range differs from the full 0 to 12 span,
        // which already means no limit.
        tvPaymentSure.setEnabled(0f != leftValue || 12f != rightValue);
        updatePriceText(leftValue, rightValue);
    }

    private void initViews()
    {
        priceAdapter = new PriceAdapter(getActivity());
        grdPaymentPrice.setAdapter(priceAdapter);
        grdPaymentPrice.setOnItemClickListener(this);
        grdPaymentSeek.setValue(0f, 12f);
        grdPaymentSeek.setOnRangeChangedListener(this);
        // The line width is not known before the first layout, so this listener waits for a
        // positive width. It then removes itself through both the deprecated and the current
        // method name and makes the label row exactly as wide as the seek line.
        grdPaymentSeek.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout()
            {
                int width = grdPaymentSeek.getLineWidth();
                if (width > 0) {
                    grdPaymentSeek.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    grdPaymentSeek.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    llPaymentSeek.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        });
    }

    private void requestPriceList()
    {
        mainController.requestService(8);
    }

    /**
     * Centres the label over the two thumbs by scaling each position by seekWidth / 12 and
     * subtracting the bar's x from the midpoint. With seekWidth 600, x 0 and positions 3 and 9,
     * leftX is 150, the right thumb is at 450 and centerX is 300. The result is then clamped to
     * keep the label within the bar, using half the label width on the left and two thirds of it
     * on the right.
     */
    private void updateThumbPosition(float leftValue, float rightValue)
    {
        float margin_left = grdPaymentSeek.getX();
        int seekWidth = grdPaymentSeek.getWidth();
        int textWidth = tvPaymentSeek.getWidth();

        float leftX = leftValue / 12 * seekWidth;

        float centerX = leftX + (rightValue / 12 * seekWidth - leftX) / 2 - margin_left;

        // keep the label inside the seek bar
        if (centerX - textWidth / 2 <= 0) {
            centerX = textWidth / 2;
        }
        else if (textWidth * 2 / 3 + centerX + margin_left >= seekWidth) {
            centerX = seekWidth - textWidth * 2 / 3 - margin_left;
        }

        tvPaymentSeek.setX(centerX);
    }

    /**
     * Maps both positions to prices and picks the label text. The full span shows 不限价格 (no price
     * limit), an open top shows the lower price plus 万以上 (and above), and an open bottom shows the
     * upper price plus 万以下 (and below). Any other range shows both bounds in 万 (units of 10000).
     * For example, positions 0 and 3 show 1.5万以下.
     */
    private void updatePriceText(float leftPosition, float rightPosition)
    {
        lowerPrice = toPrice(leftPosition);
        upperPrice = toPrice(rightPosition);

        if (0f == lowerPrice && 60000f == upperPrice) {
            tvPaymentSeek.setText("不限价格");
        }
        else if (60000f == upperPrice) {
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
        // Divides by 10000 and keeps one decimal, so 15000 becomes 1.5 and 0 becomes 0.0.
        return new DecimalFormat("##0.0").format(price / 10000);
    }

    private float toPrice(float position)
    {
        // The mapping is linear, and each of the 12 steps is worth 5000. Position 12 therefore
        // gives the 60000 that updatePriceText treats as an open upper bound.
        return 6 * 10000 * position / 12;
    }

    /**
     * By the EventBus naming convention, this handler runs on the main thread. A null list or null
     * content leaves the adapter unchanged. Otherwise a 不限 (no limit) entry with no bounds is
     * inserted at index 0 of the event's own list.
     */
    public void onEventMainThread(PriceEvent event)
    {
        if (null != event.priceList && null != event.priceList.getContent()) {
            List<PriceDO> prices = event.priceList.getContent();
            PriceDO priceDO = new PriceDO();
            priceDO.setText("不限");
            prices.add(0, priceDO);
            priceAdapter.setPrices(prices);
        }
    }

}
