/*
 * Shows an example dialog for photographing an identity card or a driver's licence, chosen by an
 * int passed to show(). show() stores the int under "type" in the arguments and adds the fragment,
 * tagged with its class name. Once the view exists, onViewCreated calls updateExample, which reads
 * the int back and fills the title, the description, two hints and two example images.
 * configureDialog makes the window 90% of the screen width with a transparent background, and the
 * cancel icon dismisses the dialog.
 */
package com.renbetro.mall.mine.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.DeviceUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiDialogFragment;

public class ShowIdcardExampleFragment extends TaoqiDialogFragment {

    @BindView(R.id.tv_show_idcard_example_title)
    TextView tvTitle;

    @BindView(R.id.tv_show_idcard_example_desc)
    TextView tvDesc;

    @BindView(R.id.tv_show_idcard_example_hint_1)
    TextView tvHint1;

    @BindView(R.id.tv_show_idcard_example_hint_2)
    TextView tvHint2;

    @BindView(R.id.iv_show_idcard_example_1)
    ImageView ivExampleMain;

    @BindView(R.id.iv_show_idcard_example_2)
    ImageView ivExampleSub;

    /**
     * type picks the content: 0 is the identity card and 1 is the driver's licence.
     */
    public static void show(Context context, FragmentManager fm, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        Fragment fragment = Fragment.instantiate(context, ShowIdcardExampleFragment.class.getName(), bundle);
        fm.beginTransaction().add(fragment, ShowIdcardExampleFragment.class.getName()).commitAllowingStateLoss();
    }

    private void updateExample() {
        Bundle bundle = getArguments();
        // Without arguments there is nothing to show, so the dialog closes itself.
        if (bundle == null) {
            dismissAllowingStateLoss();
            return;
        }

        // getInt returns 0 when the key is missing, which would select the identity-card case.
        int type = bundle.getInt("type");
        switch (type) {
            // identity card
            case 0: {
                tvTitle.setText("上传身份证示例");
                tvDesc.setText("上传身份证的正反面照片，拍摄时请对好焦并注意反光，保证卡片信息清晰可见，卡片内容需90%充满框格");
                tvHint1.setText("拍摄身份证正面照");
                tvHint2.setText("拍摄身份证反面照");

                ivExampleMain.setImageResource(R.mipmap.image_sfz_zhenmian);
                ivExampleSub.setImageResource(R.mipmap.image_sfz_beimian);
                break;
            }

            // driver license
            case 1: {
                tvTitle.setText("上传驾驶证示例");
                tvDesc.setText("上传驾驶证的正反面照片，拍摄时请对好焦并注意反光，保证卡片信息清晰可见，卡片内容需90%充满框格");
                tvHint1.setText("拍摄驾驶证主页照");
                tvHint2.setText("拍摄驾驶证副页照");

                ivExampleMain.setImageResource(R.mipmap.image_jiashizheng_zhengmian);
                ivExampleSub.setImageResource(R.mipmap.image_jiashizheng_beimian);
                break;
            }

            // Any other type leaves the texts and images defined in the layout unchanged.
            default: {
                break;
            }
        }
    }

    @Override
    protected void configureDialog(Dialog dialog) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // On a 1080 px wide screen this is 1080 × 0.9 = 972 px.
        double widthPixels = DeviceUtils.getScreenWidth(getActivity()) * 0.9;
        params.width = (int) widthPixels;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside taps do not close the dialog; the cancel icon does.
        dialog.setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.iv_show_idcard_example_cancel})
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.iv_show_idcard_example_cancel) {
            return;
        }

        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_show_idcard_example, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // updateExample writes straight into the bound view fields, so it runs here, once the view
        // exists.
        updateExample();
    }

    public void onEvent(Object event) {
    }
}
