/*
 * Hosts a multi-image picker fragment and returns the chosen file paths to the caller as the
 * "select_result" string list. start() packs the camera, mode and limit extras, and getBitmap()
 * copies them into the fragment's arguments when onCreate runs. The fragment reports picks through
 * the Callback methods, which grow or shrink selectedPaths. A camera shot or a single pick
 * finishes at once, while in mode 1 the confirm text view returns the accumulated list.
 */
package com.renbetro.mall.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.ToastUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiActivity;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorFragment;

/**
 * 提供多图选择器调用
 */
public class MultiPicSelectActivity extends TaoqiActivity implements MultiImageSelectorFragment.Callback {

    @BindView(R.id.tv_multi_pic_select)
    TextView tvPicSelect;

    /**
     * Paths reported by the fragment, in pick order. Every result intent this activity sends
     * carries this list.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();

    private void getBitmap() {
        // 选择图片
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = supportFragmentManager.beginTransaction();

        // With no launching intent the bundle stays empty, and the fragment falls back on its own
        // defaults.
        Bundle bundle = new Bundle();
        Intent intent = getIntent();
        if (intent != null) {
            bundle.putBoolean("show_camera",
                    intent.getBooleanExtra("show_camera", true));
            int mode = intent.getIntExtra("select_count_mode", 1);
            // 设置选择模式
            bundle.putInt("select_count_mode", mode);
            // The confirm view is shown only when mode is 1. For any other mode the list cannot be
            // returned through onClick.
            tvPicSelect.setVisibility(1 == mode ? View.VISIBLE : View.GONE);
            bundle.putInt("max_select_count",
                    intent.getIntExtra("max_select_count", 1));
        }

        ft.replace(R.id.frl_multi_pic_select, Fragment.instantiate(this, MultiImageSelectorFragment.class.getName(), bundle), MultiImageSelectorFragment.class.getName());
        // commitAllowingStateLoss lets the replace go through even after state was saved, at the
        // cost of not restoring it later.
        ft.commitAllowingStateLoss();
    }

    /**
     * 启动图片选择器。
     *
     * @param context         发起页面
     * @param isDisplayCamera 是否显示相机
     * @param mode            图片选择模式
     * @param limit           限制数量
     * @param resCode         请求码，-1 时不等待结果
     */
    public static void start(Activity context, boolean isDisplayCamera, int mode, int limit, int resCode) {
        Intent intent = new Intent(context, MultiPicSelectActivity.class);
        intent.putExtra("max_select_count", limit);
        intent.putExtra("select_count_mode", mode);
        intent.putExtra("show_camera", isDisplayCamera);
        // A resCode of -1 starts the picker without asking for a result, so the selection is never
        // delivered back.
        if (-1 != resCode) {
            context.startActivityForResult(intent, resCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void onCameraShot(File file) {
        // A null file returns without finishing, so the picker stays open.
        if (file == null) {
            return;
        }
        selectedPaths.add(file.getAbsolutePath());

        Intent intent = new Intent();
        intent.putStringArrayListExtra("select_result", selectedPaths);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSingleImageSelected(String path) {
        // Unlike onImageSelected, there is no duplicate check here: the path is appended and the
        // activity finishes at once with the list.
        selectedPaths.add(path);

        Intent intent = new Intent();
        intent.putStringArrayListExtra("select_result", selectedPaths);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onImageSelected(String path) {
        // The contains check keeps each path at most once, so a repeated select report adds
        // nothing.
        if (!selectedPaths.contains(path)) {
            selectedPaths.add(path);
        }
    }

    @Override
    public void onImageUnselected(String path) {
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        }
    }

    public void onEvent(Object obj) {
    }

    @OnClick({
            R.id.tv_multi_pic_select,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_multi_pic_select:
                // With nothing picked, a toast is shown and the activity stays open rather than
                // returning an empty list.
                if (selectedPaths.size() <= 0) {
                    ToastUtils.showToast(this, "未添加任何图片~");
                    return;
                }

                Intent intent = new Intent();
                intent.putStringArrayListExtra("select_result", selectedPaths);
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_pic_select);

        if (null != titleBar) {
            titleBar.setTitle(getString(R.string.title_add_pic));
        }
        // getBitmap places the fragment in the layout's R.id.frl_multi_pic_select container, so it
        // must run after setContentView.
        getBitmap();
    }
}
