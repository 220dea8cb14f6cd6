/*
 * Shows a car detail H5 page and ties it to login state and statistics. The car id comes either
 * from an "id" extra or from a JSON "param" query in the intent data. loadDetailPage builds the
 * URL from that id and adds the user id when the user is logged in. startTime and carId together
 * measure how long each car page stays open; the time is reported in onDestroy and before a new
 * intent replaces the car. Bus events handle collecting a car, its server result, and reloading
 * after login or registration.
 */
package com.renbetro.mall.main.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.base.WebDetailActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.find.FindController;
import com.renbetro.mall.find.entity.CarOperateDO;
import com.renbetro.mall.find.event.CarOperateEvent;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.login.event.LoginEvent;
import com.renbetro.mall.login.event.RegisterEvent;
import com.renbetro.mall.main.event.CollectCarEvent;
import com.renbetro.mall.statistics.StatisticsController;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class CarDetailActivity extends WebDetailActivity {

  @Inject StatisticsController statisticsController;

  @Inject LoginController loginController;

  @Inject FindController findController;

  /**
   * Set by buildDetailUrl; 0 means no car is known and suppresses the stay-time report.
   */
  private int carId = 0;

  private long startTime = 0;

  /**
   * A null context starts nothing.
   */
  public static void start(Context context, int carId) {
    if (context == null) {
      return;
    }
    Intent intent = new Intent(context, CarDetailActivity.class);
    intent.putExtra("id", carId);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInterceptState) {
    // Taken before super.onCreate, so time spent in the base setup counts toward the stay.
    startTime = System.currentTimeMillis();
    super.onCreate(savedInterceptState);
    ActionEventUtil.onEvent(this, "120000");
    statisticsController.reportPageVisit(5);
  }

  @Override protected void onDestroy() {
    reportStayDuration();
    super.onDestroy();
  }

  /**
   * 加载汽车详情页 H5
   */
  @Override protected void loadDetailPage() {
    String url = buildDetailUrl();
    if (!StringUtils.isEmpty(url)) {
      if (loginController.isLogin()) {
        // buildDetailUrl normally adds "?id=" already, so ".../detail?id=42" becomes
        // ".../detail?id=42&userId=7"; the else branch covers a URL without a query.
        if (url.contains("?")) {
          url = url.concat("&userId=").concat(loginController.getUser().getUserId() + "");
        } else {
          url = url.concat("?userId=").concat(loginController.getUser().getUserId() + "");
        }
      }

      // Nothing loads when the URL is empty, which happens only when the activity has no intent.
      loadPage(url);
    }
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Reported before the reload because buildDetailUrl overwrites carId; swapping the order would
    // charge the old time to the new car.
    reportStayDuration();
    startTime = System.currentTimeMillis();
    ActionEventUtil.onEvent(this, "120000");
    setIntent(intent);
    resetPage();
    loadDetailPage();
  }

  @Override public void onBackPressed() {
    // Leaves the activity only when goBackInWebView returns false.
    if (!goBackInWebView()) {
      super.onBackPressed();
    }
  }



  @Override protected boolean isNativeTitleEnabled() {
    return true;
  }

  private String buildDetailUrl() {
    String url = "";
    Intent intent = getIntent();
    if (intent != null) {
      url = API.DETAIL.getUrl();

      Uri uri = intent.getData();
      if (uri == null) {
        // A missing extra gives id 0, which still builds "?id=0" but disables the stay-time
        // report.
        carId = intent.getIntExtra("id", 0);
        url = url.concat("?id=").concat(carId + "");
      } else {
        try {
          // If param is missing or is not valid JSON, the exception is only logged; the URL then
          // has no id and carId keeps its previous value.
          JSONObject param = new JSONObject(URLDecoder.decode(uri.getQueryParameter("param")));
          carId = param.optInt("id");
          url = url.concat("?id=").concat(carId + "");
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    return url;
  }

  private void collectCar(int carId, int operate) {
    StatusDialogUtils.show(this);
    List<CarOperateDO> carOperateDOs = new ArrayList<>();
    CarOperateDO carOperateDO = new CarOperateDO();
    carOperateDO.setCarId(carId);
    carOperateDOs.add(carOperateDO);
    findController.requestCarOperateDetail(carOperateDOs, operate);
  }

  /**
   * 上报当前车型详情页面的停留时间
   */
  private void reportStayDuration() {
    if (carId != 0) {
      // Duration in milliseconds since startTime.
      statisticsController.reportStayTime(carId, System.currentTimeMillis() - startTime);
    }
  }

  /**
   * 收藏车型
   */
  public void onEventMainThread(CollectCarEvent event) {
    // When not logged in, opens login instead; the collect request is not remembered.
    if (!loginController.isLogin()) {
      loginController.toLogin(this);
    } else {
      Uri uri = event.uri;
      if (uri != null) {
        try {
          JSONObject param = new JSONObject(URLDecoder.decode(uri.getQueryParameter("param")));
          // Missing keys default to 0 through optInt.
          collectCar(param.optInt("targetId"), param.optInt("operateType"));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * 收藏车型结果回调
   */
  public void onEventMainThread(CarOperateEvent event) {
    StatusDialogUtils.dismiss();
    // Any code other than 200 counts as failure and shows the server message.
    if (event.result.getCode() != 200) {
      ToastUtils.showToast(this, event.result.getMessage());
    } else {
      ActionEventUtil.onEventWithTrack(this, "120001");

      // Calls the page's likeSuccess JavaScript function after a successful operation.
      webView.loadUrl("javascript:likeSuccess()");

      String hint = event.result.getMessage();
      // operate 0 is a collect and any other value is a cancel; a non-empty server message wins
      // over the local string.
      if (event.operate == 0) {
        hint = StringUtils.isEmpty(hint) ? getString(R.string.hint_collect_success) : hint;
      } else {
        hint =
            StringUtils.isEmpty(hint) ? getString(R.string.hint_cancel_collect_success) : hint;
      }

      ToastUtils.showToast(this, hint);
    }
  }

  /**
   * 登录成功，刷新页面
   */
  public void onEventMainThread(LoginEvent event) {
    if (event.user != null) {
      // Reloads so the URL now carries the user id.
      loadDetailPage();
    }
  }

  /**
   * 注册成功，刷新页面
   */
  public void onEventMainThread(RegisterEvent event) {
    if (event.user != null) {
      // Same reload as after login.
      loadDetailPage();
    }
  }
}
