/*
 * Shows a web page for filling in personal info, tagged with the user's identity. On creation, and
 * again after each login event with a user, addCloseButton reads the url extra, URL-decodes it,
 * and adds the userId and token of the logged-in or guest user as query parameters.
 * addShareButtons then adds an http prefix if needed and loads the page with identity headers.
 * Back asks for confirmation in a dialog, and destroy posts UpdateOrderStatusEvent.
 */
package com.renbetro.mall.order.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Keep;

import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiWebActivity;
import com.renbetro.mall.app.util.HeaderUtils;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.login.event.LoginEvent;
import com.renbetro.mall.mine.event.UpdateOrderStatusEvent;
import com.renbetro.mall.mine.fragment.SureFragment;
import com.tencent.smtt.sdk.WebView;

import de.greenrobot.event.EventBus;

import java.net.URLDecoder;

import javax.inject.Inject;

/**
 * 个人信息填写网页
 */
public class PersonalInfoWebActivity extends TaoqiWebActivity {

    /**
     * 登录管理
     */
    @Inject
    public LoginController loginController;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before addCloseButton below, which dereferences loginController.
        MallApp.getBeanComponent().inject(PersonalInfoWebActivity.this);

        setContentView(R.layout.activity_web_detail);
        showLoading();
        addCloseButton();
    }

    @Override
    protected void onDestroy() {
        // Posted on every destroy, however the page was left.
        EventBus.getDefault().post(new UpdateOrderStatusEvent());
        super.onDestroy();
    }

    /**
     * 登录状态发生改变
     */
    public void onEventMainThread(LoginEvent loginEvent){
        // Events without a user are ignored; after a login the history is flagged to be cleared
        // and the page is reloaded with the new identity.
        if(loginEvent.user == null) return;
        setClearHistoryPending(true);
        addCloseButton();
    }

    @Keep
    public static String[] obtainParamKey() {
        return new String[]{"url"};
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        // Only the intent is replaced here; the page is not reloaded, so a new url takes effect on
        // the next rebuild, such as after a login event.
        setIntent(intent);
    }

    @Override
    protected void onPageLoaded(WebView view, String url) {
        super.onPageLoaded(view, url);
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
     *
     * 为url增加用户身份信息并加载
     */
    protected void addCloseButton() {
        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra(obtainParamKey()[0]);
            if (StringUtils.isNotEmpty(url)) {

                try{//url解码
                    // The one-argument decode uses the platform default charset; if it throws, the
                    // undecoded url is used.
                    url = URLDecoder.decode(url);
                }catch (Exception e){
                    e.printStackTrace();
                }

                long userId;
                String token;

                // When not logged in, the guest user's id and token are used instead.
                if(loginController.isLogin()){//app已登录
                    userId = loginController.getCurrentUser().getUserId();
                    token = loginController.getCurrentUser().getToken();
                }else{
                    userId = loginController.getUser().getUserId();//游客userid
                    token = loginController.getUser().getToken();
                }

                // Example with user 42 and token T: "a.com/p?userId=7" becomes
                // "a.com/p?userId=42&token=T", "a.com/p?x=1" becomes
                // "a.com/p?x=1&userId=42&token=T", and "a.com/p" becomes
                // "a.com/p?userId=42&token=T".
                if(url.contains("?")){
                    try {
                        Uri uri = Uri.parse(url);
                        String currentUserId = uri.getQueryParameter("userId");
                        if (StringUtils.isEmpty(currentUserId)){
                            url = url.concat("&userId=").concat(userId+"")
                                    .concat("&token=").concat(token);
                        }else{
                            // 将userId替换成当前登录者的
                            url = url.replace("userId=" + currentUserId, "userId=" + userId);
                            url = url.concat("&token=").concat(token);
                        }
                    }catch (Exception e){
                        // If parsing fails, both parameters are appended as if no userId were
                        // present.
                        e.printStackTrace();
                        url = url.concat("&userId=").concat(userId + "")
                                .concat("&token=").concat(token);
                    }
                }else {
                    url = url.concat("?userId=").concat(userId+"")
                            .concat("&token=").concat(token);
                }
                addShareButtons(url);
            }
        }
    }

    protected void addShareButtons(String url) {
        //补全http前缀
        if(!url.startsWith("http")) {
            url = "http://".concat(url);
        }

        // The headers come from the same logged-in or guest user whose id was put in the url.
        webView.loadUrl(url, HeaderUtils.getHeaders(loginController.isLogin() ? loginController.getCurrentUser() : loginController.getUser()));

    }

    /**
     * 基于对话框，重写返回键
     */
    public void onBackPressed(){
        // The page finishes only when the user confirms; cancelling keeps it open.
        SureFragment.show(PersonalInfoWebActivity.this, getSupportFragmentManager(), "离开该页面后，您所添加的信息将\n会被删除，确定要退出吗？", "确定", "取消", new SureFragment.OnSureClickListener() {
            @Override
            public void onSure() {
                finish();
            }
        });
    }
}
