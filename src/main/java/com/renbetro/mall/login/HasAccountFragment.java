/*
 * Dialog asking the user to confirm an existing account, with cancel and confirm actions. show
 * adds at most one instance, keyed by the class name, and hands it the confirm listener. The
 * confirm action calls that listener, and both actions dismiss the dialog while allowing state
 * loss.
 */
package com.renbetro.mall.login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.OnClick;

import com.tortebex.framework.core.DeviceUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiDialogFragment;

public class HasAccountFragment extends TaoqiDialogFragment {
    private OnSureClickListener sureClickListener;

    public static void show(Context context, FragmentManager fragmentManager,
                            OnSureClickListener listener) {
        // The tag check keeps repeated calls from stacking a second dialog while one is already
        // added.
        if (fragmentManager.findFragmentByTag(HasAccountFragment.class.getName()) == null) {
            HasAccountFragment fragment = (HasAccountFragment) Fragment.instantiate(context,
                    HasAccountFragment.class.getName());
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(fragment, HasAccountFragment.class.getName());
            ft.commitAllowingStateLoss();
            // The listener lives only in this field and is not saved, so an instance recreated by
            // the system has none; the null check in onClick covers that case.
            fragment.sureClickListener = listener;
        }

    }

    @Override
    protected void setupDialog(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog is 70% of the screen width, so a 1080-pixel screen gives 756.
        lp.width = (int) (DeviceUtils.getScreenWidth(getActivity()) * 0.7);
        dialog.getWindow().setAttributes(lp);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_has_account, container, false);
    }

    /**
     * Cancel only dismisses; confirm notifies the listener first and then dismisses.
     */
    @OnClick({R.id.tv_has_account_cancel, R.id.tv_has_account_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_has_account_cancel:
                dismissAllowingStateLoss();
                break;

            case R.id.tv_has_account_sure:
                if (sureClickListener != null) {
                    sureClickListener.onSureClick();
                }
                dismissAllowingStateLoss();
                break;

        }

    }

    public void onEvent(Object event) {

    }

    /**
     * Callback run when the confirm action is tapped.
     */
    public interface OnSureClickListener {
        void onSureClick();
    }
}
