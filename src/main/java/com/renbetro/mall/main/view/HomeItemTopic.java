/*
 * Topic carousel row: a module icon beside a ViewPager that pages through topic entries
 * automatically and ignores user touches. The adapter reports 1000 times the entry count and maps
 * each page back to an entry with a modulo, so the pager can keep moving forward; bindData starts
 * it at page 100. Pages advance through onCountDown, which moves one page whenever the count is a
 * multiple of 5. The pager's internal scroller is swapped by reflection so that moves use a fixed
 * duration. createView must run before bindData or onCountDown, since both use the holder it
 * builds.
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
import android.widget.TextView;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.main.entity.HomeActionDO;
import com.renbetro.mall.main.entity.HomeStyleItemDO;
import com.renbetro.mall.main.widget.FixedSpeedScroller;
import com.renbetro.mall.router.Router;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 话题轮播
 */
public class HomeItemTopic implements IHomeCountDownView, IHomeItem {
    private class TopicViewHolder extends IHomeViewHolder {
        TaoqiImageView icon;
        ViewPager pager;
        TopicAdapter adapter;
    }

    private class TopicAdapter extends PagerAdapter {
        /**
         * Entries are copied into this list by setItems, so later changes to the caller's list do
         * not reach the pager until setItems runs again.
         */
        private List<HomeActionDO> items = new ArrayList<>();

        public void setItems(List<HomeActionDO> items) {
            // A null list is ignored and the current pages stay; bindData passes an empty list
            // when it wants the pages cleared.
            if (items == null) {
                return;
            }
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Virtual count: 4 entries give 4000 pages, and no entries give 0, which onCountDown
            // checks before advancing.
            return items.size() * 1000;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every live page, so new items show
            // right away.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_home_topic_item, container, false);
            TaoqiImageView icon = (TaoqiImageView) view.findViewById(R.id.iv_home_topic_item_icon);
            TextView title = (TextView) view.findViewById(R.id.tv_home_topic_title);
            // With 4 entries, page 101 shows entry 101 % 4 = 1.
            final HomeActionDO topicInfo = items.get(position % items.size());
            title.setText(topicInfo.getTitle());
            String iconUrl = topicInfo.getIconUrl();
            if (StringUtils.isNotEmpty(iconUrl)) {
                LoadImageParams.Builder builder = LoadImageParams.builder()
                        .imageView(icon)
                        .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                        .url(iconUrl);
                ImageLoader.getInstance().load(builder.build());
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.openUrl(v.getContext(), topicInfo.getActionUrl());
                }
            });
            // The view adds itself to the container and is its own key object; destroyItem removes
            // it, and isViewFromObject compares by identity.
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    private TopicViewHolder viewHolder;
    /**
     * Stays null if reflection fails, in which case the pager keeps its default scroller.
     */
    private FixedSpeedScroller scroller;

    // 通过反射替换ViewPager的滚动器以控制翻页速度
    private void initScroller() {
        try {
            // mScroller is a private field of the support ViewPager; on any failure the stack
            // trace is printed and the default scroller remains.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new FixedSpeedScroller(viewHolder.pager.getContext(),
                    new AccelerateInterpolator());
            field.set(viewHolder.pager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createView(Context context, int layoutStyle, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_topic, parent, false);
        viewHolder = new TopicViewHolder();
        viewHolder.icon = (TaoqiImageView) view.findViewById(R.id.iv_home_topic_icon);
        viewHolder.pager = (ViewPager) view.findViewById(R.id.vip_home_topic);
        viewHolder.adapter = new TopicAdapter();
        viewHolder.pager.setAdapter(viewHolder.adapter);
        viewHolder.pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch stops the user from swiping, so only onCountDown moves the
                // pager.
                return true;
            }
        });
        initScroller();
        if (scroller != null) {
            // Only set when the reflected scroller was installed.
            scroller.setDuration(600);
        }
        return view;
    }

    @Override
    public IHomeViewHolder getViewHolder() {
        return viewHolder;
    }

    @Override
    public void onCountDown(int count) {
        // Counts 5, 10, 15 and so on advance one page, and every other count does nothing.
        if (count % 5 == 0) {
            if (viewHolder.pager.getAdapter() == null || viewHolder.pager.getAdapter().getCount() == 0) {
                return;
            }
            // Always moves forward by one; starting at page 100 of 1000 × n pages leaves 1000n −
            // 101 steps before the last page.
            viewHolder.pager.setCurrentItem(viewHolder.pager.getCurrentItem() + 1, true);
        }
    }

    @Override
    public void bindData(HomeStyleItemDO styleItem) {
        String iconUrl = styleItem.getModuleImgUrl();
        if (StringUtils.isNotEmpty(iconUrl)) {
            LoadImageParams.Builder builder = LoadImageParams.builder()
                    .imageView(viewHolder.icon)
                    .placeholder(R.drawable.icon_default_holder)
                    .scaleType(ImageView.ScaleType.FIT_XY)
                    .url(iconUrl);
            ImageLoader.getInstance().load(builder.build());
        }
        // A missing or empty list clears the pages through an empty list, since setItems ignores
        // null.
        if (styleItem.getContentList() == null || styleItem.getContentList().size() == 0) {
            viewHolder.adapter.setItems(new ArrayList<HomeActionDO>());
            return;
        }
        viewHolder.adapter.setItems(styleItem.getContentList());
        // Starting at page 100 rather than 0 leaves pages on both sides of the first entry, which
        // 100 % n still maps to an entry.
        viewHolder.pager.setCurrentItem(100);
    }

    @Override
    public void setViewHolder(IHomeViewHolder viewHolder) {
        this.viewHolder = (TopicViewHolder) viewHolder;
    }
}
