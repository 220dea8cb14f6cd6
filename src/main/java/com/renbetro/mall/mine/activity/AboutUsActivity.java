/*
 * Shows the about screen: onCreate sets the title, inflates the layout and writes the installed
 * version name into the version label through a format string.
 */
package com.renbetro.mall.mine.activity;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiActivity;

/**
 * 关于我们: the app name and the installed version.
 */
public class AboutUsActivity extends TaoqiActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set only when the base activity provides a title bar.
        if (titleBar != null) {
            titleBar.setTitle(R.string.title_about_us);
        }
        setContentView(R.layout.activity_about_us);
        TextView tvVersion = (TextView) findViewById(R.id.tv_about_us_version);
        tvVersion.setText(getString(R.string.label_about_us_version, getVersionName()));
    }

    private String getVersionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // A missing version name and a failed lookup both yield an empty string, so the label
            // still shows, just without a version.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Accepts any event and does nothing with it.
     */
    public void onEvent(Object event) {
    }
}
