/*
 * Shows a horizontal pager of article cards, each with a picture, a main title and a secondary
 * line. createView builds the pager, its 18 dp page margin and one GoodsPagerAdapter once;
 * bindData then hands the cell content to that adapter. The adapter replaces its list only for a
 * non-empty input and forces every page to be rebuilt on refresh. Tapping a card opens its action
 * URL.
 */
package com.renbetro.mall.main.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.util.SchemeUtils;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.main.entity.HomeCategoryItemDO;
import com.renbetro.mall.main.entity.HomeItemDO;

import java.util.ArrayList;
import java.util.List;

public class HomeItemCarArticle implements IHomeItem {
    Context context;
    PagerViewHolder viewHolder;

    public HomeItemCarArticle(Context context) {
        this.context = context;
    }


    @Override
    public void bindData(Object data) {
        List<HomeItemDO> items = ((HomeCategoryItemDO) data).getCellContent();
        if (items != null) {
            viewHolder.adapter.setItems(items);
        }
    }

    @Override
    public View createView(Context context, int position, ViewGroup parent) {
        View content = LayoutInflater.from(context).inflate(R.layout.item_home_pager, parent, false);
        viewHolder = new PagerViewHolder();
        viewHolder.viewPager = (ViewPager) content.findViewById(R.id.vip_pager);
        // Converts 18 dp to pixels; at density 3.0 that is 54 px.
        int pageMargin = (int) (18 * context.getResources().getDisplayMetrics().density);
        viewHolder.viewPager.setPageMargin(pageMargin);
        viewHolder.adapter = new GoodsPagerAdapter();
        viewHolder.viewPager.setAdapter(viewHolder.adapter);
        return content;
    }

    @Override
    public IHomeViewHolder getViewHolder() {
        return viewHolder;
    }

    @Override
    public void setViewHolder(IHomeViewHolder holder) {
        // A holder of another type is rejected with an explicit exception instead of failing later
        // on a cast.
        if (!(holder instanceof PagerViewHolder))
            throw new IllegalStateException("holder no match");
        viewHolder = (PagerViewHolder) holder;
    }

    @Override
    public Class getHolderClass() {
        return PagerViewHolder.class;
    }

    class PagerViewHolder extends IHomeViewHolder {
        ViewPager viewPager;
        GoodsPagerAdapter adapter;
    }

    class GoodsPagerAdapter extends PagerAdapter {
        List<HomeItemDO> items = new ArrayList<>();

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, then added by hand so the same view can be returned as
            // the page key that isViewFromObject compares by identity.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_home_pager_item, container, false);
            container.addView(view);
            TaoqiImageView image = (TaoqiImageView) view.findViewById(R.id.iv_home_pager);
            TextView title = (TextView) view.findViewById(R.id.tv_home_pager_title);
            TextView content = (TextView) view.findViewById(R.id.tv_home_pager_content);
            final HomeItemDO item = items.get(position);
            content.setText(item.getMinorTitle());
            title.setText(item.getMainTitle());
            // The placeholder image shows until the picture loads.
            LoadImageParams ln = LoadImageParams.builder().imageView(image).placeholder(R.mipmap.image_liebiao).url(item.getPicUrl()).build();
            ImageLoader.getInstance().load(ln);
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

        @Override
        public float getPageWidth(int position) {
            // Each page takes 80% of the pager width, so part of the next card stays visible
            // beside the current one.
            return 0.8f;
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes ViewPager destroy and recreate every page after notifyDataSetChanged; without
            // it, pages already built would keep showing the old items after a rebind.
            return POSITION_NONE;
        }

        public void setItems(List<HomeItemDO> items) {
            // A null or empty list keeps the current items and skips the refresh.
            if (items == null || items.size() == 0) {
                return;
            }
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }


}
