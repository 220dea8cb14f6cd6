/*
 * Shows a home-page marketing banner whose image, tap target and overlay depend on where the
 * current time falls against the activity's start and end times. bindData stores the style item,
 * sizes the banner to the screen width at the item's aspect ratio, and calls updateCountDown.
 * onCountDown calls updateCountDown again on each tick so the display stays current.
 * updateCountDown picks one of three phases: before start, running, or ended. For that phase it
 * toggles the two overlay layouts, reloads the banner and writes the time text. A holder must
 * exist before either a bind or a tick.
 */
package com.renbetro.mall.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortebex.framework.core.DeviceUtils;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.main.entity.HomeActionDO;
import com.renbetro.mall.main.entity.HomeMarketInfoDO;
import com.renbetro.mall.main.entity.HomeStyleItemDO;
import com.renbetro.mall.router.Router;

/**
 * 首页市场活动
 */

public class HomeItemMarketActivity implements IHomeCountDownView, IHomeItem {

    private MarketViewHolder holder;
    /**
     * Saved by bindData so that onCountDown ticks can work out the phase again without new data.
     * It is null until the first bind, and updateCountDown returns early in that case.
     */
    private HomeStyleItemDO  styleItem;

    /**
     * Fills two one-digit views. Zero or a negative value shows 0 and 0. Values 1 to 9 get a
     * leading 0, e.g. 7 shows 0 and 7. Values of 10 or more show their first two characters, e.g.
     * 42 shows 4 and 2, and a three-digit day count such as 123 shows 1 and 2.
     */
    private void setCountDownDigits(long value, TextView first, TextView second) {

        String strVal = "";

        if (value <= 0) {
            first.setText("0");
            strVal = "0";
        } else if (value >= 10) {
            // 分离个位和十位
            String values = value + "";
            first.setText(values.charAt(0) + "");
            strVal = values.charAt(1) + "";
        } else {
            first.setText("0");
            strVal = value + "";
        }

        second.setText(strVal);
    }

    // 加载图片
    private void loadBanner(String url, final String actionUrl) {
        // With an empty url no load starts, so the image view keeps what it last showed. The click
        // listener below is replaced on every call, so a tap always follows the current phase's
        // actionUrl.
        if (StringUtils.isNotEmpty(url)) {
            LoadImageParams.Builder builder = LoadImageParams.builder();
            builder.imageView(holder.background).placeholder(R.drawable.icon_default_holder).scaleType(ImageView.ScaleType.FIT_XY).url(url);
            ImageLoader.getInstance().load(builder.build());
        }

        // 设置点击
        holder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.open(view.getContext(), actionUrl);
            }
        });

    }

    // 更新倒计时的值
    private void updateCountDown() {
        if (styleItem == null) {
            return;
        }

        HomeActionDO actionDO = styleItem.getContentInfo();
        if (actionDO == null) {
            return;
        }
        HomeMarketInfoDO marketInfoDO = actionDO.getMarketInfo();

        if (marketInfoDO == null) {
            return;
        }

        // The times arrive as strings and are compared with System.currentTimeMillis(), so they
        // are read as epoch milliseconds. A non-numeric value throws NumberFormatException.
        long startTime = Long.parseLong(marketInfoDO.getStartTime());
        long endTime = Long.parseLong(marketInfoDO.getEndTime());
        long currentTime = System.currentTimeMillis();

        // 开始之前
        if (currentTime < startTime) {
            // 显示倒计时
            holder.countDownLayout.setVisibility(View.VISIBLE);
            holder.startedLayout.setVisibility(View.GONE);

            loadBanner(marketInfoDO.getBeforeImgUrl(), marketInfoDO.getBeforeActionUrl());

            // 倒计时
            long remainingMills = startTime - currentTime;
            // Each unit subtracts the larger units already counted. For 90,061,000 ms: allDay=1,
            // allHour=25 gives hour=1, allMinute=1501 gives minute=1, and allSecond=90061 gives
            // second=90061-86400-3600-60=1. The display reads 01 day 01:01:01.
            long allDay = remainingMills / (1000 * 60 * 60 * 24);
            long allHour = remainingMills / (1000 * 60 * 60);
            long hour = allHour - allDay * 24;

            long allMinute = remainingMills / (1000 * 60);
            long minute = allMinute - allDay * 24 * 60 - hour * 60;

            long allSecond = remainingMills / 1000;
            long second = allSecond - allDay * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;

            setCountDownDigits(allDay, holder.dayFirst, holder.daySecond);
            setCountDownDigits(hour, holder.hourFirst, holder.hourSecond);
            setCountDownDigits(minute, holder.minuteFirst, holder.minuteSecond);
            setCountDownDigits(second, holder.secondFirst, holder.secondSecond);

        } else if (currentTime >= startTime && currentTime < endTime) {
            // 在开始与结束之间
            holder.countDownLayout.setVisibility(View.GONE);
            holder.startedLayout.setVisibility(View.VISIBLE);

            loadBanner(marketInfoDO.getIngImgUrl(), marketInfoDO.getIngActionUrl());

            // 显示距离结束时间
            long remainingMills = endTime - currentTime;
            // Only whole days and hours are shown, rounded down. For 100,000,000 ms left, allDay=1
            // and allHour=27, so hour=3 and the text shows 1 day 3 hours.
            long allDay = remainingMills / (1000 * 60 * 60 * 24);
            long allHour = remainingMills / (1000 * 60 * 60);
            long hour = allHour - allDay * 24;
            String timeVal = allDay + "天" + hour + "小时";
            holder.startedToEndTime.setText("距离活动结束还剩" + timeVal);

        } else {
            // 完全结束了，使用结束之后的图片
            holder.countDownLayout.setVisibility(View.GONE);
            holder.startedLayout.setVisibility(View.GONE);

            loadBanner(marketInfoDO.getAfterImgUrl(), marketInfoDO.getAfterActionUrl());
        }

    }

    @Override
    public View createView(Context context, int position, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_market_activity, parent, false);
        holder = new MarketViewHolder();
        holder.background = (TaoqiImageView) view.findViewById(R.id.iv_market_activity_bg);

        holder.startedLayout = (LinearLayout) view.findViewById(R.id.lin_market_activity_started);
        holder.startedToEndTime = (TextView) view.findViewById(R.id.tv_market_activity_started_to_end_time);

        // 倒计时
        holder.countDownLayout = (RelativeLayout) view.findViewById(R.id.rel_market_activity_count_down);
        holder.dayFirst = (TextView) view.findViewById(R.id.tv_market_activity_count_down_day_first);
        holder.daySecond = (TextView) view.findViewById(R.id.tv_market_activity_count_down_day_second);

        // 小时
        holder.hourFirst = (TextView) view.findViewById(R.id.tv_market_activity_count_down_hour_first);
        holder.hourSecond = (TextView) view.findViewById(R.id.tv_market_activity_count_down_hour_second);

        // 分钟
        holder.minuteFirst = (TextView) view.findViewById(R.id.tv_market_activity_count_down_minute_first);
        holder.minuteSecond = (TextView) view.findViewById(R.id.tv_market_activity_count_down_minute_second);

        // 秒
        holder.secondFirst = (TextView) view.findViewById(R.id.tv_market_activity_count_down_sec_first);
        holder.secondSecond = (TextView) view.findViewById(R.id.tv_market_activity_count_down_sec_second);

        // Both overlays get the same 2dp bottom padding, converted with DeviceUtils.
        holder.startedLayout.setPadding(0, 0, 0, DeviceUtils.dpToPx(context, 2f));
        holder.countDownLayout.setPadding(0, 0, 0, DeviceUtils.dpToPx(context, 2f));

        return view;
    }

    @Override
    public IHomeViewHolder getViewHolder() {
        return holder;
    }

    @Override
    public void setViewHolder(IHomeViewHolder viewHolder) {
        holder = (MarketViewHolder) viewHolder;
    }

    @Override
    public void bindData(HomeStyleItemDO data) {
        // The item is stored before the null checks, so later ticks still see it. data itself must
        // not be null, because getContentInfo is called on it directly.
        styleItem = data;
        HomeActionDO actionDO = data.getContentInfo();
        if (actionDO == null) {
            return;
        }
        HomeMarketInfoDO marketInfoDO = actionDO.getMarketInfo();

        if (marketInfoDO == null) {
            return;
        }

        // 设置宽度和高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.background.getLayoutParams();
        int width = DeviceUtils.getScreenWidth(MallApp.getAppContext());
        // Scales the server's width and height to the screen width and rounds to nearest. Example:
        // a 1080 px screen and a 750x300 item give 1080*300/750=432.0, plus 0.5, so 432.
        int height = (int) (1.0 * width * actionDO.getHeight() / actionDO.getWidth() + 0.5);
        params.width = width;
        params.height = height;
        holder.background.setLayoutParams(params);
        updateCountDown();
    }

    @Override
    public void onCountDown(int time) {

        // The tick value is ignored; the remaining time always comes from the wall clock in
        // updateCountDown.
        updateCountDown();
    }

    private class MarketViewHolder extends IHomeViewHolder {
        // 活动背景
        TaoqiImageView   background;

        // 开始之后
        LinearLayout     startedLayout;
        TextView         startedToEndTime;

        // 开始前倒计时
        RelativeLayout   countDownLayout;
        TextView         dayFirst;
        TextView         daySecond;

        // 小时
        TextView         hourFirst;
        TextView         hourSecond;
        // 分钟
        TextView         minuteFirst;
        TextView         minuteSecond;
        // 秒
        TextView         secondFirst;
        TextView         secondSecond;
    }
}
