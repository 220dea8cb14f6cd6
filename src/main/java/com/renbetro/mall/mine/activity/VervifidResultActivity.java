/*
 * Screen shown while submitted verification information is under review. After loading its layout
 * it sets the title bar text to 信息审核中, and it skips that step when no title bar exists.
 */
package com.renbetro.mall.mine.activity;

import android.os.Bundle;

import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiActivity;

public class VervifidResultActivity extends TaoqiActivity {

    private void showReviewingTitle() {
        if (titleBar == null) {
            return;
        }
        titleBar.getTitle().setText("信息审核中");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vervifid_result);
        showReviewingTitle();
    }
}
