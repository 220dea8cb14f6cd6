/*
 * Runs a barcode/QR scan screen that decodes codes from the live camera or from a picture picked
 * in the gallery, then opens what was decoded. Camera results reach analyzeCallback from the
 * CaptureFragment installed in onCreate. Gallery picks go through a storage permission check, then
 * MultiPicSelectActivity, then onActivityResult and CodeUtils.analyzeBitmap. Both paths end in
 * handleScanResult on success or showScanError on failure, so both show the same alert.
 */
package com.renbetro.mall.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.tortebex.framework.barcode.CodeUtils;
import com.tortebex.framework.barcode.activity.CaptureFragment;
import com.tortebex.framework.barcode.callback.AnalyzeCallback;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.permission.PermissionChecker;
import com.renbetro.mall.mine.fragment.AlertFragment;
import com.renbetro.mall.router.Router;

import java.util.ArrayList;

public class BarScanActivity extends TaoqiActivity {

    private CaptureFragment captureFragment;

    /**
     * Shared by the camera fragment. A failed decode shows the alert, and a decoded string goes
     * through the same routing as a gallery pick.
     */
    AnalyzeCallback analyzeCallback = new AnalyzeCallback() {
        @Override
        public void onAnalyzeFailed() {
            showScanError();
        }

        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            handleScanResult(result);
        }
    };

    @Override
    protected boolean isTranslucentStatusBarEnabled() {
        return true;
    }

    @OnClick({R.id.tv_bar_scan_close, R.id.tv_bar_scan_gallery})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bar_scan_gallery:
                getBitmap();
                break;
            case R.id.tv_bar_scan_close:
                finish();
                break;
        }
    }

    /**
     * Opens the image picker only after WRITE_EXTERNAL_STORAGE is granted; if it is refused, a
     * toast is shown and nothing else happens. The 1000 passed to the picker is the same value
     * onActivityResult checks as the request code.
     */
    private void getBitmap() {
        new PermissionChecker().setContext(this).addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .checkPermissions(new PermissionChecker.OnPermissionCheckCallBack() {
                    @Override
                    public void onResult(boolean success) {
                        if (!success) {
                            ToastUtils.showToast(BarScanActivity.this, "授权拒绝");
                            return;
                        }
                        MultiPicSelectActivity.start(BarScanActivity.this, false, 0, Integer.MAX_VALUE, 1000);
                    }

                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that injected members exist before the base
        // class sets up the screen.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_scan);
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
        // The fragment must be created before setFragmentLayout, which does nothing while
        // captureFragment is null. Its arguments must also be set before the transaction below
        // adds it.
        captureFragment = new CaptureFragment();
        setFragmentLayout(R.layout.fragment_bar_scan);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // commitAllowingStateLoss commits even if the activity state was already saved, so the
        // swap is not rejected at the cost of not being kept in that saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.frl_bar_scan, captureFragment).commitAllowingStateLoss();
    }

    /**
     * Passes the scan layout under the "layout_id" argument key; -1 means no layout is passed, and
     * then the fragment keeps whatever arguments it had.
     */
    private void setFragmentLayout(int layoutId) {
        if (captureFragment != null && layoutId != -1) {
            Bundle bundle = new Bundle();
            bundle.putInt("layout_id", layoutId);
            captureFragment.setArguments(bundle);
        }
    }

    private void handleScanResult(String result) {
        try {
            if (StringUtils.isEmpty(result))
                return;
            Uri uri = Uri.parse(result);
            Uri uriTaoqi = Uri.parse(API.HOME_LIST.getUrl());
            // 是否跳转
            boolean isRoute = (uri.getHost() != null && uri.getHost().equals(uriTaoqi.getHost())) || result.startsWith("renbetro") || result.startsWith("http");
            if (isRoute) {
                Router.route((Context) this, result);
            } else {
                Intent resultIntent = new Intent(Intent.ACTION_VIEW);
                resultIntent.setData(Uri.parse(result));
                startActivity(resultIntent);
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            AlertFragment.show(this, getSupportFragmentManager(), "二维码不可用", "我知道了");
        }
    }

    private void showScanError() {
        AlertFragment.show(this, getSupportFragmentManager(), "二维码不可用", "我知道了");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected path is decoded, even if several come back.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && paths.size() != 0) {
                CodeUtils.analyzeBitmap(paths.get(0), new AnalyzeCallback() {
                    @Override
                    public void onAnalyzeFailed() {
                        showScanError();
                    }

                    @Override
                    public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                        handleScanResult(result);
                    }
                });
            }
        }
    }

    public void onEvent(Object event) {

    }
}
