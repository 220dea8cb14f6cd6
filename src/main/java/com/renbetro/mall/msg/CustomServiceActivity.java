/*
 * Shows the service phone number and dials it when the call button is tapped. The number is read
 * from Constant.servicePhone twice: once into the text when the screen is created, and again at
 * tap time.
 */
package com.renbetro.mall.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.main.Constant;

/**
 * 客服: shows the service hotline (Constant.servicePhone, which the global config can replace)
 * and dials it on tap.
 */
public class CustomServiceActivity extends TaoqiActivity {

    /**
     * Starts whatever class is passed in, not necessarily this activity.
     */
    public static void start(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set only when a title bar exists; without one, the screen simply has no
        // title text.
        if (titleBar != null) {
            titleBar.setTitle(R.string.title_custom_service);
        }
        setContentView(R.layout.activity_custom_service);
        TextView tvPhone = (TextView) findViewById(R.id.tv_custom_service_phone);
        tvPhone.setText(Constant.servicePhone);
        findViewById(R.id.btn_custom_service_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read again at tap time, so a value replaced after onCreate is the
                // one dialed, even though the text still shows the old one.
                AppUtils.callPhone(CustomServiceActivity.this, Constant.servicePhone);
            }
        });
    }

    /**
     * Accepts any event and does nothing with it.
     */
    public void onEvent(Object event) {
    }
}
