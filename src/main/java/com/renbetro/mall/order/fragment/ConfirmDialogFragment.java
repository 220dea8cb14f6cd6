/*
 * Shows a confirm dialog with a title, cancel and confirm labels and an optional icon, and reports
 * which button was tapped through a ConfirmCallBack. show packs the texts and icon into an
 * arguments Bundle, instantiates the fragment and shows it. onViewCreated reads them back and
 * applies only non-empty strings and a non-zero icon, so otherwise the layout's own text and image
 * remain. Either button passes true for confirm or false for cancel to the callback, then closes
 * the dialog.
 */
package com.renbetro.mall.order.fragment;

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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiDialogFragment;

public class ConfirmDialogFragment extends TaoqiDialogFragment {

    @BindView(R.id.tv_confirm_dialog_title)
    TextView tvTitle;

    @BindView(R.id.tv_confirm_dialog_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_confirm_dialog_sure)
    TextView tvSure;

    @BindView(R.id.iv_confirm_dialog_thumb)
    ImageView ivThumb;

    /**
     * Held only on this instance, not in the arguments Bundle; when it is null a click just
     * dismisses.
     */
    private ConfirmCallBack callBack;

    public static void show(FragmentManager fragmentManager, Context context, String title,
                            String cancelStr, String sureStr, int icon,
                            ConfirmCallBack callBack) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("cancelStr", cancelStr);
        bundle.putString("sureStr", sureStr);
        bundle.putInt("icon", icon);
        ConfirmDialogFragment fragment = (ConfirmDialogFragment) Fragment.instantiate(context, ConfirmDialogFragment.class.getName(), bundle);
        fragment.show(fragmentManager, ConfirmDialogFragment.class.getName());
        // Assigned right after show(); the fragment transaction commits asynchronously, so the
        // field is set before the view exists and before any click can arrive.
        fragment.callBack = callBack;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_confirm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadArguments();
    }

    @OnClick({R.id.tv_confirm_dialog_sure, R.id.tv_confirm_dialog_cancel})
    public void onClick(View view) {
        // Starts as false, so a click from any view other than the two buttons is reported as
        // cancel.
        boolean result = false;
        switch (view.getId()) {
            case R.id.tv_confirm_dialog_sure:
                result = true;
                break;
            case R.id.tv_confirm_dialog_cancel:
                result = false;
                break;
        }

        if (callBack != null) {
            callBack.onResult(result);
        }
        // The callback runs first, then the dialog is closed even if instance state has already
        // been saved.
        dismissAllowingStateLoss();
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        String title = bundle.getString("title");
        String cancelString = bundle.getString("cancelStr");
        String sureString = bundle.getString("sureStr");
        int icon = bundle.getInt("icon");

        if (StringUtils.isNotEmpty(title)) {
            tvTitle.setText(title);
        }
        if (StringUtils.isNotEmpty(cancelString)) {
            tvCancel.setText(cancelString);
        }
        if (StringUtils.isNotEmpty(sureString)) {
            tvSure.setText(sureString);
        }
        // getInt returns 0 for a missing key and 0 means no icon, leaving the layout's image in
        // place.
        if (icon != 0) {
            ivThumb.setImageResource(icon);
        }
    }

    public void onEvent(Object event) {

    }

    public interface ConfirmCallBack {
        /**
         * Receives true when the confirm button was tapped and false for cancel.
         */
        void onResult(boolean result);
    }
}
