/*
 * Shows a system-messages screen that loads no data: creation and retry both end in the empty
 * state, and onEvent accepts any object without acting.
 */
package com.renbetro.mall.msg;

import android.os.Bundle;

import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiMultiStatusActivity;

public class SystemMsgActivity extends TaoqiMultiStatusActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system);
        if (titleBar != null) {
            titleBar.setTitle("系统消息");
        }
        showEmpty();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showEmpty();
    }

    public void onEvent(Object o) {

    }
}
