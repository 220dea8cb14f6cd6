/*
 * Feedback screen that only sets the title bar text, and only when the base class provides a title
 * bar. onEvent accepts any event and does nothing with it.
 */
package com.renbetro.mall.mine.activity;

import android.os.Bundle;

import com.renbetro.mall.app.base.TaoqiActivity;

public class FeedBackActivity extends TaoqiActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (titleBar != null) {
            titleBar.setTitle("意见反馈");
        }
    }

    public void onEvent(Object event) {
    }
}
