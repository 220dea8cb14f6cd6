/*
 * Shows a three-page onboarding pager whose "go" button appears only on the last page. Pressing it
 * either enters MainActivity straight away, when LoginController already reports a virtual login,
 * or starts a virtual login with the device id. In that second case a blocking status dialog stays
 * up until onEventMainThread receives a VirtualEvent. That handler loads the account user and
 * either enters the main screen or shows an error toast. On both successful paths the current app
 * version is stored under the "version" key before MainActivity starts and this activity finishes.
 */
package com.renbetro.mall.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.biz.util.PackageUtil;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.core.UniqueIdUtils;
import com.tortebex.framework.persistence.filestore.FileStoreProxy;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.login.event.VirtualEvent;
import com.renbetro.mall.mine.widget.MinePagerIndicatorView;

import javax.inject.Inject;

public class GuideActivity extends TaoqiActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.vip_guide)
    ViewPager vipGuide;
    @BindView(R.id.btn_go_right_now)
    Button btnGoRightNow;
    @BindView(R.id.piv_splash_indicator)
    MinePagerIndicatorView pivIndicator;

    /**
     * Filled in by GuideActivity_MembersInjector during the inject call at the top of onCreate.
     */
    @Inject
    LoginController loginController;

    @OnClick(R.id.btn_go_right_now)
    public void onClick() {
        checkLoginAndEnter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
        getBitmap();
    }

    /**
     * 初始化引导页
     */
    private void getBitmap() {
        // The adapter must be set before the indicator is attached, so the indicator sees the page
        // count.
        vipGuide.setAdapter(new GuideAdapter());
        vipGuide.addOnPageChangeListener(this);
        pivIndicator.setViewPager(vipGuide);

    }

    /**
     * Left empty so Back cannot skip the guide; the only way out is the button.
     */
    @Override
    public void onBackPressed() {
        // 禁用返回按钮
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With 3 pages, positions 0 and 1 hide the button and position 2 shows it.
        btnGoRightNow.setVisibility(position == vipGuide.getAdapter().getCount() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * imageResIds and textResIds are parallel: page i shows imageResIds[i] with the label
     * textResIds[i]. The count comes from imageResIds alone, so both arrays must keep the same
     * length.
     */
    class GuideAdapter extends PagerAdapter {
        int[] imageResIds = new int[]{R.mipmap.image_yindao1, R.mipmap.image_yindao2, R.mipmap.image_yindao3};
        int[] textResIds = new int[]{R.mipmap.image_ydtext01, R.mipmap.image_ydtext02, R.mipmap.image_ydtext03};

        @Override
        public int getCount() {
            return imageResIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflating with a null parent means the layout_* attributes of the item's root are
            // not applied; the view is then added to the pager container by hand.
            View view = LayoutInflater.from(GuideActivity.this).inflate(R.layout.item_splash, null);
            ImageView ivSplashImage = (ImageView) view.findViewById(R.id.iv_splash_image);
            ImageView ivSplashLabel = (ImageView) view.findViewById(R.id.iv_splash_label);
            container.addView(view);
            ivSplashImage.setImageResource(imageResIds[position]);
            ivSplashLabel.setImageResource(textResIds[position]);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * On the already-virtual path, leaving happens at once. Otherwise the dialog shown here is
     * dismissed only in onEventMainThread.
     */
    private void checkLoginAndEnter() {
        if (loginController.isVirtual()) {
            FileStoreProxy.putString("version", PackageUtil.getAppVersion(this));
            navigateToMain();
            finish();
            return;
        }
        StatusDialogUtils.show(this);
        String deviceId = UniqueIdUtils.getDeviceId(this);
        loginController.loginVirtual(deviceId);
    }

    /**
     * getAccountUser(true) runs before the null check on getUser. If there is still no user, the
     * server's message is used when present, otherwise a default retry text, and the guide stays
     * open so the button can be pressed again.
     */
    public void onEventMainThread(VirtualEvent virtualEvent) {
        StatusDialogUtils.dismiss();
        loginController.getAccountUser(true);
        if (loginController.getUser() != null) {
            FileStoreProxy.putString("version", PackageUtil.getAppVersion(this));
            navigateToMain();
            finish();
            return;
        }

        String message = "初始化失败，请重试~";
        if (virtualEvent.result != null && !StringUtils.isEmpty(virtualEvent.result.getMessage())) {
            message = virtualEvent.result.getMessage();
        }
        ToastUtils.showToast(this, message);
    }

    private void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }


}
