/*
 * Shows a payment page, taken from the "url" intent extra, in the inherited web view. A URL
 * without a query string first gets the user's id and URL-encoded token appended as path segments,
 * then goes to addShareButtons. Back steps through web history before closing, and a
 * PayResultEvent loads PayUtils.pendingUrl and then clears it.
 */
package com.renbetro.mall.msg;

import android.text.TextUtils;
import android.webkit.WebView;

import com.renbetro.mall.app.base.WebDetailActivity;
import com.renbetro.mall.app.util.PayUtils;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.msg.event.PayResultEvent;

import java.net.URLEncoder;

public class PaymentActivity extends WebDetailActivity {

    @Override
    protected void addCloseButton() {
        final String paymentUrl = getIntent().getStringExtra("url");
        // An empty or missing extra closes the screen, and the return skips all URL work.
        if (TextUtils.isEmpty(paymentUrl)) {
            finish();
            return;
        }

        String p = paymentUrl;
        // Only URLs without "?" change: "a/pay" with user id 42 and token "x y" becomes
        // "a/pay/0/42/x+y".
        if (!paymentUrl.contains("?")) {
            final UserDO me;
            if (loginController.isLogin()) {
                me = loginController.getCurrentUser();
            } else {
                me = loginController.getUser();
            }

            String token = me.getToken();
            // If encoding fails, the raw token is used unchanged.
            try {
                token = URLEncoder.encode(token, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            final StringBuilder builder = new StringBuilder();
            builder.append(paymentUrl).append("/%1$s/%2$s/%3$s");
            p = String.format(builder.toString(), "0", me.getUserId(), token);
        }

        addShareButtons(p);
    }

    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public void onEvent(PayResultEvent event) {
        String cache = PayUtils.pendingUrl;
        webView.loadUrl(cache);
        PayUtils.pendingUrl = "";
    }
}
