/*
 * Shows one car card. After inflation, onFinishInflate looks up the tag image, thumbnail, title,
 * tag text and payment views. bindCarItem then fills those views from a CarItemDO and installs a
 * click handler. A click opens the item's own action URL through Router or, when that URL is
 * empty, a route URL built from the car's id. The item's show type decides whether the
 * down-payment row or the tag text is visible.
 */
package com.renbetro.mall.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import org.json.JSONObject;

public class HomeCarView extends RelativeLayout {
    private TaoqiImageView tagImageView;
    private TaoqiImageView thumbImageView;
    private TextView paymentView;
    private TextView tagTextView;
    private TextView titleView;
    private LinearLayout paymentLayout;

    public HomeCarView(Context context) {
        super(context);
    }

    public HomeCarView(Context context,
                       AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCarView(Context context,
                       AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Divides the stored amount by 1,000,000 and prints it with at least one integer digit and
     * exactly two decimals. For example, 25000000 becomes 25.0 and then "25.00", and 500000
     * becomes "0.50".
     */
    private String formatDownPayment(long downPaymentFen)
    {
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(downPaymentFen / 1000000.0f);
    }

    /**
     * A null item hides the card with INVISIBLE, so the card keeps its space in the layout. This
     * method needs onFinishInflate to have run, because every view field is set there.
     */
    public void bindCarItem(final CarItemDO carItem, boolean isCenter) {
        if (carItem == null) {
            setVisibility(INVISIBLE);
            return;
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String actionUrl = carItem.getActionUrl();
                if(StringUtils.isNotEmpty(actionUrl)){
                    Router.open(getContext(),actionUrl);
                }else{
                    // Builds the JSON {"screenName":"CarDetailScreen","screenParam":{"id":<car
                    // id>}}, URL-encodes it with the platform default charset and passes it as the
                    // param query value. Any exception is only printed, so the click then does
                    // nothing.
                    try{
                        JSONObject json = new JSONObject();
                        json.put("screenName", "CarDetailScreen");
                        JSONObject paramJSON = new JSONObject();
                        paramJSON.put("id", carItem.getId());
                        json.put("screenParam",paramJSON);
                        String router = "renbetro://rn/root/vc?param="+URLEncoder.encode(json.toString());
                        Router.open(getContext(),router);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
        // Undoes an INVISIBLE left by an earlier bind with a null item.
        this.setVisibility(View.VISIBLE);
        String tagUrl = carItem.getLabelUrl();
        // With an empty label URL the tag image is removed from the layout (GONE) and no load is
        // started.
        tagImageView.setVisibility(StringUtils.isEmpty(tagUrl) ? GONE : VISIBLE);
        if (StringUtils.isNotEmpty(tagUrl)) {
            LoadImageParams.Builder params = LoadImageParams.builder();
            LoadImageParams loadImageParams = params.imageView(tagImageView)
                    .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                    .url(tagUrl)
                    .build();
            ImageLoader.getInstance().load(loadImageParams);
        }
        titleView.setText(carItem.getName());
        tagTextView.setText(carItem.getCopywriting());
        paymentView.setText(formatDownPayment(carItem.getDownPayment()));
        // Show type 1 shows the payment row and hides the tag text, and every other value does the
        // reverse. Both branches use INVISIBLE, so the card's height is the same either way.
        if(1 == carItem.getShowType()){
            paymentLayout.setVisibility(VISIBLE);
            tagTextView.setVisibility(INVISIBLE);
        }else{
            paymentLayout.setVisibility(INVISIBLE);
            tagTextView.setVisibility(VISIBLE);
        }

        String transparentPicUrl = carItem.getTransparentPicUrls();
        if (StringUtils.isNotEmpty(transparentPicUrl)) {
            com.tortebex.framework.image.LoadImageParams.Builder params1 = LoadImageParams.builder();
            com.tortebex.framework.image.LoadImageParams loadImageParams1 = params1.imageView(thumbImageView)
                    .placeholder(R.drawable.icon_default_holder)
                    .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                    .url(transparentPicUrl)
                    .build();
            ImageLoader.getInstance().load(loadImageParams1);
        } else {
            // Without a transparent picture URL the thumbnail shows the default placeholder at
            // once, so an earlier image does not stay.
            thumbImageView.setImageResource(R.drawable.icon_default_holder);
        }
        if(isCenter){
            // The centering rule is only ever added here, so it remains on later binds where
            // isCenter is false.
            LayoutParams params = (LayoutParams) thumbImageView.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            thumbImageView.setLayoutParams(params);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tagImageView = (TaoqiImageView)findViewById(R.id.iv_home_car_tag);
        thumbImageView = (TaoqiImageView)findViewById(R.id.iv_home_car_thumb);
        paymentView = (TextView)findViewById(R.id.tv_home_car_payment);
        tagTextView = (TextView)findViewById(R.id.tv_home_car_tag);
        titleView = (TextView)findViewById(R.id.tv_home_car_title);
        paymentLayout = (LinearLayout)findViewById(R.id.lin_home_car_payment);
    }
}
