/*
 * Shows a home-page row of rotating titles beside an optional module image. createView inflates
 * the layout, caches the scrolling text view and the image in a holder, and fixes the image at 114
 * by 44 dp. bindData then fills that holder from one style item, so createView (or setViewHolder
 * with a holder of this class) must run first. Tapping a title opens the action URL of the content
 * entry at the same list position through Router.
 */
package com.renbetro.mall.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.tortebex.framework.ui.views.AutoScrollTextView;
import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.main.entity.HomeActionDO;
import com.renbetro.mall.main.entity.HomeStyleItemDO;
import com.renbetro.mall.router.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动标题加模块图片
 */
public class HomeItemPlatformDesc implements IHomeItem {
    /**
     * Holder for the two views that bindData writes to; setViewHolder casts any holder it receives
     * to this class.
     */
    class PlatformDescViewHolder extends IHomeViewHolder {
        AutoScrollTextView scrollText;
        TaoqiImageView image;
    }

    private PlatformDescViewHolder viewHolder;
    /**
     * Context kept from the constructor and used by the tap listener to open URLs, apart from the
     * context passed to createView.
     */
    private Context context;

    public HomeItemPlatformDesc(Context context) {
        this.context = context;
    }

    @Override
    public View createView(Context context, int layoutStyle, ViewGroup parent) {
        // Inflated with a null parent, yet the image's params are read as LinearLayout params
        // below, which depends on the image's parent in this layout being a LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_platform_desc, null);
        viewHolder = new PlatformDescViewHolder();
        viewHolder.scrollText = (AutoScrollTextView) view.findViewById(R.id.tv_home_platform_desc);
        viewHolder.image = (TaoqiImageView) view.findViewById(R.id.iv_home_platform_desc);
        // Converts dp to pixels by density; at a density of 3.0 this gives 342 by 132 pixels.
        int imgWidth = (int)(114 * context.getResources().getDisplayMetrics().density);
        int imgHeight = (int)(44 * context.getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) viewHolder.image.getLayoutParams();
        imgParams.width = imgWidth;
        imgParams.height = imgHeight;
        viewHolder.image.setLayoutParams(imgParams);
        return view;
    }

    @Override
    public IHomeViewHolder getViewHolder() {
        return viewHolder;
    }

    @Override
    public void bindData(HomeStyleItemDO styleItem) {
        // A null or empty list clears the titles, which leaves a tap with nothing to open, and
        // returns early.
        if (styleItem.getContentList() == null || styleItem.getContentList().size() == 0) {
            viewHolder.scrollText.setTextList(null);
            return;
        }

        // Final so that the click listener below can still read this list after bindData returns.
        final List<HomeActionDO> contentList = styleItem.getContentList();
        List<String> titleList = new ArrayList<>();
        for (HomeActionDO item : contentList) {
            // Titles are copied in list order with no null or empty check, so title i matches
            // content entry i.
            titleList.add(item.getTitle());
        }

        viewHolder.scrollText.setTextList(titleList);
        viewHolder.scrollText.setTextClickListener(new AutoScrollTextView.OnTextClickListener() {
            @Override
            public void onTextClick(int position, String content, String backUp) {
                // Taking the position modulo the list size keeps the index in range; with 3
                // entries, a position of 4 opens entry 1.
                Router.openUrl(context, contentList.get(position % contentList.size()).getActionUrl());
            }
        });
        viewHolder.scrollText.startScroll();

        String imgUrl = styleItem.getModuleImgUrl();
        // An empty URL hides the image; otherwise the image is shown and loaded with the default
        // placeholder.
        viewHolder.image.setVisibility(StringUtils.isEmpty(imgUrl)?View.GONE : View.VISIBLE);
        if (StringUtils.isNotEmpty(imgUrl)) {
            LoadImageParams params = LoadImageParams.builder()
                    .imageView(viewHolder.image)
                    .placeholder(R.drawable.icon_default_holder)
                    .url(imgUrl)
                    .build();
            ImageLoader.getInstance().load(params);
        }
    }

    @Override
    public void setViewHolder(IHomeViewHolder viewHolder) {
        this.viewHolder = (PlatformDescViewHolder) viewHolder;
    }
}
