/*
 * Runs the launch screen. It first makes sure a valid React Native bundle exists, initialising the
 * hot-patch centre if not. Then it sets up native loading and tracking, creates a SplashPresenter
 * and preloads a hidden React Native screen. checkFirstLaunch leads into the ISplashView
 * callbacks: showStartPage shows a remote image with a 4-second skip countdown, and startCountdown
 * shows a local image that moves on after 5 seconds. The skip button, the countdown end and the
 * auto-finish runnable each call routeByVersion and then finish. Back presses are ignored, and the
 * paused flag turns later navigation requests into a plain finish.
 */
package com.renbetro.mall.main.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.tortebex.framework.core.DeviceUtils;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.main.entity.StartPageDetailDO;
import com.renbetro.mall.main.presenter.SplashPresenter;
import com.renbetro.mall.main.view.impl.ISplashView;
import com.renbetro.mall.react.RNContainerFragment;
import com.renbetro.mall.react.ReactApplicationDelegate;
import com.renbetro.mall.react.patch.OnRNInitListener;
import com.renbetro.mall.react.patch.RNHotPatchCentre;
import com.renbetro.mall.router.Router;
import com.renbetro.mall.statistics.StatisticsController;
import com.renbetro.mall.statistics.TrackUtil;

import javax.inject.Inject;

public class SplashActivity extends TaoqiActivity implements DefaultHardwareBackBtnHandler, ISplashView {

    @Inject LoginController loginController;
    @Inject StatisticsController statisticsController;
    @BindView(R.id.iv_splash_logo_transition) ImageView ivLogoTransition;
    @BindView(R.id.iv_splash_logo) ImageView ivLogo;
    @BindView(R.id.ll_splash_logo) LinearLayout linSplashLogo;
    @BindView(R.id.iv_splash) TaoqiImageView ivSplash;
    @BindView(R.id.tv_splash_skip) TextView tvSkip;
    /**
     * Created once in showStartPage, then cancelled and cleared in releaseResources.
     */
    SplashCountDownTimer countDownTimer;   // 用来倒计时4s的
    /**
     * Pending auto-finish task posted on ivSplash; when it is non-null, releaseResources clears
     * ivSplash's handler queue.
     */
    Runnable skipRunnable;
    /**
     * Assigned in startSplash, which may wait for the hot-patch init listener.
     */
    private SplashPresenter presenter;
    /**
     * Set true in onPause only on Android 10 (API 29) and later, and reset in onResume. While
     * true, getBitmap and navigateToMain finish instead of opening the next screen.
     */
    private boolean paused = false;


    @OnClick(R.id.tv_splash_skip)
    public void onClick() {
        // Same route-then-finish step as the countdown end and the auto-finish runnable.
        presenter.routeByVersion();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The full-screen flag is set before setContentView so the splash is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        MallApp.getBeanComponent().inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
        initRNThenStart();
    }

    private void scheduleAutoFinish(int milSec) {
        skipRunnable = new Runnable() {
            @Override
            public void run() {
                presenter.routeByVersion();
                finish();
            }
        };
        // releaseResources removes this by clearing every callback on ivSplash's handler.
        ivSplash.postDelayed(skipRunnable, milSec);
    }

    public void onEvent(Object object) {

    }

    private void initRNThenStart() {
        // With a valid bundle the splash starts at once; otherwise startSplash waits for the init
        // listener.
        if (RNHotPatchCentre.getInstance().hasValidBundle()) {
            startSplash();
        } else {
            RNHotPatchCentre.getInstance().init(new OnRNInitListener() {
                @Override
                public void onInit() {
                    startSplash();
                }
            });
        }
    }

    private void startSplash() {
        // SoLoader is set up here, before preloadRN creates the React Native fragment.
        ReactApplicationDelegate.getInstance().initSoLoader(MallApp.getInstance());
        TrackUtil.init(statisticsController, loginController);
        presenter = new SplashPresenter(this);
        addPresenters(presenter);
        presenter.checkFirstLaunch();
        // preloadRN checks the bundle again itself, because startSplash is also reached from the
        // init listener.
        preloadRN();
    }

    private void preloadRN() {
        if (RNHotPatchCentre.getInstance().hasValidBundle()) {
            Bundle options = new Bundle();
            options.putString("appKey", "AndroidPreLoadScreen");
            Fragment fragment = Fragment.instantiate(this, RNContainerFragment.class.getName(), options);
            // commitAllowingStateLoss lets the transaction go through even if the activity state
            // has already been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.frl_splash_pre_load_rn, fragment, "initPreLoadRN").commitAllowingStateLoss();
        }
    }

    /**
     * 播放过渡Logo移动到Logo位置的动画
     */
    private void playLogoTransition() {
        // Only the y values are used: the transition logo's Y is animated from its own on-screen y
        // to the real logo's on-screen y over 1200 ms, slowing down near the end.
        int[] startLoc = new int[2];
        ivLogoTransition.getLocationOnScreen(startLoc);
        int[] endLoc = new int[2];
        ivLogo.getLocationOnScreen(endLoc);
        ObjectAnimator logoTransition = ObjectAnimator.ofFloat(ivLogoTransition, "Y", startLoc[1], endLoc[1]);
        logoTransition.setDuration(1200);
        logoTransition.setInterpolator(new DecelerateInterpolator());
        logoTransition.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // releaseResources nulls linSplashLogo, so it may already be gone if the activity
                // was destroyed before the animation ended.
                if (linSplashLogo != null) {
                    linSplashLogo.setVisibility(View.VISIBLE);
                }
                // On this path the start page is requested only after the logo has arrived.
                presenter.loadStartPage();
                if (ivLogoTransition != null) {
                    ivLogoTransition.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        logoTransition.start();
    }

    /**
     * 释放资源的地方
     */
    private void releaseResources() {
        // Any exception is printed and ignored, so onDestroy still reaches super.onDestroy.
        try {

            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // Drops the skip click listener bound to the skip text.
            tvSkip.setOnClickListener(null);

            ivSplash.setOnClickListener(null);
            ivSplash.setImageDrawable(null);
            if (skipRunnable != null) {
                if (ivSplash.getHandler() != null) {
                    // Removes every pending callback on that handler, not only skipRunnable.
                    ivSplash.getHandler().removeCallbacksAndMessages(null);
                }
                skipRunnable = null;
            }
            ivSplash = null;
            linSplashLogo = null;
            titleBar = null;
            contentView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getBitmap() {
        // When paused, the activity just closes instead of starting MainActivity.
        if (paused) {
            finish();
            return;
        }
        Router.startActivity(this, MainActivity.class);
    }

    /**
     * 展示启动图
     */
    @Override
    public void showStartPage(final StartPageDetailDO detail) {
        linSplashLogo.setVisibility(View.VISIBLE);
        tvSkip.setVisibility(View.VISIBLE);
        ivLogoTransition.setVisibility(View.GONE);
        String picUrl = detail.getPicUrl();
        // Without a picture URL no image is loaded, but the tap handler and countdown are still
        // set up.
        if (StringUtils.isNotEmpty(picUrl)) {
            LoadImageParams.Builder builder = LoadImageParams.builder();
            builder.imageView(ivSplash)
                    .scaleType(ImageView.ScaleType.FIT_XY)
                    .url(picUrl);

            ImageLoader.getInstance().load(builder.build());
        }
        ivSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing when the start page has no action URL; otherwise the screen
                // routes, opens the URL, then finishes.
                if (StringUtils.isEmpty(detail.getActionUrl())) {
                    return;
                }
                presenter.routeByVersion();
                Router.openUrl(SplashActivity.this, detail.getActionUrl());
                finish();
            }
        });

        // The null check keeps a repeated showStartPage from starting a second timer.
        if (countDownTimer == null) {
            countDownTimer = new SplashCountDownTimer(4000, 1000);
            countDownTimer.start();
        }
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // true closes the splash; false asks the presenter to skip it.
        if (visible) {
            finish();
        } else {
            presenter.skipSplash();
        }
    }

    @Override
    public void navigateToMain() {
        if (paused) {
            finish();
            return;
        }
        // Opens GuideActivity unless paused.
        Router.startActivity(this, GuideActivity.class);
    }

    @Override
    public void setSkipButtonVisible(boolean visible) {
        if (!visible) {
            presenter.loadStartPage();
            return;
        }
        // true shows the transition logo and animates it; false loads the start page at once.
        ivLogoTransition.setVisibility(View.VISIBLE);
        //元素未渲染完毕则等待渲染完毕后执行动画
        if (ivLogoTransition.getWidth() == 0) {
            // A width of 0 means no layout yet, so screen positions would be wrong. The listener
            // removes itself so the animation starts only once.
            ivLogoTransition.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ivLogoTransition.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    playLogoTransition();
                }
            });
        } else {
            playLogoTransition();
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {

    }

    @Override
    public void startCountdown() {
        linSplashLogo.setVisibility(View.VISIBLE);
        // This path has no countdown display, so the skip text stays hidden.
        tvSkip.setVisibility(View.GONE);
        ivLogoTransition.setVisibility(View.GONE);
        LoadImageParams.Builder builder = LoadImageParams.builder();
        builder.imageView(ivSplash)
                .scaleType(ImageView.ScaleType.FIT_XY)
                .url("res://" + getPackageName() + "/2131623936");

        ImageLoader.getInstance().load(builder.build());

        // Routes and finishes after 5000 ms through scheduleAutoFinish.
        scheduleAutoFinish(5000);
        //计算高度，保证不变形
        int screenSize = DeviceUtils.getScreenWidth(this);//获取屏幕宽度
        // Keeps the image's 750:1054 ratio at full screen width: 1080 px wide gives 1080 * 1054 /
        // 750 = 1517 px after integer division.
        int bgHeight = screenSize * 1054 / 750; //拉伸图片到全屏后，图片的高度
        RelativeLayout.LayoutParams ivSplashparams = (RelativeLayout.LayoutParams) ivSplash.getLayoutParams();
        ivSplashparams.width = screenSize;
        ivSplashparams.height = bgHeight;
        ivSplash.setLayoutParams(ivSplashparams);

    }

    @Override
    public void onBackPressed() {
        //启动图屏蔽返回键
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only Android 10 (API 29) and later set paused, so older versions always go on to the
        // next screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            paused = true;
        }
    }

    /**
     * Counts down from the given total in fixed steps and shows the remaining whole seconds in the
     * skip text. showStartPage uses 4000 ms in 1000 ms steps.
     */
    class SplashCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public SplashCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // If the activity is already finishing, for example after skip or an image tap, the
            // timer does not route again.
            if (isFinishing()) {
                return;
            }
            tvSkip.setText("跳过0s");
            presenter.routeByVersion();
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down: 3999 ms left shows 跳过3s.
            tvSkip.setText("跳过" + millisUntilFinished / 1000 + "s");
        }
    }
}
