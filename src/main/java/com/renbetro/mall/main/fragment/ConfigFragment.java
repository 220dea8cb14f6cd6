/*
 * Dialog for switching the ConfigManager environment among pre-product, product and show, and for
 * toggling the "isPreview" flag kept in FileStoreProxy. onViewCreated first shows the current
 * values, then attaches the listeners. Any change applies at once, shows a toast and dismisses the
 * dialog.
 */
package com.renbetro.mall.main.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.tortebex.framework.biz.config.ConfigManager;
import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.persistence.filestore.FileStoreProxy;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiDialogFragment;

public class ConfigFragment extends TaoqiDialogFragment {

    @Override
    protected void setupDialog(Dialog dialog) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_config, container, false);
    }

    public void onEvent(Object o) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rdg_config);

        // An environment outside these three cases leaves no radio button checked.
        switch (ConfigManager.getInstance(MallApp.getAppContext()).getEnvironment()) {
            case PRE_PRODUCT:
                radioGroup.check(R.id.tv_config_pre);
                break;
            case PRODUCT:
                radioGroup.check(R.id.tv_config_product);
                break;
            case SHOW:
                radioGroup.check(R.id.tv_config_show);
                break;
        }

        // The listener is attached after the initial check, so showing the current environment
        // does not fire it, set the environment or dismiss the dialog.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // An id not matched here still shows the success toast and dismisses, without
                // changing the environment.
                switch (id) {
                    case R.id.tv_config_pre:
                        ConfigManager.getInstance(MallApp.getAppContext()).setEnvironment(MallApp.getAppContext(), ConfigManager.Environment.PRE_PRODUCT);
                        break;
                    case R.id.tv_config_show:
                        ConfigManager.getInstance(MallApp.getAppContext()).setEnvironment(MallApp.getAppContext(), ConfigManager.Environment.SHOW);
                        break;
                    case R.id.tv_config_product:
                        ConfigManager.getInstance(MallApp.getAppContext()).setEnvironment(MallApp.getAppContext(), ConfigManager.Environment.PRODUCT);
                        break;
                }
                ToastUtils.showToast(getActivity(), "设置成功了，要不要重新登录账号啊~");
                dismissAllowingStateLoss();
            }
        });

        CheckBox checkBox = (CheckBox) view.findViewById(R.id.chb_config_home_data_preview);

        // Defaults to false when no value has been stored yet.
        boolean preview = FileStoreProxy.getBoolean("isPreview", false);
        checkBox.setChecked(preview);
        // As with the radio group, setChecked runs before the listener is attached, so opening the
        // dialog does not write the stored value back.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                ToastUtils.showToast(getActivity(), "设置成功，到首页下拉刷新查看设置结果～");
                // The new value is persisted before the dialog closes; the toast tells the user to
                // pull to refresh the home page.
                FileStoreProxy.putBoolean("isPreview", isChecked);
                dismissAllowingStateLoss();
            }
        });
    }
}
