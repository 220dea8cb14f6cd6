/*
 * Dialog pinned to the bottom of the screen that shows a grid of provinces. It closes itself when
 * the cancel text is tapped or a ProvinceSelectEvent arrives. configureDialog sizes and positions
 * the window, onCreateView inflates the layout, and onViewCreated gives the grid a
 * ProvinceSelectAdapter.
 */
package com.renbetro.mall.mine.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.DeviceUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiDialogFragment;
import com.renbetro.mall.mine.adapter.ProvinceSelectAdapter;
import com.renbetro.mall.mine.event.ProvinceSelectEvent;

public class ProvinceSelectFragment extends TaoqiDialogFragment {

    @BindView(R.id.grd_province_select)
    GridView grdProvince;

    @BindView(R.id.tv_province_select_cancel)
    TextView tvCancel;

    @Override
    protected void configureDialog(Dialog dialog) {
        dialog.getWindow()
                .setGravity(Gravity.BOTTOM);
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = dialog.getWindow()
                .getAttributes();
        // The width is set to the screen width so the dialog spans the screen. The changed
        // attributes are written back with setAttributes so they take effect.
        layoutParams.width = DeviceUtils.getScreenWidth(getActivity());
        dialog.getWindow()
                .setAttributes(layoutParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_province_select, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        grdProvince.setAdapter(new ProvinceSelectAdapter(getActivity()));
    }

    @OnClick(R.id.tv_province_select_cancel)
    public void onClick() {
        // dismissAllowingStateLoss closes the dialog even after the activity state has been saved,
        // where dismiss would throw.
        dismissAllowingStateLoss();
    }

    /**
     * Any ProvinceSelectEvent delivered here closes the dialog, whatever it carries.
     */
    public void onEventMainThread(ProvinceSelectEvent event) {
        dismissAllowingStateLoss();
    }
}
