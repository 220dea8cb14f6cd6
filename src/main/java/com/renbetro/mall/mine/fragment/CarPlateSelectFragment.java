/*
 * Shows a bottom-anchored dialog inflated from dialog_car_plate_select, with two text buttons,
 * tvSmall and tvCancel, bound by Butter Knife. Either button only dismisses the dialog, and no
 * value is passed back.
 */
package com.renbetro.mall.mine.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.DeviceUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiDialogFragment;

/**
 * 车牌选择
 */
public class CarPlateSelectFragment extends TaoqiDialogFragment {

    @BindView(R.id.tv_car_plate_small)
    TextView tvSmall;
    @BindView(R.id.tv_car_plate_cancel)
    TextView tvCancel;

    @Override
    protected void configureDialog(Dialog dialog) {
        // Anchors the window to the bottom edge and clears the default window background, so only
        // the inflated layout draws.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        // The width becomes the full screen width, but the modified params take effect only once
        // they are handed back through setAttributes.
        windowParams.width = DeviceUtils.getScreenWidth(getActivity());
        dialog.getWindow().setAttributes(windowParams);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_car_plate_select, container, false);
    }

    @OnClick({R.id.tv_car_plate_small, R.id.tv_car_plate_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_car_plate_small:
                // Both buttons behave the same way. dismissAllowingStateLoss does not throw when
                // the host has already saved its state, as dismiss would.
                dismissAllowingStateLoss();
                break;
            case R.id.tv_car_plate_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }

    public void onEvent(Object event) {
    }
}
