/*
 * Full-screen image viewer that shows a swipeable list of image URLs with a "current/total"
 * counter. getBitmap builds the list from the intent: a JSON "param" query parameter on the data
 * URI gives the start position and an images array, and a "picPath" extra adds one more image at
 * the end. ImageBrowserAdapter holds the list and loads each page through ImageLoader. onNewIntent
 * reruns the same loading, so a reused instance swaps to the new images. Tapping an image or the
 * back view finishes the activity.
 */
package com.renbetro.mall.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.widget.ZoomTaoqiImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageBrowserActivity extends TaoqiActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.vip_image_browser)
    ViewPager vipImage;

    @BindView(R.id.tv_image_browser_indicator)
    TextView tvIndicator;

    ImageBrowserAdapter adapter;

    @OnClick(R.id.iv_image_browser_back)
    public void onClick() {
        finish();
    }

    @Override
    protected boolean isTranslucentStatusBarEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The full-screen window flag is set before the content view is created.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browser);
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }

        ActionEventUtil.onEventWithTrack(this, "120013");

        // The adapter is attached before getBitmap so that setCurrentItem there acts on a pager
        // that already has pages.
        adapter = new ImageBrowserAdapter();
        vipImage.setAdapter(adapter);
        vipImage.addOnPageChangeListener(this);
        getBitmap();
    }

    /**
     * 从 Intent 读取图片列表和起始位置
     */
    private void getBitmap() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        int position = 0;
        List<String> images = new ArrayList<>();
        if (uri != null) {
            try {
                JSONObject jsonObject = new JSONObject(uri.getQueryParameter("param"));
                try {
                    position = jsonObject.optInt("position");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray jsonArray = jsonObject.optJSONArray("images");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        images.add(jsonArray.optString(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String imagePath = intent.getStringExtra(obtainParamKey()[0]);
        if (StringUtils.isNotEmpty(imagePath)) {
            images.add(imagePath);
        }
        // The images are set before setCurrentItem so the pager already knows the new count when
        // it moves to the position.
        adapter.setImages(images);
        vipImage.setCurrentItem(position);
        // The counter is hidden for a single image but its text is still written.
        tvIndicator.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
        tvIndicator.setText((position + 1) + "/" + images.size());
    }

    public void onEvent(Object event) {

    }

    @Keep
    public static String[] obtainParamKey() {
        return new String[]{"picPath"};
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent in getBitmap return this new intent, not the one that first
        // started the activity.
        setIntent(intent);
        getBitmap();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (adapter != null) {
            tvIndicator.setText((position + 1) + "/" + adapter.getCount());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * setImages copies the given list into its own, so later changes to the caller's list do not
     * affect the pager. A null list is ignored.
     */
    class ImageBrowserAdapter extends PagerAdapter {
        List<String> images = new ArrayList<>();

        public void setImages(List<String> images) {
            if (images == null) {
                return;
            }
            this.images.clear();
            this.images.addAll(images);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
         * pages from the previous list are not kept after setImages.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new zoomable view with no recycling, and destroyItem removes it
            // again. A tap on it closes the viewer.
            ZoomTaoqiImageView imageView = new ZoomTaoqiImageView(ImageBrowserActivity.this);
            imageView.setOnClickListener(new ZoomTaoqiImageView.OnClickListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });
            container.addView(imageView);
            LoadImageParams loadImageParams = LoadImageParams.builder()
                    .placeholder(R.drawable.icon_default_holder)
                    .imageView(imageView)
                    .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                    .url(images.get(position))
                    .build();
            ImageLoader.getInstance().load(loadImageParams);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
