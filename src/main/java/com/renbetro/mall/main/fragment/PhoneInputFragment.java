/*
 * Dialog fragment that inflates a phone-number input layout. PhoneInputFragment_ViewBinding fills
 * in its EditText, Button and hint TextView and routes button clicks to onClick. The layout is
 * built in onCreateView, and onViewCreated defers to the base class. initDialog overrides a
 * TaoqiDialogFragment method that receives the Dialog.
 */
package com.renbetro.mall.main.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiDialogFragment;

public class PhoneInputFragment extends TaoqiDialogFragment {

    @BindView(R.id.et_phone_input)
    EditText etInput;

    @BindView(R.id.btn_phone_input)
    Button btnInput;

    @BindView(R.id.tv_phone_input_hint)
    TextView tvErrorHint;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.dialog_phone_input, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.btn_phone_input)
    public void onClick()
    {
    }


    public void onEvent(Object event) {

    }

    @Override
    protected void initDialog(Dialog dialog)
    {
    }
}
