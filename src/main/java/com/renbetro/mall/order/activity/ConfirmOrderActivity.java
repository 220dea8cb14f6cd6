/*
 * Shows the order confirmation screen that comes before the payment steps. It requires a logged-in
 * user and reads the "param" query parameter from the launching intent's data URI. It asks
 * OrderController to prepare the order, then fills the title, image, lease plan and property rows
 * when PreparedOrderV2Event arrives on the main thread. Any missing input or failed reply switches
 * to the error state. onRetry reads the intent again and resends the request. The pay button
 * forwards the prepared order and the same param to OrderStepActivity and closes this screen.
 */
package com.renbetro.mall.order.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.DeviceUtils;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiMultiStatusActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.app.widget.DividerLinearLayout;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.login.LoginActivity;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.order.OrderController;
import com.renbetro.mall.order.entity.LeasePlanDO;
import com.renbetro.mall.order.entity.PreparedOrderDO;
import com.renbetro.mall.order.entity.SkuPropertiesDO;
import com.renbetro.mall.order.event.PreparedOrderV2Event;
import com.renbetro.mall.router.Router;
import com.renbetro.mall.statistics.LocationCollector;

import javax.inject.Inject;

public class ConfirmOrderActivity extends TaoqiMultiStatusActivity {

    @Inject
    LoginController loginController;
    @Inject
    OrderController orderController;

    @BindView(R.id.iv_confirm_order_car_thumb)
    TaoqiImageView ivThumb;
    @BindView(R.id.iv_confirm_order_car_bg)
    ImageView ivBg;
    @BindView(R.id.tv_confirm_order_car_title)
    TextView tvName;
    @BindView(R.id.tv_confirm_order_strategy)
    TextView tvLeasePlan;
    @BindView(R.id.lin_confirm_order_car_info)
    DividerLinearLayout linearLayout;
    @BindView(R.id.lin_confirm_order_car_container)
    LinearLayout linInfoContainer;

    /**
     * Stays null until a reply with a body and status 200 arrives; the pay button does nothing
     * while it is null.
     */
    private PreparedOrderDO preparedOrder;
    /**
     * Kept so the same raw param can be passed on to OrderStepActivity along with the prepared
     * order.
     */
    private String queryParam;

    @OnClick(R.id.iv_confirm_order_back)
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.btn_confirm_order_pay)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_order_pay:
                if (preparedOrder == null) {
                    return;
                }
                ActionEventUtil.onEventWithTrack(this, "190002");
                Router.start(this, OrderStepActivity.class, preparedOrder, queryParam);
                LocationCollector.getInstance().collectLocation(6);
                // Finishing removes this screen from the back stack, so going back from the order
                // steps does not return here.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that loginController is set before it is checked below.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);

        // When not logged in, it opens the login screen and closes this one without sending any
        // request.
        if (!loginController.isLogin()) {
            Router.start(this, LoginActivity.class);
            finish();
            return;
        }
        ActionEventUtil.onEvent(this, "110000");
        setContentView(R.layout.activity_confirm_order_new);
        // The title bar is null-checked because this layout may not provide one.
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
        adjustThumbLayout();
        loadIntentParam();
        showLoading();
    }

    @Override
    protected boolean isTranslucentStatusBarEnabled() {
        return true;
    }

    private void adjustThumbLayout() {

        // The thumbnail is 70% of the screen width with a 13:6 aspect ratio; on a 1080 px screen
        // that gives 756 px wide and 756*6/13 = 348 px high.
        int width = (int)(DeviceUtils.getScreenWidth(this) * 0.7);
        int height = width * 6 / 13;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivThumb.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        ivThumb.setLayoutParams(layoutParams);

        // The layout listener removes itself on its first call, so the positions below are
        // computed once, from the thumbnail's real height and Y after layout.
        ivThumb.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                ivThumb.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int height = ivThumb.getHeight();
                int topMargin = (int)ivThumb.getY();
                // This converts 10 dp to pixels, for example 30 px at density 3.
                int marginBottom = (int)(10 * getResources().getDisplayMetrics().density);

                // The background runs from the top to 10 dp below the thumbnail; with top 100,
                // height 348 and density 3 it is 100 + 348 + 30 = 478 px.
                int ivBgHeight = topMargin + height + marginBottom;

                ViewGroup.LayoutParams imgParams = ivBg.getLayoutParams();
                imgParams.height = ivBgHeight;
                ivBg.setLayoutParams(imgParams);

                // The info card starts three fifths of the way down the thumbnail and overlaps it,
                // using integer division: 348*3/5 = 208, so with top 100 the margin is 308. The
                // card is 95% of the screen width.
                float infoTop = topMargin + height * 3 / 5;
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) linInfoContainer.getLayoutParams();
                params2.width = (int)(DeviceUtils.getScreenWidth(ConfirmOrderActivity.this) * 0.95);
                params2.topMargin = (int)(infoTop);
                linInfoContainer.setLayoutParams(params2);

                // The title sits two fifths of the thumbnail height plus 10 dp down: 348*2/5 =
                // 139, plus 30 px at density 3, gives 169.
                int titleTop = (int)(height * 2 / 5 + 10.0f * getResources().getDisplayMetrics().density);
                LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)tvName.getLayoutParams();
                params3.topMargin = titleTop;
                tvName.setLayoutParams(params3);
            }
        });
    }

    @Override
    protected void onRetry() {
        // The retry reads the same intent again, so it only helps when the earlier failure came
        // from the request, not from a missing URI.
        super.onRetry();
        loadIntentParam();
    }

    private void bindData() {
        // A null order leaves all views untouched.
        if (preparedOrder == null) {
            return;
        }
        bindTitleAndImage();
        bindLeasePlan();
        bindSkuProperties();
    }

    private void bindTitleAndImage() {
        tvName.setText(preparedOrder.getOrderName());
        // The image loads only for a non-empty URL; otherwise the thumbnail keeps what it already
        // showed.
        if (StringUtils.isNotEmpty(preparedOrder.getPicUrl())) {
            LoadImageParams loadImageParams = LoadImageParams.builder()
                    .placeholder(R.drawable.icon_default_holder)
                    .imageView(ivThumb)
                    .url(preparedOrder.getPicUrl())
                    .build();
            ImageLoader.getInstance().load(loadImageParams);
        }
    }

    private void bindLeasePlan() {
        LeasePlanDO leasePlanDO = preparedOrder.getLeasePlan();
        if (leasePlanDO == null) {
            return;
        }
        // If there is no lease plan, the text is left as it was. Otherwise both amounts go through
        // AppUtils.formatRatio with 100L and the month count is inserted as an integer.
        tvLeasePlan.setText(String.format("首付:%1$s元   月供:%2$s元   期数:%3$d期",
                AppUtils.formatRatio(leasePlanDO.getDownPayment(), 100L), AppUtils.formatRatio(leasePlanDO.getMonthlyPayment(), 100L),
                leasePlanDO.getMonth()));
    }

    /**
     * A null or empty property list adds no rows.
     */
    private void bindSkuProperties() {
        if (preparedOrder.getSkuProperties() == null) {
            return;
        }
        if (preparedOrder.getSkuProperties().size() == 0) {
            return;
        }
        final int size = preparedOrder.getSkuProperties().size();
        for (int i = 0; i < size; i++) {
            SkuPropertiesDO skuPropertiesDO = preparedOrder.getSkuProperties().get(i);
            if (StringUtils.isNotEmpty(skuPropertiesDO.getName())) {
                // The row is inflated with no parent, so it gets its layout parameters from
                // addView.
                View container = LayoutInflater.from(this).inflate(R.layout
                        .item_order_detail_sku_properties, null);
                TextView tvName = (TextView) container.findViewById(R.id
                        .tv_order_detail_sku_properties_name);
                TextView tvValue = (TextView) container.findViewById(R.id
                        .tv_order_detail_sku_properties_value);
                tvName.setText(skuPropertiesDO.getName());
                // An empty value is shown as "-" so that every named row has a value cell.
                tvValue.setText(StringUtils.isEmpty(skuPropertiesDO.getValue()) ?
                        "-" : skuPropertiesDO.getValue());
                // Each row is inserted at child position i + 1, so the layout's first child stays
                // on top and the rows keep list order.
                linearLayout.addView(container, i + 1);
            }
        }
    }

    private void loadIntentParam() {
        Intent intent = getIntent();
        // Any missing intent, URI or readable parameter shows the error state and sends no
        // request.
        if (intent == null) {
            showError();
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            showError();
            return;
        }
        try {
            // getQueryParameter throws on a URI that is not hierarchical, which is why it is
            // wrapped in the try block. A URI with no "param" gives null, and that null is still
            // sent.
            queryParam = uri.getQueryParameter("param");
        } catch (Exception e) {
            e.printStackTrace();
            showError();
            return;
        }
        orderController.prepareOrder(queryParam);
    }

    public void onEventMainThread(PreparedOrderV2Event event) {
        // Both a body and status 200 are required; otherwise the error state is shown and any
        // earlier preparedOrder is kept.
        if (event.preparedOrder == null || 200 != event.result.getStatusCode()) {
            showError();
            return;
        }
        hideStatus();
        preparedOrder = event.preparedOrder;
        bindData();
    }
}
