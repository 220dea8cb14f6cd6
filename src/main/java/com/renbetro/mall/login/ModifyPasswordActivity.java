/*
 * Screen where the signed-in user changes the password with a verification code. Tapping the code
 * view asks LoginController to send a reset code, and the VerifyEvent handler starts a resend
 * countdown and keeps the returned VerifyDO. The complete button sends the phone number, the new
 * password, that VerifyDO's security code and the typed code. The ChangePwdEvent handler clears
 * the inputs and closes the screen on success. verifyInfo links the two steps, so submitting
 * before a code has arrived only shows a hint.
 */
package com.renbetro.mall.login;

import android.os.Bundle;
import android.text.Editable;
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
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.login.entity.VerifyDO;
import com.renbetro.mall.login.event.ChangePwdEvent;
import com.renbetro.mall.login.event.VerifyEvent;

import javax.inject.Inject;

public class ModifyPasswordActivity extends TaoqiActivity implements TextWatcher {
    @BindView(R.id.et_modify_password_code)
    EditText etCode;
    @BindView(R.id.tv_modify_password_code)
    TextView tvCode;
    @BindView(R.id.et_edit_password_input)
    EditText etPassword;
    @BindView(R.id.btn_modify_password_complete)
    Button btnComplete;
    @BindView(R.id.tv_modify_password_hint)
    TextView tvErrorHint;
    @BindView(R.id.tv_modify_password_name)
    TextView tvName;

    private VerifyCodeCountDownTimer countDownTimer;

    private VerifyDO verifyInfo;
    @Inject
    LoginController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first so that controller is set before initView reads the current user.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        ActionEventUtil.onEvent(this, "161200");
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps the countdown from updating tvCode after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_modify_password_code, R.id.btn_modify_password_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_modify_password_code:
                requestVerifyCode();
                break;
            case R.id.btn_modify_password_complete:
                submitPasswordChange();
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
        // A field holding only whitespace counts as empty, so a code of "  " keeps the button
        // disabled.
        boolean enabled = !TextUtils.isEmpty(etCode.getText().toString().trim())
                && !TextUtils.isEmpty(etPassword.getText().toString().trim());
        btnComplete.setEnabled(enabled);
    }

    private void initView() {
        setContentView(R.layout.activity_modify_password);
        titleBar.setTitle(R.string.title_modify_pwd);
        // Both inputs share this activity as their watcher, so any edit to either one rechecks the
        // button.
        etCode.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        etPassword.setHint(R.string.hint_please_input_new_password);
        // Masks the middle of the number, so "12345678901" shows as "123****8901". The number
        // needs at least seven characters for these substrings.
        String phoneNum = controller.getCurrentUser().getPhoneNum();
        tvName.setText("你好，" + phoneNum.substring(0, 3).concat("****").
                concat(phoneNum.substring(7, phoneNum.length())) + "！");
    }

    private void showErrorHint(String msg) {
        tvErrorHint.setText(msg);
        tvErrorHint.setVisibility(View.VISIBLE);
    }

    /**
     * A null verify means the send failed, and event.result carries the message. Online, the server
     * message is shown; offline, a no-network toast.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(VerifyEvent event) {
        StatusDialogUtils.dismiss();
        if (event.verify == null) {
            if (isNetworkAvailable()) {
                showErrorHint(event.result.getMessage());
            } else {
                ToastUtils.showToastResource(this, R.string.hint_net_not_connection);
            }
            return;
        }
        ToastUtils.showToastResource(this, R.string.hint_verify_code_send_success);
        // The timer is built on the first successful send and restarted for each later send.
        if (countDownTimer == null) {
            countDownTimer = new VerifyCodeCountDownTimer(1000, tvCode).
                    setFinishText(getString(R.string.btn_resend_verify_code));
        }
        countDownTimer.start();
        // Storing the VerifyDO unlocks submitPasswordChange; a later send replaces it.
        this.verifyInfo = event.verify;
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ChangePwdEvent event) {
        StatusDialogUtils.dismiss();
        // Both inputs are cleared whatever the result, so a failed attempt needs the code and
        // password typed again. verifyInfo is kept.
        etPassword.setText("");
        etCode.setText("");
        if (event.user == null) {
            if (isNetworkAvailable()) {
                showErrorHint(event.result.getMessage());
            } else {
                ToastUtils.showToastResource(this, R.string.hint_net_not_connection);
            }
            return;
        }
        ToastUtils.showToastResource(this, R.string.hint_password_modify_success);
        finish();
    }

    private void submitPasswordChange() {
        // Without a sent code there is no security code to pass on, so only a hint is shown.
        if (verifyInfo == null) {
            showErrorHint(getString(R.string.hint_please_obtain_verify_code));
            return;
        }
        String phoneNum = controller.getCurrentUser().getPhoneNum();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // The checks run in order and only the first failure is shown, so an empty code hides a
        // missing password.
        if (TextUtils.isEmpty(code)) {
            showErrorHint(getString(R.string.hint_please_input_code));
        } else if (TextUtils.isEmpty(password)) {
            showErrorHint(getString(R.string.hint_please_input_password));
        } else {
            // The status dialog stays up until the ChangePwdEvent handler dismisses it.
            StatusDialogUtils.show(this);
            controller.changePassword(phoneNum, password, verifyInfo.getSecurityCode(), code);
        }
    }

    private void requestVerifyCode() {
        // The VerifyEvent handler dismisses this dialog whether or not the send succeeded.
        StatusDialogUtils.show(this);
        // verify code type 1: password reset
        controller.sendVerifyCode(controller.getCurrentUser().getPhoneNum(), 1);
    }
}
