/*
 * Runs an auto-advancing image banner on the home page. createView inflates the layout, sizes the
 * ViewPager to the screen width times getHeightRatio, links the page indicator and swaps in a
 * FixedSpeedScroller. bindData fills a looping BannerPagerAdapter. An outside countdown calls
 * onCountDown, which moves one page every fifth tick unless a finger is on the pager. The shared
 * viewHolder and scroller fields tie these steps together, so createView or setViewHolder must
 * come before bindData or onCountDown.
 */
package com.renbetro.mall.main.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.tortebex.framework.core.DeviceUtils;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.main.entity.HomeActionDO;
import com.renbetro.mall.main.entity.HomeStyleItemDO;
import com.renbetro.mall.main.widget.FixedSpeedScroller;
import com.renbetro.mall.mine.widget.MinePagerIndicatorView;
import com.renbetro.mall.router.Router;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HomeItemBigBanner implements IHomeCountDownView,IHomeItem {
    static class BannerViewHolder extends IHomeViewHolder {
        ViewPager viewPager;
        MinePagerIndicatorView indicatorView;
    }

    private BannerViewHolder viewHolder;
    private Context context;
    /**
     * Set by replaceScroller; it stays null if the reflective field lookup fails, and the callers
     * that change its duration check for that.
     */
    FixedSpeedScroller scroller = null;
    /**
     * True from a down or move on the pager until the next up or cancel; while it is true,
     * onCountDown does nothing.
     */
    private boolean touching;

    public HomeItemBigBanner(Context context){
        this.context = context;
    }

    /**
     * Reads ViewPager's private mScroller field by reflection and replaces it, so the page-change
     * animation speed can be changed through scroller.setDuration. Any failure is printed, and the
     * pager then keeps its own scroller.
     */
    private void replaceScroller() {
        // 替换ViewPager的滚动器
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new FixedSpeedScroller(viewHolder.viewPager.getContext(),
                    new AccelerateInterpolator());
            field.set(viewHolder.viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createView(Context context, int viewType, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_banner, parent, false);
        viewHolder = new BannerViewHolder();
        viewHolder.viewPager = (ViewPager) view.findViewById(R.id.vip_pager);
        viewHolder.indicatorView = (MinePagerIndicatorView) view.findViewById(R.id.piv_home_banner_indicator);
        viewHolder.indicatorView.setViewPager(viewHolder.viewPager);
        viewHolder.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        touching = true;
                        if (scroller != null) {
                            // A touch sets duration 250 so that swipes settle faster; onCountDown
                            // switches back to 600 for automatic moves.
                            scroller.setDuration(250);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        touching = false;
                        break;
                }
                // Returning false leaves the event to the ViewPager, so normal swiping still
                // works.
                return false;
            }
        });
        replaceScroller();

        ViewGroup.LayoutParams layoutParams = viewHolder.viewPager.getLayoutParams();
        int deviceWidth = DeviceUtils.getScreenWidth(context);
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, a width of 1080
        // gives (int)(547.2 + 0.5) = 547.
        int bannerHeight = (int) (deviceWidth * getHeightRatio() + 0.5);
        layoutParams.width = deviceWidth;
        layoutParams.height = bannerHeight;
        viewHolder.viewPager.setLayoutParams(layoutParams);

        int[] holderAndFocusSize = getIndicatorSize();
        // A null result from getIndicatorSize keeps the indicator's own colors.
        if (holderAndFocusSize != null){
            viewHolder.indicatorView.setColors(holderAndFocusSize[0],holderAndFocusSize[1]);
        }
        return view;
    }

    @Override
    public IHomeViewHolder getViewHolder() {
        return viewHolder;
    }
    @Override
    public void onCountDown(int countDown) {
        if (touching) {
            return;
        }
        if (scroller != null) {
            // The slower duration is restored before the modulo check, so ticks that do not
            // advance still reset it.
            scroller.setDuration(600);
        }
        // Only counts divisible by 5 advance the pager. For example, 10 and 5 move it, while 9
        // through 6 do not.
        if (countDown % 5 != 0) {
            return;
        }
        if (viewHolder.viewPager.getAdapter() == null || viewHolder.viewPager.getAdapter().getCount() == 0) {
            return;
        }
        int currentItem = viewHolder.viewPager.getCurrentItem();
        // Moves to the next virtual position. The adapter maps it back onto the real list with a
        // modulo, so the banner wraps from the last picture to the first.
        viewHolder.viewPager.setCurrentItem(currentItem + 1, true);
    }
    @Override
    public void bindData(HomeStyleItemDO data) {
        List<HomeActionDO> items = new ArrayList<HomeActionDO>();
        if (data != null && data.getContentList() != null) {
            items.addAll(data.getContentList());
        }
        // An empty or missing list returns early and leaves any previously bound pictures in
        // place.
        if (items.size() == 0) {
            return;
        }
        BannerPagerAdapter adapter = (BannerPagerAdapter) viewHolder.viewPager.getAdapter();
        if (adapter == null) {
            adapter = new BannerPagerAdapter();
            viewHolder.viewPager.setAdapter(adapter);
        }
        adapter.setData(items);
        int currentItem = viewHolder.viewPager.getCurrentItem();
        // A fresh pager starts at items.size() * 100, which maps to the first picture and leaves
        // room to swipe backward. For example, 3 items give start 300 out of a count of 30000. A
        // nonzero position from an earlier bind is kept.
        if (currentItem == 0) {
            currentItem = items.size() * 100;
        }
        viewHolder.viewPager.setCurrentItem(currentItem);
        viewHolder.indicatorView.setItemCount(items.size());
    }

    @Override
    public void setViewHolder(IHomeViewHolder viewHolder) {
        this.viewHolder = (BannerViewHolder) viewHolder;
    }

    /**
     * Presents the list as items.size() * 10000 pages and maps each position to position %
     * items.size(), so the pager appears endless.
     */
    public class BannerPagerAdapter extends PagerAdapter {
        private List<HomeActionDO> items = new ArrayList<HomeActionDO>();

        public void setData(List<HomeActionDO> items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return items.size() * 10000; // large virtual count so the pager can loop
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild its pages on notifyDataSetChanged, so
            // setData refreshes the pictures on screen.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new image view, removed again in destroyItem. Its click opens the
            // matching action through Router.
            TaoqiImageView imageView = new TaoqiImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView);
            final HomeActionDO item = items.get(position % items.size());
            if (StringUtils.isNotEmpty(item.getPicUrl())) {
                LoadImageParams loadImageParams = LoadImageParams.builder()
                        .imageView(imageView)
                        .placeholder(R.drawable.icon_default_holder)
                        .scaleType(ImageView.ScaleType.FIT_XY)
                        .url(item.getPicUrl())
                        .build();
                ImageLoader.getInstance().load(loadImageParams);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.open(context,item.getActionUrl());
                }
            });

            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    /**
     * Height of the banner as a fraction of the screen width;
     * subclasses may override it.
     *
     * @return HeightRatio
     */
    protected float getHeightRatio() {
        return 0.50666666f;
    }

    /**
     * Subclasses may override it to give the indicator view
     * its two colors.
     *
     * @return the two values passed to the indicator view, or null to keep its defaults
     */
    protected int[] getIndicatorSize() {
        return null;
    }
}
