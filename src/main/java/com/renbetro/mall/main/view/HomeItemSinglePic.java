/*
 * Shows one full-width banner image that opens its action URL when tapped, sized to keep the
 * aspect ratio given by its content. createView inflates the layout and applies padding from
 * getPadding. When width and height are both non-zero, bindData loads the picture and sizes it to
 * the screen width minus left and right padding, with the height scaled by the same ratio.
 * getPadding returns null here, meaning no padding, and is the hook subclasses override. It is
 * read in both createView and bindData, so the container padding and the width calculation agree.
 */
package com.renbetro.mall.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tortebex.framework.core.DeviceUtils;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.main.entity.HomeStyleItemDO;
import com.renbetro.mall.router.Router;

/**
 * 通栏图片banner,没有轮播，点击后根据url跳转
 */
public class HomeItemSinglePic implements IHomeItem {

    /**
     * Set by createView or setViewHolder; bindData and its click listener dereference it.
     */
    private SinglePicViewHolder viewHolder;

    @Override
    public View createView(Context context, int layoutStyle, ViewGroup parent) {
        viewHolder = new SinglePicViewHolder();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_home_single_pic, parent, false);
        viewHolder.picture = (TaoqiImageView) view.findViewById(R.id.iv_home_single_pic);
        viewHolder.container = (RelativeLayout) view.findViewById(R.id.rel_home_single_pic);
        int[] paddings = getPadding(context);
        if (paddings != null) {
            // Array order is left, top, right, bottom, matching the argument order of setPadding.
            viewHolder.container.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
        }
        return view;
    }

    @Override
    public IHomeViewHolder getViewHolder() {
        return viewHolder;
    }

    @Override
    public void bindData(final HomeStyleItemDO styleItem) {
        // Without content info, the picture's image, click listener and size are all left
        // unchanged.
        if (styleItem.getContentInfo() == null) {
            return;
        }

        String imgUrl = styleItem.getContentInfo().getPicUrl();
        if (StringUtils.isNotEmpty(imgUrl)) {
            LoadImageParams.Builder builder = LoadImageParams.builder()
                    .scaleType(ImageView.ScaleType.FIT_XY).url(imgUrl)
                    .placeholder(R.drawable.icon_default_holder)
                    .imageView(viewHolder.picture);
            ImageLoader.getInstance().load(builder.build());
        }

        viewHolder.picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content info is read from the captured item when the tap happens, not when
                // bindData runs.
                Router.openUrl(v.getContext(), styleItem.getContentInfo().getActionUrl());
            }
        });

        // A zero width would make the division below fail, so sizing is skipped unless both
        // dimensions are set.
        if (styleItem.getContentInfo().getWidth() != 0 && styleItem.getContentInfo().getHeight() != 0) {
            int layoutWidth = DeviceUtils.getScreenWidth(viewHolder.picture.getContext());
            int[] paddings = getPadding(viewHolder.picture.getContext());
            if (paddings != null) {
                layoutWidth -= paddings[0] + paddings[2];
            }
            // Multiplying before dividing keeps integer precision: content of 750 by 300 on a
            // 1080-pixel width gives 300 * 1080 / 750 = 432.
            int layoutHeight = styleItem.getContentInfo().getHeight() * layoutWidth / styleItem.getContentInfo().getWidth();
            ViewGroup.LayoutParams params = viewHolder.picture.getLayoutParams();
            params.width = layoutWidth;
            params.height = layoutHeight;
            viewHolder.picture.setLayoutParams(params);
        }
    }

    @Override
    public void setViewHolder(IHomeViewHolder viewHolder) {
        this.viewHolder = (SinglePicViewHolder) viewHolder;
    }

    private class SinglePicViewHolder extends IHomeViewHolder {
        TaoqiImageView picture;
        RelativeLayout container;
    }

    /**
     * Returns pixel padding as left, top, right, bottom, or null for none.
     */
    protected int[] getPadding(Context context) {
        return null;
    }
}
