/*
 * Hosts a web page in a screen and acts as the page's native side. Page requests arrive as events
 * carrying a URI whose "param" query parameter holds JSON; the handlers answer with javascript:
 * URLs that call the function named in that JSON. The handlers cover favoriting a car, returning a
 * chosen location, setting up the title bar's right button, and fetching the device location after
 * a permission check and an optional confirmation dialog. On creation and after each login,
 * addCloseButton reads the "url" extra from the current intent, adds the user's id and token for
 * the app's own pages, and hands the URL to addShareButtons, which loads it with request headers.
 * Injection has to finish before any of this, because these paths read loginController.
 */
package com.renbetro.mall.app.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.tortebex.framework.core.DeviceUtils;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoaderProxy;
import com.tortebex.framework.location.LocationInfoDO;
import com.tortebex.framework.location.TaoqiLocationClient;
import com.tortebex.framework.location.TaoqiLocationListener;
import com.tortebex.framework.persistence.filestore.FileStoreProxy;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.permission.PermissionChecker;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.HeaderUtils;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.car.FindController;
import com.renbetro.mall.car.entity.CarOperateDO;
import com.renbetro.mall.car.event.CarOperateEvent;
import com.renbetro.mall.car.event.CollectCarEvent;
import com.renbetro.mall.car.event.SelectedLocationBClientEvent;
import com.renbetro.mall.login.LoginActivity;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.login.event.LoginEvent;
import com.renbetro.mall.main.event.TitleBarRightBtnEvent;
import com.renbetro.mall.main.event.WebObtainLocationAlertEvent;
import com.renbetro.mall.main.event.WebObtainLocationEvent;
import com.renbetro.mall.router.Router;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class WebDetailActivity extends TaoqiWebActivity {

    /**
     * Filled by the injection call at the start of onCreate. It is read to decide the user for the
     * URL and headers, and to gate favoriting.
     */
    @Inject
    public LoginController loginController;

    @Inject
    FindController findController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so both controllers are set before any later step,
        // including addCloseButton, reads them.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_detail);

        showLoading();

        // Starts the first load from the intent's "url" extra. If the extra is missing or empty,
        // nothing loads.
        addCloseButton();
    }

    /**
     * Receives the outcome of operateCar and dismisses the spinner that operateCar showed. A
     * status code other than 200 only shows the server message, so the page is not notified and
     * the button stays unchanged.
     */
    public void onEventMainThread(CarOperateEvent event) {
        StatusDialogUtils.dismiss();
        if (event.result.getStatusCode() != 200) {
            ToastUtils.showToast(this, event.result.getMessage());
            return;
        }

        // On success, the page is told through its likeSuccess() function before the toast
        // appears.
        ActionEventUtil.onEventWithTrack(this, "120001");
        webView.loadUrl("javascript:likeSuccess()");
        String resultMsg = event.result.getMessage();
        // Operate 0 selects the collect-success fallback text and marks the collect button
        // selected. Any other value selects the cancel text and clears the selection. A non-empty
        // server message always takes priority over either fallback.
        if (event.operate == 0) {
            if (StringUtils.isEmpty(resultMsg)) {
                resultMsg = getString(R.string.hint_collect_success);
            }
        } else {
            if (StringUtils.isEmpty(resultMsg)) {
                resultMsg = getString(R.string.hint_cancel_collect_success);
            }
        }

        if (collectButton != null) {
            collectButton.setSelected(event.operate == 0);
        }

        ToastUtils.showToast(this, resultMsg);
    }

    /**
     * 收藏车辆
     */
    public void onEventMainThread(CollectCarEvent event) {
        // Favoriting requires a logged-in user. Otherwise the login screen opens and the request
        // is dropped, so the page must ask again after login.
        if (!loginController.isLogin()) {
            Router.open(this, LoginActivity.class);
            return;
        }

        Uri uri = event.uri;
        if (uri == null) return;
        try {
            String params = uri.getQueryParameter("param");
            JSONObject jsonObject = new JSONObject(params);
            // optInt returns 0 for a missing key. A param without operateType therefore takes the
            // same branch as operate 0 in the CarOperateEvent handler. A missing or malformed
            // param throws inside the try and is only printed.
            operateCar(jsonObject.optInt("targetId"),jsonObject.optInt("operateType"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * b端地址回调给H5
     */
    public void onEventMainThread(SelectedLocationBClientEvent event) {
        // The locationName string is itself parsed as a URI whose "param" JSON names the page
        // function to call. A null province sends nothing back.
        if (event == null || StringUtils.isEmpty(event.locationName)) return;
        if (event.province == null) {
            return;
        }

        Uri uri = Uri.parse(event.locationName);

        try {
            String params = uri.getQueryParameter("param");
            JSONObject jsonObject = new JSONObject(params);
            String javaScriptToWebView = jsonObject.optString("jsMethod");
            if (StringUtils.isEmpty(javaScriptToWebView)) return;
            // The province object is serialized by fastjson and passed as one single-quoted string
            // argument to the named function.
            webView.loadUrl("javascript:" + javaScriptToWebView + "('" + JSON.toJSONString(event.province) + "')");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onEventMainThread(LoginEvent event) {
        if (event.user == null) return;
        // After a login with a user, the pending flag is set and addCloseButton reloads the intent
        // URL, so the page receives the new user's id and token.
        setClearHistoryPending(true);
        addCloseButton();
    }

    /**
     * 修改标题栏右侧按钮
     */
    public void onEventMainThread(TitleBarRightBtnEvent event) {
        // A null URI hides both the icon and the text button. A param whose "show" is 0 or missing
        // does the same, since optInt defaults to 0.
        if (titleBar == null) return;

        Uri uri = event.uri;
        if (uri == null) {
            titleBar.getIvRight().setVisibility(View.GONE);
            titleBar.getTvRight().setVisibility(View.GONE);
            return;
        }
        try {
            String params = uri.getQueryParameter("param");
            JSONObject jsonObject = new JSONObject(params);
            final String jsMethod = jsonObject.optString("jsMethod");
            String rightBtnTitle = jsonObject.optString("title");
            String rightBtnIcon = jsonObject.optString("imageUrl");
            int isShow = jsonObject.optInt("show");

            if (isShow == 0) {
                titleBar.getIvRight().setVisibility(View.GONE);
                titleBar.getTvRight().setVisibility(View.GONE);
                return;
            }

            // The icon takes precedence: when imageUrl is non-empty, only the icon branch runs and
            // any title is ignored. The text button is used only when there is no icon and the
            // title is non-empty.
            if (StringUtils.isNotEmpty(rightBtnIcon)) {
                titleBar.getIvRight().setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The padding is 14dp converted to pixels for this device, applied on all four
                // sides.
                int padding = DeviceUtils.dip2px(this, 14f);
                titleBar.getIvRight().setPadding(padding, padding, padding, padding);
                ImageLoader.getInstance().load(rightBtnIcon, new LoaderProxy.LoaderCallBack<Bitmap>() {

                    @Override
                    public void onStart(Uri uri) {

                    }

                    @Override
                    public void onSuccess(Uri uri, Bitmap bitmap) {
                        if (bitmap == null) {
                            return;
                        }

                        try {
                            if (bitmap.isRecycled()) return;
                            titleBar.getIvRight().setVisibility(View.VISIBLE);
                            // The view gets an immutable copy of the bitmap, so recycling the
                            // loaded bitmap afterwards does not affect what is displayed.
                            titleBar.getIvRight().setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
                            bitmap.recycle();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Uri uri, Throwable e) {

                    }
                });

                titleBar.getIvRight().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap calls the page function named by jsMethod with no arguments. The
                        // same applies to the text button below.
                        webView.loadUrl("javascript:" + jsMethod + "()");
                    }
                });
                return;
            }

            if (StringUtils.isNotEmpty(rightBtnTitle)) {
                titleBar.getTvRight().setVisibility(View.VISIBLE);
                titleBar.getTvRight().setText(rightBtnTitle);
                titleBar.getTvRight().setTextColor(getResources().getColor(R.color.color_f33131));
                titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        webView.loadUrl("javascript:" + jsMethod + "()");
                    }
                });

                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取地址
     */
    public void onEventMainThread(WebObtainLocationAlertEvent event) {
        // Unlike WebObtainLocationEvent, this path asks the user to confirm with a dialog whose
        // title, message and button texts come from the param JSON. jsMethod1 receives failures
        // and refusals; jsMethod2 receives the location.
        Uri uri = event.uri;
        if (uri == null) return;
        try {
            String params = uri.getQueryParameter("param");
            JSONObject jsonObject = new JSONObject(params);
            final String javaScriptToWebView1 = jsonObject.optString("jsMethod1");
            final String javaScriptToWebView2 = jsonObject.optString("jsMethod2");
            String title = jsonObject.optString("title");
            String message = jsonObject.optString("message");
            String cancel = jsonObject.optString("cancel");
            String confirm = jsonObject.optString("confirm");

            // On API 23 and later, a missing ACCESS_FINE_LOCATION grant triggers a runtime request
            // and returns early. The confirmation dialog is then skipped, and the permission
            // result alone decides between fetching the location and calling jsMethod1.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // Sets the "isInitCheckLocationPermission" flag in the file store before the
                    // permission request is made.
                    FileStoreProxy.putBoolean("isInitCheckLocationPermission", true);

                    PermissionChecker checker = new PermissionChecker();
                    checker.setContext(this)
                            .addPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
                            .checkPermissions(new PermissionChecker.OnPermissionCheckCallBack() {
                                @Override
                                public void onResult(boolean result) {
                                    if (result) {
                                        sendLocationToJs(javaScriptToWebView1, javaScriptToWebView2, true);
                                    } else {  // 权限被拒绝, 请求加载失败
                                        webView.loadUrl("javascript:" + javaScriptToWebView1 + "()");
                                    }
                                }
                            });
                    return;
                }
            }


            // This point is reached when the permission is already granted or the device runs
            // below API 23. Confirm fetches the location with a spinner; cancel calls jsMethod1
            // with no arguments.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sendLocationToJs(javaScriptToWebView1, javaScriptToWebView2, true);
                }
            });
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    webView.loadUrl("javascript:" + javaScriptToWebView1 + "()");
                }
            });
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取地址
     */
    public void onEventMainThread(WebObtainLocationEvent event) {
        // Same flow as the alert variant, but with no confirmation dialog and no spinner: it
        // passes showDialog false to sendLocationToJs.
        Uri uri = event.uri;
        if (uri == null) return;
        try {
            String params = uri.getQueryParameter("param");
            JSONObject jsonObject = new JSONObject(params);
            final String javaScriptToWebView1 = jsonObject.optString("jsMethod1");
            final String javaScriptToWebView2 = jsonObject.optString("jsMethod2");
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    FileStoreProxy.putBoolean("isInitCheckLocationPermission", true);

                    PermissionChecker checker = new PermissionChecker();
                    checker.setContext(this)
                            .addPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
                            .checkPermissions(new PermissionChecker.OnPermissionCheckCallBack() {
                                @Override
                                public void onResult(boolean result) {
                                    if (result) {
                                        sendLocationToJs(javaScriptToWebView1, javaScriptToWebView2, false);
                                    } else {  // 权限被拒绝, 请求加载失败
                                        webView.loadUrl("javascript:" + javaScriptToWebView1 + "()");
                                    }
                                }
                            });
                    return;
                }
            }

            sendLocationToJs(javaScriptToWebView1, javaScriptToWebView2, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes a later addCloseButton call, such as the one after
        // login, read the new intent's "url" extra.
        if (intent != null) setIntent(intent);
    }


    @Override
    protected void onPageLoaded(WebView view, String url) {
        super.onPageLoaded(view, url);
        // The title bar shows the page's document title whenever the page has a non-empty one.
        if (titleBar != null && StringUtils.isNotEmpty(view.getTitle())) {
            titleBar.setTitle(view.getTitle());
        }
    }

    @Override
    protected void markLoadError() {
        super.markLoadError();
        showError();
    }


    /**
     * 给页面地址附上当前用户的 userId 和 token 后加载（仅限应用自己的页面，见 HeaderUtils.isOwnPage）
     */
    protected void addCloseButton() {
        // Pages that HeaderUtils.isOwnPage rejects are loaded unchanged, without id or token. Own
        // pages use the logged-in user, or loginController.getUser() when nobody is logged in.
        Intent intent = getIntent();
        if (intent == null) return;
        String url = intent.getStringExtra("url");
        if (StringUtils.isEmpty(url)) return;
        if (!HeaderUtils.isOwnPage(url)) {
            addShareButtons(url);
            return;
        }
        long userId;
        String token;
        if (loginController.isLogin()) {
            userId = loginController.getCurrentUser().getUserId();
            token = loginController.getCurrentUser().getToken();
        } else {
            userId = loginController.getUser().getUserId();
            token = loginController.getUser().getToken();
        }

        // With userId 42 and token t: a URL ending "?a=1&userId=5" becomes
        // "?a=1&userId=42&token=t"; one ending "?a=1" becomes "?a=1&userId=42&token=t"; one with
        // no "?" gets "?userId=42&token=t" appended. If parsing throws, the parameters are
        // appended with "&".
        if (url.contains("?")) {
            try {
                Uri uri = Uri.parse(url);
                String paramsUserId = uri.getQueryParameter("userId");
                if(!StringUtils.isEmpty(paramsUserId)){
                    // String.replace swaps every occurrence of the exact text "userId=5", not only
                    // the query parameter itself.
                    url = url.replace("userId=" + paramsUserId, "userId=" + userId);
                    url = url.concat("&token=").concat(token);
                } else{
                    url = url.concat("&userId=").concat(userId + "").concat("&token=").concat(token);
                }

            } catch (Exception e) {
                e.printStackTrace();
                url = url.concat("&userId=").concat(userId + "").concat("&token=").concat(token);
            }
        } else {
            url = url.concat("?userId=").concat(userId + "").concat("&token=").concat(token);
        }
        addShareButtons(url);
    }

    /**
     * 带上请求头加载地址（会话请求头仅限应用自己的页面），缺少协议时补上 http://
     */
    protected void addShareButtons(String url) {
        if (!url.startsWith("http")) {
            url = "http://".concat(url);
        }
        Map<String, String> headers = HeaderUtils.pageHeaders(url, loginController.isLogin() ? loginController.getCurrentUser() : loginController.getUser());
        // Referer is set to the page's own URL, replacing any Referer value that pageHeaders
        // returned.
        headers.put("Referer", url);
        webView.loadUrl(url, headers);
    }

    /**
     * Sends a one-element list holding only the car id. The spinner shown here is dismissed in the
     * CarOperateEvent handler.
     */
    private void operateCar(int id, int operate) {
        StatusDialogUtils.show(this);
        List<CarOperateDO> carOperateDOs = new ArrayList<>();
        CarOperateDO carOperateDO = new CarOperateDO();
        carOperateDO.setCarId(id);
        carOperateDOs.add(carOperateDO);
        findController.fetchCarOperateDetail(carOperateDOs, operate);
    }

    /**
     * Runs one location request. jsMethod1 is called with no arguments for a null result, a
     * non-zero error code, latitude and longitude both exactly 0.0, or a JSON failure. jsMethod2
     * gets the location as a JSON string. showDialog controls only the spinner.
     */
    private void sendLocationToJs(final String javaScriptToWebView1, final String javaScriptToWebView2, final boolean showDialog) {
        if (showDialog) {
            StatusDialogUtils.show(this);
        }

        TaoqiLocationClient.getInstance(MallApp.getAppContext()).start(new TaoqiLocationListener() {
            @Override
            public void onReceiveLocation(LocationInfoDO locationInfoDO) {
                if (showDialog) {
                    StatusDialogUtils.dismiss();
                }
                // The client is stopped on the first callback, so each call delivers a single
                // location to the page.
                TaoqiLocationClient.getInstance(MallApp.getAppContext()).stop();
                if (locationInfoDO == null || locationInfoDO.getErrorCode() != 0) {
                    webView.loadUrl("javascript:" + javaScriptToWebView1 + "()");

                } else if (0.0 == locationInfoDO.getLongitude() && 0.0 == locationInfoDO.getLatitude()) {
                    webView.loadUrl("javascript:" + javaScriptToWebView1 + "()");
                } else {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("lat", locationInfoDO.getLatitude());
                        json.put("lng", locationInfoDO.getLongitude());
                        json.put("address", locationInfoDO.getAddress());
                        json.put("street", locationInfoDO.getStreet());
                        json.put("district", locationInfoDO.getDistrict());
                        json.put("city", locationInfoDO.getCity());
                        json.put("province", locationInfoDO.getProvince());
                        json.put("country", locationInfoDO.getCountry());
                        json.put("cityCode", locationInfoDO.getCityCode());
                        // Backslashes are doubled first, then single quotes are escaped, so the
                        // JSON fits inside the single-quoted JavaScript literal. For example, an
                        // address containing O'Neil becomes O\'Neil. Reversing the order would
                        // turn each \' into \\' and end the string early.
                        String jsonStr = json.toString().replace("\\", "\\\\").replace("'", "\\'");

                        webView.loadUrl("javascript:" + javaScriptToWebView2 + "('" + jsonStr + "')");
                    } catch (Exception e) {
                        e.printStackTrace();
                        webView.loadUrl("javascript:" + javaScriptToWebView1 + "()");
                    }
                }
            }
        });
    }
}
