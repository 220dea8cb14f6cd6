/*
 * Shows a home-page grid cell. onFinishInflate finds the background and tag image views. setupData
 * then loads both images from a HomeActionDO and makes a click open the action's URL through
 * Router, so it depends on onFinishInflate having run first.
 */
package com.renbetro.mall.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.main.entity.HomeActionDO;
import com.renbetro.mall.router.Router;

public class HomeGridView extends RelativeLayout {
    private TaoqiImageView tagImageView;
    private TaoqiImageView bgImageView;

    public HomeGridView(Context context) {
        super(context);
    }

    public HomeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bgImageView = (TaoqiImageView) findViewById(R.id.iv_home_grid_view_bg);
        tagImageView = (TaoqiImageView) findViewById(R.id.iv_home_grid_view_tag);
    }

    /**
     * A null action returns without changing anything, so the cell keeps its previous images,
     * listener and visibility.
     */
    public void setupData(final HomeActionDO homeAction) {
        if (homeAction == null) {
            return;
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read from the bound action at click time and passed to Router without
                // an emptiness check.
                Router.open(getContext(),homeAction.getActionUrl());
            }
        });
        String tagUrl = homeAction.getTagUrl();
        // An empty tag URL starts no load and leaves the tag view showing whatever it had before.
        if (StringUtils.isNotEmpty(tagUrl)) {
            LoadImageParams.Builder params = LoadImageParams.builder();
            LoadImageParams loadImageParams = params.imageView(tagImageView)
                    .placeholder(R.drawable.icon_default_holder)
                    .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                    .url(tagUrl)
                    .build();
            ImageLoader.getInstance().load(loadImageParams);
        }

        String picUrl = homeAction.getPicUrl();
        if (StringUtils.isNotEmpty(picUrl)) {
            LoadImageParams.Builder params = LoadImageParams.builder();
            // FIT_XY stretches the background to the view's bounds regardless of the picture's
            // aspect ratio.
            LoadImageParams loadImageParams = params.imageView(bgImageView)
                    .scaleType(ImageView.ScaleType.FIT_XY)
                    .url(picUrl)
                    .build();
            ImageLoader.getInstance().load(loadImageParams);
        } else {
            // A missing background URL falls back to the placeholder drawable.
            bgImageView.setImageResource(R.drawable.icon_default_holder);
        }
    }
}
