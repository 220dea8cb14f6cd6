/*
 * Shows a confirmation dialog with a title, a confirm button and a cancel button, and reports
 * confirmation through a callback. show() puts the title and any non-empty button labels into the
 * arguments, adds the fragment tagged with its class name, and then sets its listener field
 * directly. bindArguments, called from onViewCreated, copies the texts into the views and keeps
 * the layout's default label wherever no label was passed. onClick calls the listener only for the
 * confirm button, and both buttons dismiss the dialog.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.DeviceUtils;
import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiDialogFragment;

public class SureFragment extends TaoqiDialogFragment {

    @BindView(R.id.tv_sure_dialog_title)
    TextView tvTitle;

    @BindView(R.id.tv_sure_dialog_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_sure_dialog_sure)
    TextView tvBtn;

    /**
     * show() sets this on the instance and does not put it in the arguments. It may stay null,
     * which onClick allows.
     */
    public OnSureClickListener listener;

    public static void show(final Context context,
                            final FragmentManager fm,
                            final String title,
                            final String btnStr,
                            final String cancelBtnStr,
                            final OnSureClickListener listener) {
        if (context == null) {
            return;
        }

        if (fm == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // Empty or null labels are left out so that bindArguments keeps the layout's text. For
        // example, a btnStr of "" leaves the confirm button as laid out.
        if (StringUtils.isNotEmpty(btnStr)) {
            bundle.putString("btnStr", btnStr);
        }
        if (StringUtils.isNotEmpty(cancelBtnStr)) {
            bundle.putString("cancelBtnStr", cancelBtnStr);
        }

        Fragment fragment = Fragment.instantiate(context, SureFragment.class.getName(), bundle);

        // The commit is only scheduled, so the listener assigned next is in place before the
        // fragment's views exist or can be tapped.
        fm.beginTransaction().add(fragment, SureFragment.class.getName()).commitAllowingStateLoss();

        ((SureFragment) fragment).listener = listener;
    }

    private void bindArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        // The title is set without a check, unlike the button labels, so a null title replaces the
        // layout's text.
        tvTitle.setText(bundle.getString("title"));

        String btnStr = bundle.getString("btnStr");
        String cancelBtnStr = bundle.getString("cancelBtnStr");
        if (StringUtils.isNotEmpty(btnStr)) {
            tvBtn.setText(btnStr);
        }

        if (StringUtils.isNotEmpty(cancelBtnStr)) {
            tvCancel.setText(cancelBtnStr);
        }
    }

    @Override
    protected void configureDialog(Dialog dialog) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        double widthPixels = DeviceUtils.getScreenWidth(getActivity()) * 0.8;
        params.width = (int) widthPixels;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.tv_sure_dialog_cancel, R.id.tv_sure_dialog_sure})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_sure_dialog_cancel: {
                dismissAllowingStateLoss();
                break;
            }

            case R.id.tv_sure_dialog_sure: {
                // The callback runs before dismissal, so it sees the dialog still attached.
                if (listener != null) {
                    listener.onSure();
                }

                dismissAllowingStateLoss();
                break;
            }

            default: {
                break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_sure, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindArguments();
    }

    public void onEvent(Object event) {

    }

    /**
     * Callers of show() implement this to act when the confirm button is tapped; cancel never
     * calls it.
     */
    public interface OnSureClickListener {
        void onSure();
    }
}
