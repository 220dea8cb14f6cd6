/*
 * Resets or changes a password using a phone verification code. A tap on the code link validates
 * the phone number and asks LoginController to send a code; the VerifyEvent handler stores the
 * returned VerifyDO and starts a countdown on that link. Completing requires that stored VerifyDO,
 * then validates the phone, code and new password and calls resetPassword. The ChangePwdEvent
 * handler reports the result and finishes on success. When a user is logged in, the phone field is
 * prefilled from the current user and typing into it is disabled.
 */
package com.renbetro.mall.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.ToastUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.login.entity.VerifyDO;
import com.renbetro.mall.login.event.ChangePwdEvent;
import com.renbetro.mall.login.event.VerifyEvent;

import javax.inject.Inject;

public class ForgetPasswordActivity extends TaoqiActivity implements TextWatcher {

    @BindView(R.id.et_forget_password_phone)
    EditText etPhone;

    @BindView(R.id.et_forget_password_code)
    EditText etCode;

    @BindView(R.id.tv_forget_password_code)
    TextView tvCode;

    @BindView(R.id.et_edit_password_input)
    EditText etPassword;

    @BindView(R.id.btn_forget_password_complete)
    Button btnComplete;

    @BindView(R.id.tv_forget_password_hint)
    TextView tvErrorHint;

    @Inject
    LoginController controller;

    /**
     * Created on the first successful send and reused for later ones; cancelled in onDestroy.
     */
    private VerifyCodeCountDownTimer countDownTimer;
    /**
     * Null until a code has been sent successfully; submit refuses to proceed without it, and it
     * supplies the security code passed to resetPassword.
     */
    private VerifyDO verifyData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before initView, which calls controller.isLogin to choose the title and
        // the phone field's behaviour.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        ActionEventUtil.onEvent(this, "161100");
        initView();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_forget_password_code, R.id.btn_forget_password_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_password_code:
                requestVerifyCode();
                break;

            case R.id.btn_forget_password_complete://完成
                submit();
                break;
        }
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();

        // Complete is enabled only when the code, password and phone are all non-empty after
        // trimming.
        boolean enableSubmit = !(TextUtils.isEmpty(code) || TextUtils.isEmpty(password) || TextUtils
                .isEmpty(phone));
        btnComplete.setEnabled(enableSubmit);

        // Before any code is sent, the code link follows the phone length while that field has
        // focus: ten characters keep it disabled, eleven enable it. Once verifyData is set, this
        // block no longer touches the link.
        if (verifyData == null && etPhone.hasFocus()) {
            boolean phoneEnable = phone.length() >= 11;
            tvCode.setEnabled(phoneEnable);
        }
    }


    private void initView() {
        setContentView(R.layout.activity_forget_password);
        if (titleBar != null) {
            if (controller.isLogin()) {
                titleBar.setTitleRes(R.string.title_modify_pwd);
                etPhone.setText(controller.getCurrentUser().getPhoneNum());
                // TYPE_NULL keeps the soft keyboard from being used on this field, so the number
                // stays as prefilled.
                etPhone.setInputType(InputType.TYPE_NULL);
            } else {
                titleBar.setTitleRes(R.string.title_forget_pwd);
            }
        }
        etCode.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        etPassword.setHint(R.string.hint_please_input_new_password);
        etPhone.addTextChangedListener(this);
    }

    private void showError(String hint) {
        tvErrorHint.setText(hint);
        tvErrorHint.setVisibility(View.VISIBLE);
    }

    public void onEventMainThread(VerifyEvent event) {
        StatusDialogUtils.dismiss();
        if (event.verify == null) {
            if(isNetworkAvailable()) {
                showError(event.result.getMessage());
            }else {
                ToastUtils.showToastResource(ForgetPasswordActivity.this, R.string.hint_net_not_connection);
            }
        } else {
            ToastUtils.showToastResource(ForgetPasswordActivity.this, R.string.hint_verify_code_send_success);
            // The countdown is built once and restarted on every successful send, with its finish
            // text set to the resend label.
            if (countDownTimer == null) {
                countDownTimer = new VerifyCodeCountDownTimer(1000L, tvCode)
                        .setFinishText(getString(R.string.btn_resend_verify_code));
            }
            countDownTimer.start();
            this.verifyData = event.verify;
        }

    }

    public void onEventMainThread(ChangePwdEvent event) {
        StatusDialogUtils.dismiss();

        // The code and password are cleared whatever the outcome, so a retry needs both typed
        // again.
        etPassword.setText("");
        etCode.setText("");

        if (event.user == null) {
            if(isNetworkAvailable()) {
                showError(event.result.getMessage());
            }else {
                ToastUtils.showToastResource(ForgetPasswordActivity.this, R.string.hint_net_not_connection);
            }
        } else {
            ToastUtils.showToastResource(ForgetPasswordActivity.this, R.string.hint_password_modify_success);
            finish();
        }
    }


    private void submit() {
        // Without a successful send there is no security code, so the user is asked to request one
        // first.
        if (verifyData == null) {
            showError(getString(R.string.hint_please_obtain_verify_code));
            return;
        }

        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        // The checks run in order and only the first failure is shown; if all pass, the progress
        // dialog is shown, and the ChangePwdEvent handler dismisses it.
        if (!AppUtils.isPhoneNumber(phone)) {
            showError(getString(R.string.hint_please_input_correct_phone));
        } else if (TextUtils.isEmpty(code)) {
            showError(getString(R.string.hint_please_input_code));
        } else if (TextUtils.isEmpty(password)) {
            showError(getString(R.string.hint_please_input_password));
        } else {
            StatusDialogUtils.show(ForgetPasswordActivity.this);
            controller.resetPassword(phone, password, verifyData.getSecurityCode(), code);
        }
    }

    private void requestVerifyCode() {
        String phone = etPhone.getText().toString().trim();
        if (!AppUtils.isPhoneNumber(phone)) {
            showError(getString(R.string.hint_please_input_correct_phone));
        } else {
            // The progress dialog shown here is dismissed by the VerifyEvent handler.
            StatusDialogUtils.show(ForgetPasswordActivity.this);
            controller.sendVerifyCode(phone, controller.isLogin() ? 1 : 2);
        }
    }

}
