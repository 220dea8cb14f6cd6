/*
 * Base activity that ties each screen into shared services over its lifecycle. onCreate registers
 * it with EventBus and pushes it onto AppActivityManager, and onDestroy disposes its presenters
 * and undoes both steps. onResume and onPause start and end page tracking through TrackUtil and
 * MobclickAgent. Permission requests pass through the activity so that the result reaches the last
 * callback given. setContentView binds ButterKnife only when config reports flag 2.
 */
package com.renbetro.mall.app.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.tortebex.framework.ui.BaseActivity;
import com.renbetro.mall.R;
import com.renbetro.mall.app.AppActivityManager;
import com.renbetro.mall.app.permission.PermissionDispatchCallBacker;
import com.renbetro.mall.app.permission.PermissionDispatcher;
import com.renbetro.mall.app.util.LightStatusBarUtils;
import com.renbetro.mall.router.Router;
import com.renbetro.mall.router.callback.RouterCallBackPerformer;
import com.renbetro.mall.statistics.TrackUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TaoqiActivity extends BaseActivity implements AppActivityManager.ManagerActviity, PermissionDispatcher,
    RouterCallBackPerformer {
  //所有的presenter列表，自动管理释放
  private List<BasePresenter> presenters = new ArrayList<>();
  /**
   * Only the latest callback is kept, so a second request made before the first result arrives
   * replaces it and the earlier caller gets nothing.
   */
  PermissionDispatchCallBacker permissionCallBacker;

  //开启透明状态栏
  private void getBitmap() {
    // isTranslucentStatusBarEnabled returns false here, so nothing changes unless a subclass
    // overrides it.
    if (!isTranslucentStatusBarEnabled()) {
      return;
    }
    // The translucent flag is ORed into the window's current attributes, so the other flags are
    // kept; below Lollipop nothing is set.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      WindowManager.LayoutParams winParams = getWindow().getAttributes();
      winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    }
  }

  /**
   * 添加presenter
   */
  public void addPresenters(BasePresenter... ps) {
    // Null or empty varargs are ignored, but duplicates are not filtered, so a presenter added
    // twice gets disposeAll twice.
    if (ps == null || ps.length == 0) {
      return;
    }
    presenters.addAll(Arrays.asList(ps));
  }

  @Override public void requestPermissions(String[] permissions, int requestCode,
      PermissionDispatchCallBacker callBacker) {
    permissionCallBacker = callBacker;
    // The result returns through onRequestPermissionsResult, which hands it to the callback stored
    // just above.
    ActivityCompat.requestPermissions(this, permissions, requestCode);
  }

  @Override public String getPageName() {
    // The name comes from the runtime class, so each subclass reports its own simple name.
    return getClass().getSimpleName();
  }

  @Override protected void initTitleBar() {
    super.initTitleBar();

    // When super.initTitleBar leaves titleBar null, the styling is skipped.
    if (titleBar != null) {
      titleBar.setBackgroundResource(R.drawable.bg_common_title);
      titleBar.setTitleColor(getResources().getColor(R.color.color_333333));
    }
  }

  protected void registerEventBus() {
    // The isRegistered check keeps a repeat call from registering the same activity twice.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override public String getCallbackId() {
    Intent intent = getIntent();
    // Returns null when there is no launch intent or it carries no callback id extra.
    if (intent != null) {
      return intent.getStringExtra(Router.KEY_CALLBACK_ID);
    }
    return null;
  }

  /**
   * 摧毁所有的presenters
   */
  public void destroyPresenters() {
    // Presenters are disposed but stay in the list.
    for (BasePresenter presenter : presenters) {
      presenter.disposeAll();
    }
  }

  /**
   * Pairs with trackPageEnd through onResume and onPause, and both report under the same simple
   * class name.
   */
  protected void trackPageStart() {
    TrackUtil.startPage(getClass().getSimpleName());
    //友盟统计：页面开始
    MobclickAgent.onPageStart(getClass().getSimpleName());
    MobclickAgent.onResume(this);
  }

  protected void trackPageEnd() {
    //页面统计：页面结束
    TrackUtil.trackPage(getClass().getSimpleName());
    //友盟统计：页面结束
    MobclickAgent.onPageEnd(getClass().getSimpleName());
    MobclickAgent.onPause(this);
  }

  protected boolean isTranslucentStatusBarEnabled() {
    return false;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Order: light status bar, optional translucent status, EventBus registration, then a push
    // onto AppActivityManager; onDestroy reverses the last two.
    LightStatusBarUtils.setLightStatusBar(this, true);
    getBitmap();
    registerEventBus();
    AppActivityManager.getInstance().push(this);
  }

  @Override protected void onDestroy() {
    // Presenters are disposed and the activity is removed from AppActivityManager before
    // super.onDestroy, while EventBus unregistration comes after it.
    destroyPresenters();
    AppActivityManager.getInstance().finishActivity(this);
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * Tracking ends before super.onPause, whereas onResume starts tracking only after
   * super.onResume.
   */
  @Override protected void onPause() {
    //统计
    trackPageEnd();
    super.onPause();
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // When no callback has been stored, the result goes only to super.
    if (permissionCallBacker != null) {
      permissionCallBacker.onPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override protected void onResume() {
    super.onResume();
    //统计
    trackPageStart();
  }

  @Override public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    if (config.hasFlag(2)) {
      ButterKnife.bind(this);
    }
  }
}
