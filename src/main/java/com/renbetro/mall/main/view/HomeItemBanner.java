/*
 * Builds an auto-advancing image carousel for the home list. createView inflates the layout, links
 * the page indicator, adds a touch listener and swaps in a fixed-duration scroller. bindData
 * copies the banner entries, installs an adapter that repeats them many times, jumps to a middle
 * page and starts a 4-second timer. The timer runnable moves one page forward and reposts itself,
 * while touches cancel it and shorten the page animation to 250 ms. Every method reaches the pager
 * through viewHolder, so createView or setViewHolder must run before bindData.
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
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.Scroller;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.util.SchemeUtils;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.main.entity.HomeBannerDO;
import com.renbetro.mall.main.entity.HomeItemDO;
import com.renbetro.mall.mine.widget.MinePagerIndicatorView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HomeItemBanner implements IHomeItem {
    /**
     * Null until replaceViewPagerScroller succeeds; its duration is switched between 600 ms for
     * automatic advances and 250 ms while the user touches the pager.
     */
    FixedSpeedScroller scroller = null;
    private Context context;
    private List<HomeItemDO> items = new ArrayList<>();
    private BannerViewHolder viewHolder;
    /**
     * Posted on the pager itself. It stops the loop when there is no adapter or no banner items
     * (count 0); otherwise it animates to the next page and calls scheduleAutoScroll again, giving
     * one advance every 4 seconds.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (viewHolder.viewPager.getAdapter() == null || viewHolder.viewPager.getAdapter().getCount() == 0)
                return;
            viewHolder.viewPager.setCurrentItem(viewHolder.viewPager.getCurrentItem() + 1, true);
            scheduleAutoScroll(false);
        }
    };

    public HomeItemBanner(Context context) {
        this.context = context;
    }

    @Override
    public void bindData(Object data) {
        // With null data or null content the previous items are kept, but a new adapter is still
        // installed below.
        HomeBannerDO hbdo = (HomeBannerDO) data;
        if (hbdo != null && hbdo.getContent() != null) {
            items.clear();
            items.addAll(hbdo.getContent());
        }
        // A fresh adapter is set on every bind so the repeated count is recomputed; with 3 items
        // the pager holds 3000 pages and starts at 300, and 300 % 3 = 0 shows the first banner
        // with 300 pages of room behind it.
        viewHolder.viewPager.setAdapter(new BannerPagerAdapter());
        // start far from position 0 so the banner can also be swiped backwards
        viewHolder.viewPager.setCurrentItem(items.size() * 100);
        viewHolder.indicator.setItemCount(items.size());
        // Resets the duration to 600 ms; the stopAutoScroll call inside keeps a rebind from
        // queuing a second timer.
        scheduleAutoScroll(false);
    }

    @Override
    public View createView(Context context, int position, ViewGroup parent) {
        View content = LayoutInflater.from(context).inflate(R.layout.item_home_banner, parent, false);
        viewHolder = new BannerViewHolder();
        viewHolder.viewPager = (ViewPager) content.findViewById(R.id.vip_pager);
        viewHolder.indicator = (MinePagerIndicatorView) content.findViewById(R.id.piv_home_banner_indicator);
        viewHolder.indicator.setViewPager(viewHolder.viewPager);
        // Returning false leaves the pager free to handle the swipe. Down and move cancel the
        // pending advance and set 250 ms so a drag settles quickly; up and cancel reschedule with
        // force true, which keeps 250 ms, so the first automatic advance after a touch also runs
        // at 250 ms and the runnable's own reschedule restores 600 ms for the ones after it.
        viewHolder.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        scheduleAutoScroll(true);
                        break;
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        stopAutoScroll();
                        scroller.setDuration(250);
                        break;
                }
                return false;
            }
        });
        // Runs after viewHolder is assigned because it reads the pager from it.
        replaceViewPagerScroller();
        return content;
    }

    @Override
    public void setViewHolder(IHomeViewHolder holder) {
        viewHolder = (BannerViewHolder) holder;
    }

    @Override
    public IHomeViewHolder getViewHolder() {
        return viewHolder;
    }

    @Override
    public Class getHolderClass() {
        return BannerViewHolder.class;
    }

    private void stopAutoScroll() {
        // View.removeCallbacks also clears runs queued while the view is detached.
        viewHolder.viewPager.removeCallbacks(autoScrollRunnable);
    }

    private void scheduleAutoScroll(boolean force) {
        // Cancelling first keeps at most one pending run, however often this is called.
        stopAutoScroll();
        // force true leaves the current duration in place, as set by the touch handler.
        if (scroller != null && !force) {
            scroller.setDuration(600);
        }
        viewHolder.viewPager.postDelayed(autoScrollRunnable, 4000);
    }

    // swaps the ViewPager's private scroller so the page change speed can be controlled
    private void replaceViewPagerScroller() {
        try {
            // Replaces ViewPager's private field by reflection; if this fails the exception is
            // printed, scroller stays null and the pager keeps its own scroller.
            Field sField = ViewPager.class.getDeclaredField("mScroller");
            sField.setAccessible(true);
            scroller = new FixedSpeedScroller(viewHolder.viewPager.getContext(),
                    new AccelerateInterpolator());
            sField.set(viewHolder.viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // true stops the automatic scrolling, false restarts it
    public void setAutoScroll(boolean bAuto) {
        if (bAuto) {
            stopAutoScroll();
        } else {
            scheduleAutoScroll(false);
        }
    }

    static class BannerViewHolder extends IHomeViewHolder {
        ViewPager viewPager;
        MinePagerIndicatorView indicator;
    }

    /**
     * Both startScroll overloads ignore the duration passed in and use the field (800 ms until
     * setDuration is called), so swipe settles and setCurrentItem animations all take the same
     * time.
     */
    public class FixedSpeedScroller extends Scroller {
        private int duration = 800;

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }

    public class BannerPagerAdapter extends PagerAdapter {

        /**
         * Repeats the list 1000 times to make the carousel look endless; with no items the count
         * is 0, which the auto-scroll runnable checks for.
         */
        @Override
        public int getCount() {
            return items.size() * 1000;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final TaoqiImageView view = new TaoqiImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(view);
            // Maps the virtual page to a real entry; with 3 items page 301 shows index 1.
            final HomeItemDO item = items.get(position % items.size());
            // An empty picture URL skips loading, leaving the tile blank but still clickable.
            if (StringUtils.isNotEmpty(item.getPicUrl())) {
                LoadImageParams ln = LoadImageParams.builder().imageView(view).url(item.getPicUrl()).build();
                ImageLoader.getInstance().load(ln);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SchemeUtils.handleUrl(context, item.getActionUrl());
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
