/*
 * Web fragment that loads the "url" argument with app-built request headers and keeps every link
 * inside the same WebView. Injection in onCreate precedes any load, since toAsciiPath reads
 * loginController. The URL is loaded once when the view is created, and again after a login event
 * with history clearing requested, so pages see the new user's headers.
 */
package com.renbetro.mall.app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.util.HeaderUtils;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.login.event.LoginEvent;
import com.tencent.smtt.sdk.WebView;

import javax.inject.Inject;

public class TaoqiWebFragment extends BaseWebFragment {
    @Inject
    public LoginController loginController;

    protected void toAsciiPath(String url) {
        String asciiUrl = url;
        if (!url.startsWith("http")) {
            asciiUrl = "http://";
            asciiUrl = asciiUrl.concat(url);
        }
        webView.loadUrl(asciiUrl, HeaderUtils.pageHeaders(asciiUrl, loginController.isLogin() ? loginController.getCurrentUser() : loginController.getUser()));
    }

    /**
     * Every link is loaded in this same WebView and the navigation is consumed.
     */
    @Override
    protected boolean shouldOverrideUrl(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    protected void markLoadError() {
        super.markLoadError();
        showError();
    }

    protected void initWebView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String url = bundle.getString("url");
            //加载asciiPath
            if (StringUtils.isNotEmpty(url)) {
                toAsciiPath(url);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //event bus 登录事件
    public void onEventMainThread(LoginEvent event) {
        // Events without a user are ignored; otherwise history clearing is requested and the
        // argument URL is reloaded with the new user's headers.
        if (event.user == null) {
            return;
        }
        setNeedClearHistory(true);
        initWebView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showLoading();
        initWebView();
    }
}
