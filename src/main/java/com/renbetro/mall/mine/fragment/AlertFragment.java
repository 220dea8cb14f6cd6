/*
 * Shows a one-button alert dialog with a title and optional confirm text. Each static show
 * overload ends in the five-argument one, which packs title and button text into the arguments,
 * adds the fragment under its class name as tag and then attaches the callback. onViewCreated
 * copies those arguments into the bound views, and a confirm click runs the callback, if any, then
 * dismisses.
 */
package com.renbetro.mall.mine.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiDialogFragment;

public class AlertFragment extends TaoqiDialogFragment {

    @BindView(R.id.tv_alert_dialog_title) TextView tvTitle;
    @BindView(R.id.tv_alert_dialog_confirm) TextView tvBtn;

    public interface AlertFragmentCallBack{
        void onConfirm();
    }
    /**
     * Held only in this field, never in the arguments, so an instance rebuilt by the framework
     * starts with null and a confirm click then only dismisses.
     */
    public AlertFragment.AlertFragmentCallBack callBack;

    /**
     * 显示提示弹窗
     * @param context
     * @param fm
     * @param title
     */
    public static void show(Context context, FragmentManager fm, String title){
        show(context, fm, title, "", null);
    }

    /**
     * 显示提示弹窗
     * @param context
     * @param fm
     * @param title
     * @param btnStr 确认按键上的试题
     */
    public static void show(Context context, FragmentManager fm, String title, String btnStr){
        show(context, fm, title, btnStr, null);
    }

    /**
     * 显示提示弹窗
     * @param context
     * @param fm
     * @param title
     * @param btnStr
     * @param callBack
     */
    public static void show(Context context, FragmentManager fm, String title, String btnStr, AlertFragment.AlertFragmentCallBack callBack){
        // A null context or FragmentManager turns the call into a silent no-op.
        if(context == null){
            return;
        }
        if(fm == null){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // Button text is stored only when StringUtils.isNotEmpty accepts it; otherwise the
        // layout's own button text is shown.
        if(StringUtils.isNotEmpty(btnStr)){
            bundle.putString("btnStr", btnStr);
        }
        AlertFragment alertFragment = (AlertFragment) Fragment.instantiate(context,
                AlertFragment.class.getName(), bundle);
        // The transaction is scheduled rather than run at once, so assigning callBack on the next
        // line still happens before the view is created or clicked. commitAllowingStateLoss lets
        // show run even after the host has saved its state.
        fm.beginTransaction().add(alertFragment, AlertFragment.class.getName()).commitAllowingStateLoss();
        //回调赋值
        alertFragment.callBack = callBack;

    }



    /**
     * 读取arguments参数
     */
    private void bindArguments() {
        Bundle arguments = getArguments();
        // Without arguments both views keep the texts from the layout.
        if (arguments == null) {
            return;
        }
        tvTitle.setText(arguments.getString("title"));
        String btnStr = arguments.getString("btnStr");
        if(StringUtils.isNotEmpty(btnStr)){
            tvBtn.setText(btnStr);
        }

    }


    @Override
    protected void configureDialog(Dialog dialog) {
        // Replaces the window background with a fully transparent one, so only the inflated layout
        // is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x0));
    }

    public void onEvent(Object event) {}


    @OnClick(R.id.tv_alert_dialog_confirm)
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_alert_dialog_confirm) {
            if (callBack != null) {
                callBack.onConfirm();
            }
            // Dismissal comes after the callback, and the state-loss variant keeps it from failing
            // once the host's state is saved.
            dismissAllowingStateLoss();
        }
    }


    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_alert, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindArguments();
    }
}
