/*
 * Takes a link from the intent data, starts MainActivity and runs InitDataController's init when
 * the app is not in the foreground, then hands the link to Router and closes itself. onCreate and
 * onNewIntent follow the same path.
 */
package com.renbetro.mall.main.activity;

import android.content.Intent;
import android.os.Bundle;

import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.main.InitDataController;
import com.renbetro.mall.router.Router;

public class SchemeHandlerActivity extends TaoqiActivity {

    public void onEvent(Object obj) {
    }

    private void getBitmap() {
        // If the app is already in the foreground, no main screen is started and no init runs.
        if (AppUtils.isAppInForeground(this)) {
            return;
        }
        Router.startActivity(this, MainActivity.class);
        InitDataController.getInstance().init();
    }

    private void handleIntent(final Intent intent) {
        // An intent without data closes the activity with nothing routed.
        if (intent == null || intent.getData() == null) {
            finish();
            return;
        }
        getBitmap();
        // 按链接跳转
        Router.route(this, intent.getData().toString());
        // finish() follows routing, so this activity leaves no screen of its own.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }
}
