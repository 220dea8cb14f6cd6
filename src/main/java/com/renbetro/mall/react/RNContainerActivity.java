/*
 * Hosts one React Native screen in an activity. The component is chosen by the screenName field of
 * the JSON string in the intent's param extra. The same string is parsed into launch options for
 * the JS side, with the router callback id added as callbackName. onCreate sets up the status bar,
 * then loads the app, starts tracking and collectors, and registers with the activity manager, but
 * only when a screen name was found. onDestroy reports the car-detail stay, disposes presenters
 * and unregisters. Permission results go back to the callbacker passed with the latest request.
 */
package com.renbetro.mall.react;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.WindowManager;

import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactFragmentActivity;
import com.facebook.react.bridge.Arguments;
import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.app.AppActivityManager;
import com.renbetro.mall.app.base.BasePresenter;
import com.renbetro.mall.app.permission.PermissionDispatchCallBacker;
import com.renbetro.mall.app.permission.PermissionDispatcher;
import com.renbetro.mall.app.util.LightStatusBarUtils;
import com.renbetro.mall.react.util.ParamsUtil;
import com.renbetro.mall.router.Router;
import com.renbetro.mall.router.callback.RouterCallBackPerformer;
import com.renbetro.mall.statistics.CarDetailPageCollector;
import com.renbetro.mall.statistics.LocationCollector;
import com.renbetro.mall.statistics.TrackUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 用来展示 ReactViewPage 的 Activity
 */

public class RNContainerActivity extends ReactFragmentActivity implements AppActivityManager.ManagerActviity, PermissionDispatcher, RouterCallBackPerformer {

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionDispatchCallBacker callBacker) {
        // Only one callbacker is kept. A second request made before a result arrives replaces the
        // first, and that result goes to the later callbacker.
        this.permissionCallBacker = callBacker;
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    PermissionDispatchCallBacker permissionCallBacker;

    CarDetailPageCollector carDetailCollector;

    /**
     * May return null when the intent carries no param extra. It returns "" only when there is no
     * intent.
     */
    private String getParam() {
        Intent intent = this.getIntent();
        if (intent == null) {
            return "";
        }
        return intent.getStringExtra("param");
    }

    /**
     * Any exception while parsing, such as a param that is not JSON or has no screenName, yields
     * "". onCreate treats that as nothing to load.
     */
    private String getScreenName() {
        Intent intent = this.getIntent();
        if (intent == null) {
            return "";
        }

        try {
            JSONObject json = new JSONObject(intent.getStringExtra("param"));
            return json.getString("screenName");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public String getPageName() {
        // The page name is the same screenName used to pick the React component.
        return getScreenName();
    }

    private Bundle getParamsBundle() {
        return Arguments.toBundle(ParamsUtil.parseParams(getParam()));
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName()) {
            // If parsing yields no bundle but a callback id exists, a new bundle holding only
            // callbackName is used. With no callback id, the parsed bundle is returned unchanged,
            // which may be null.
            @Override
            protected Bundle getLaunchOptions() {
                Bundle params = getParamsBundle();
                if (StringUtils.isNotEmpty(getCallbackId())) {
                    if (params == null) {
                        params = new Bundle();
                    }
                    params.putString("callbackName", getCallbackId());
                }
                return params;
            }
        };
    }

    @Override
    public String getCallbackId() {
        Intent intent = getIntent();
        if (intent != null) {
            return intent.getStringExtra(Router.KEY_CALLBACK_ID);
        }
        return null;
    }

    private void setTranslucentStatus() {
        // On Lollipop and later, the translucent status flag is ORed into the window attributes
        // directly, so the other flags stay intact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Broadcasts the new configuration under the action onConfigurationChanged with the extra
        // newConfig. Receivers can then react without holding a reference to this activity.
        Intent intent = new Intent("onConfigurationChanged");
        intent.putExtra("newConfig", newConfig);
        this.sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LightStatusBarUtils.setLightStatusBar(this, true);
        setTranslucentStatus();
        String name = getScreenName();
        // Without a screen name, nothing is loaded, tracked, collected or registered, and the
        // activity shows no React content.
        if(StringUtils.isEmpty(name)){
            return;
        }
        loadApp(name);
        TrackUtil.startPage(name);
        LocationCollector.getInstance().collectOnScreen(name);
        carDetailCollector = CarDetailPageCollector.createFromScreen(name, getParam());
        AppActivityManager.getInstance().push(this);
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate returned before creating it, or when createFromScreen returned null.
        if (carDetailCollector != null) {
            carDetailCollector.reportPageStay();
        }
        destroyPresenters();
        AppActivityManager.getInstance().finishActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The screen name is parsed again from the intent on each pause and handed to page
        // tracking.
        String name = getScreenName();
        TrackUtil.trackPage(name);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Stays null until requestPermissions is called through this dispatcher. Until then
        // results only reach super.
        if (permissionCallBacker != null) {
            permissionCallBacker.onPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Starts empty. Every presenter in it is disposed when the activity is destroyed.
     */
    private List<BasePresenter> presenters = new ArrayList<>();

    public void destroyPresenters() {
        for (BasePresenter presenter : presenters) {
            presenter.disposeAll();
        }
    }
}
