/*
 * Shows a two-button reminder dialog. showRemindDialog puts the title, content and button texts
 * into the arguments Bundle, adds the fragment without a container and hands it the confirm
 * listener; once the view exists, bindArguments copies each non-empty text onto its TextView.
 * setupDialog sizes and styles the window. onClick runs the listener for the confirm button, and
 * either button then dismisses the dialog.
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

public class RemindFragment extends TaoqiDialogFragment {
    @BindView(R.id.tv_remind_dialog_title)
    TextView tvTitle;
    @BindView(R.id.tv_remind_dialog_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_remind_dialog_sure)
    TextView tvBtn;

    @BindView(R.id.tv_remind_dialog_content)
    TextView tvContent;

    /**
     * Kept only on this instance, not in the arguments, so a copy rebuilt from saved state has a
     * null listener; onClick checks for that.
     */
    public OnRemindClickListener listener;

    public static void showRemindDialog(Context context, FragmentManager fragmentManager , String title,
                                               String content, String btnStr, String cancelBtnStr,
                                               OnRemindClickListener listener) {

        // Without a context or manager nothing is shown and the listener is never called.
        if (context == null || fragmentManager == null) {
            return;
        }

        Bundle arguments = new Bundle();

        arguments.putString("title", title);

        arguments.putString("btnStr", btnStr);

        arguments.putString("cancelBtnStr", cancelBtnStr);

        arguments.putString("content", content);


        Fragment fragment = Fragment.instantiate(context, RemindFragment.class.getName(), arguments);

        // Assigning the listener after commit still precedes any click, since commit only
        // schedules the transaction and the views do not exist yet; commitAllowingStateLoss lets
        // this go ahead even after the activity has saved its state.
        fragmentManager.beginTransaction().add(fragment, RemindFragment.class.getName()).commitAllowingStateLoss();
        ((RemindFragment) fragment).listener = listener;
    }




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_remind, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindArguments();
    }

    /**
     * Example: a 1080-pixel-wide screen gives a dialog 864 pixels wide (1080 × 0.8, truncated to
     * int); tapping outside does not close it.
     */
    @Override
    protected void setupDialog(Dialog dialog) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        int screenWidth = DeviceUtils.getScreenWidth(getActivity());
        params.width = (int) (screenWidth * 0.8);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.tv_remind_dialog_cancel, R.id.tv_remind_dialog_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_remind_dialog_sure:
                if (listener != null) {
                    listener.onConfirm();
                }
                // falls through: both buttons dismiss the dialog
            case R.id.tv_remind_dialog_cancel:

                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Null or empty strings leave the layout's default text in place, so callers can pass null for
     * any text they do not want to change.
     */
    private void bindArguments(){
        Bundle bundle = getArguments();
        if(bundle == null){
            return;
        }
        if (StringUtils.isNotEmpty(bundle.getString("title"))) {
            tvTitle.setText(bundle.getString("title"));
        }

        String btnStr = bundle.getString("btnStr");
        if (StringUtils.isNotEmpty(btnStr)) {
            tvBtn.setText(btnStr);
        }

        String cancelBtnStr = bundle.getString("cancelBtnStr");
        if (StringUtils.isNotEmpty(cancelBtnStr)) {
            tvCancel.setText(cancelBtnStr);
        }

        String content = bundle.getString("content");
        if (StringUtils.isNotEmpty(content)) {
            tvContent.setText(content);
        }
    }

    public void onEvent(Object event) {

    }


    /**
     * Only confirmation has a callback; cancelling just closes the dialog.
     */
    public interface OnRemindClickListener {
        void onConfirm();
    }
}
