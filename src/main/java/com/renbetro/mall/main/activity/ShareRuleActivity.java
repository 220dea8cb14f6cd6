/*
 * Web detail screen titled 规则 that shows share buttons for the share-rule URL where the base class
 * would add its close button.
 */
package com.renbetro.mall.main.activity;

import android.os.Bundle;

import com.renbetro.mall.app.API;
import com.renbetro.mall.app.base.WebDetailActivity;

public class ShareRuleActivity extends WebDetailActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(titleBar != null)
            titleBar.setTitle("规则");
    }

    @Override
    protected void addCloseButton() {
        addShareButtons(API.SHARE_RULE.getUrl());
    }
}
