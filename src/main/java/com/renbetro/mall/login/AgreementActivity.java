/*
 * Web page screen that titles itself as the privacy policy and loads the agreement URL from API
 * once the base class is created.
 */
package com.renbetro.mall.login;

import android.os.Bundle;

import com.renbetro.mall.app.API;
import com.renbetro.mall.app.base.WebDetailActivity;

public class AgreementActivity extends WebDetailActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (titleBar != null) {
            titleBar.setTitle("隐私政策");
        }
        loadPageUrl();
    }

    protected void loadPageUrl() {
        loadUrl(API.AGREEMENT.getUrl());
    }
}
