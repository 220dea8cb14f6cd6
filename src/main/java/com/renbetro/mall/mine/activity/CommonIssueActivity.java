package com.renbetro.mall.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.base.WebDetailActivity;

/**
 * 常见问题: the FAQ web page (API.COMMON_ISSUE), shown in the app's web container with the user's
 * id and token.
 */
public class CommonIssueActivity extends WebDetailActivity {

    public static void launch(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("url", API.COMMON_ISSUE.getUrl());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Opened by a route the intent has no url: the FAQ page is the default.
        if (getIntent() != null && StringUtils.isEmpty(getIntent().getStringExtra("url"))) {
            getIntent().putExtra("url", API.COMMON_ISSUE.getUrl());
        }
        super.onCreate(savedInstanceState);
    }
}
