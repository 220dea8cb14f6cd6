/*
 * Web page for one car's details, built on WebDetailActivity. The overridden addCloseButton builds
 * the page URL with removeTitleButtons from the launching Intent, using either an "id" extra or a
 * JSON "param" query on the Intent data. For logged-in users it then adds or replaces userId and
 * passes the URL to addShareButtons. onCreate records the start time and sends statistics events.
 * onDestroy, through configureWebView, reports how long the car was viewed, using the car id set
 * while the URL was built. onNewIntent swaps in the new Intent and rebuilds the URL.
 */
package com.renbetro.mall.car.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.WebDetailActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.statistics.LocationCollector;
import com.renbetro.mall.statistics.StatisticsController;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarDetailActivity extends WebDetailActivity {
    //车辆id
    private int carId = 0;

    //启动时间
    private long startTime = 0;

    @Inject
    LoginController loginController;
    @Inject
    StatisticsController statisticsController;

    /**
     * Builds the detail URL and sets carId as a side effect. Without Intent data and with id extra
     * 42, it returns the DETAIL_V2 URL plus "?id=42". With param {"id":"7","from":""}, the empty
     * value is skipped and the trailing '&' is trimmed, giving the URL plus "?id=7".
     */
    private String removeTitleButtons(){
        Intent intent = getIntent();
        // An empty string tells addCloseButton there is nothing to load.
        if(null == intent){
            return "";
        }
        String result = API.DETAIL_V2.getUrl();
        Uri uri = intent.getData();
        //没有uri时，直接用id拼接链接
        if(null == uri){
            carId = intent.getIntExtra("id", 0);
            return result.concat("?id=").concat(carId + "");
        }
        try{
            // If param is missing or not valid JSON, the exception is caught: the base URL, or
            // whatever was built so far, is returned, and carId keeps its previous value.
            String origin = uri.getQueryParameter("param");
            JSONObject obj = new JSONObject(origin);
            JSONArray names = obj.names();
            if(null != names && 0 != names.length()){
                result = result.concat("?");
                for(int i =0; i < names.length(); i++){
                    String value = obj.getString(names.getString(i));
                    // Empty values are left out, so no bare "key=" pairs appear.
                    if(StringUtils.isNotEmpty(value)){
                        result = result.concat(names.getString(i)).concat("=").concat(value).concat("&");
                    }
                }
            }
            if(result.endsWith("&")){
                result = result.substring(0,result.length() - 1);
            }
            // optInt gives 0 when there is no id, and a carId of 0 turns off the duration report.
            carId = obj.optInt("id");

        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * carId 0 means no car was identified, so nothing is reported. The duration runs from the
     * startTime set in onCreate until now.
     */
    private void configureWebView(){
        if(0 == carId){
            return;
        }

        statisticsController.collectBrowseDuration(carId, System.currentTimeMillis() - startTime, startTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields are injected and startTime is set before super.onCreate, so the injected
        // controllers already exist and the measured time includes page setup.
        MallApp.getBeanComponent().inject(this);
        startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        ActionEventUtil.onEvent(this, "120000");
        statisticsController.collectEvent(5);
        //获取定位位置
        LocationCollector.getInstance().collectLocation(4);
    }

    @Override
    protected void onDestroy() {
        // The duration is reported before the base class tears down.
        configureWebView();
        super.onDestroy();
    }

    @Override
    protected boolean shouldShowProgress() {
        return true;
    }

    @Override
    protected void addCloseButton() {
        // Example with logged-in user 15: ".../detail?id=7" becomes ".../detail?id=7&userId=15"; a
        // URL already holding userId=3 gets userId=15 instead; a URL without '?' gets
        // "?userId=15".
        String uri = removeTitleButtons();
        //null or ""
        if(StringUtils.isEmpty(uri)){
            return;
        }
        //如果是登录用户， 要在链接中加入用户id
        if(loginController.isLogin()){
            if(uri.contains("?")){
                try{
                    Uri u = Uri.parse(uri);
                    String userId = u.getQueryParameter("userId");
                    if(StringUtils.isEmpty(userId)){
                        uri = uri.concat("&userId=").concat(loginController.getCurrentUser().getUserId() + "");
                    }else{
                        uri = uri.replace("userId=" + userId, "userId=" + loginController.getCurrentUser().getUserId());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    uri = uri.concat("&userId=").concat(loginController.getCurrentUser().getUserId() + "");
                }
            }else{
                uri = uri.concat("?userId=").concat(loginController.getCurrentUser().getUserId() + "");
            }
        }
        addShareButtons(uri);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ActionEventUtil.onEvent(this, "120000");
        // The new Intent must be set before addCloseButton, because removeTitleButtons reads
        // getIntent().
        this.setIntent(intent);

        //用新的intent重新加载页面
        showLoading();
        addCloseButton();
    }
}
