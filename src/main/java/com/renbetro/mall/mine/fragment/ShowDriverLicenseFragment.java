/*
 * Shows a fixed dialog, inflated from dialog_show_driver_license, that the user closes with its
 * close icon. show() adds a new instance without a container, tagged with the class name.
 * configureDialog sizes the window to 80% of the screen width, gives it a transparent background
 * and keeps outside taps from closing it. onClick dismisses the dialog when the close icon is
 * tapped.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.DeviceUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiDialogFragment;

public class ShowDriverLicenseFragment extends TaoqiDialogFragment {

    @BindView(R.id.iv_close_dialog)
    ImageView ivCloseDialog;

    /**
     * Returns silently when either argument is null. The empty bundle gives the fragment arguments
     * but no data.
     */
    public static void show(Context context, FragmentManager fm) {
        if (context == null) {
            return;
        }

        if (fm == null) {
            return;
        }

        Bundle bundle = new Bundle();
        Fragment fragment = Fragment.instantiate(context, ShowDriverLicenseFragment.class.getName(), bundle);

        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, but the change may then be lost on restore.
        fm.beginTransaction().add(fragment, ShowDriverLicenseFragment.class.getName()).commitAllowingStateLoss();
    }

    @Override
    protected void configureDialog(Dialog dialog) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // On a 1080 px wide screen this is 864.0. The int cast drops the fraction, so 1081 px
        // gives 864.8 and then 864.
        double widthPixels = DeviceUtils.getScreenWidth(getActivity()) * 0.8;
        params.width = (int) widthPixels;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.iv_close_dialog})
    public void onClick(View v) {
        int id = v.getId();
        // Only the close icon is wired to this method, so any other id just returns.
        if (id != R.id.iv_close_dialog) {
            return;
        }

        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_show_driver_license, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void onEvent(Object event) {
    }
}
