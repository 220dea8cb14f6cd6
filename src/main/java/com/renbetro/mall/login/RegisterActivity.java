/*
 * Registration screen: the user types a phone number, requests a registration code, and then
 * submits the code and a password through LoginController. Results arrive as VerifyEvent and
 * RegisterEvent. The verify handler starts the resend countdown and stores the VerifyDO whose
 * security code the register call needs, and the register handler closes the screen on success. On
 * either failure with the server's account-exists status, a dialog offers to go to login. The
 * agreement phrase in tvRequest becomes a link to AgreementActivity.
 */
package com.renbetro.mall.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.ToastUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.login.entity.VerifyDO;
import com.renbetro.mall.login.event.RegisterEvent;
import com.renbetro.mall.login.event.VerifyEvent;
import com.renbetro.mall.router.Router;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class RegisterActivity extends TaoqiActivity implements TextWatcher {
    @BindView(R.id.et_register_phone)
    EditText etPhone;
    @BindView(R.id.et_register_code)
    EditText etCode;
    @BindView(R.id.et_edit_password_input)
    EditText etPassword;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_register_hint)
    TextView tvErrorHint;
    @BindView(R.id.tv_register_request)
    TextView tvRequest;
    @BindView(R.id.tv_register_obtain_code)
    TextView tvObtainCode;

    private VerifyCodeCountDownTimer countDownTimer;

    private VerifyDO verifyInfo;
    @Inject
    LoginController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before initView so controller is ready for the click handlers.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        initView();
        initAgreementText();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_register_obtain_code, R.id.btn_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register_obtain_code:
                requestVerifyCode();
                break;
            case R.id.btn_register:
                ActionEventUtil.onEventWithTrack(this, "160102");
                submitRegister();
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
        // The register button needs all three trimmed fields to be non-empty.
        boolean enabled = !TextUtils.isEmpty(etCode.getText().toString().trim())
                && !TextUtils.isEmpty(etPassword.getText().toString().trim())
                && !TextUtils.isEmpty(etPhone.getText().toString().trim());
        btnRegister.setEnabled(enabled);
        // Before any code has been sent, the obtain-code view follows the phone length while that
        // field has focus. "1234567890" (ten characters) disables it and "12345678901" enables it.
        // Once verifyInfo is set, this check no longer changes the view.
        if (verifyInfo == null && etPhone.hasFocus()) {
            String phoneNum = etPhone.getText().toString().trim();
            boolean valid = phoneNum.length() >= 11;
            tvObtainCode.setEnabled(valid);
        }
    }

    private void initView() {
        setContentView(R.layout.activity_register);
        if (titleBar != null) {
            titleBar.setTitle(getString(R.string.title_register_account));
        }
        etCode.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        etPhone.addTextChangedListener(this);
    }

    private void showErrorHint(String msg) {
        tvErrorHint.setText(msg);
        tvErrorHint.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(RegisterEvent event) {
        StatusDialogUtils.dismiss();
        // The inputs are cleared on every result, while verifyInfo stays for a retry.
        etPassword.setText("");
        etCode.setText("");
        if (event.user == null) {
            if (!isNetworkAvailable()) {
                ToastUtils.showToastResource(this, R.string.hint_net_not_connection);
            } else {
                // The dialog appears only for status 10008, and the server message is shown as a
                // hint on every online failure.
                showAccountExistsDialog(event);
                showErrorHint(event.result.getMessage());
            }
            return;
        }
        ToastUtils.showToast(this, "注册成功");
        finish();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(VerifyEvent event) {
        StatusDialogUtils.dismiss();
        if (event.verify == null) {
            if (!isNetworkAvailable()) {
                ToastUtils.showToastResource(this, R.string.hint_net_not_work);
            } else {
                showAccountExistsDialog(event);
                showErrorHint(event.result.getMessage());
            }
            return;
        }
        ToastUtils.showToast(this, "验证码已发送");
        // The timer is created once on tvObtainCode, with "重发验证码" (resend code) as its finish
        // text, and restarted on each later send.
        if (countDownTimer == null) {
            countDownTimer = new VerifyCodeCountDownTimer(1000, tvObtainCode)
                    .setFinishText("重发验证码");
        }
        countDownTimer.start();
        this.verifyInfo = event.verify;
    }

    private void initAgreementText() {
        String[] agreements = new String[]{"服务条款与隐私服务"};
        String agreementText = tvRequest.getText().toString().trim();
        final SpannableString ss = new SpannableString(agreementText);
        final int color = getResources().getColor(R.color.color_fbbd50);
        for (int i = 0; i < agreements.length; i++) {
            String agreement = agreements[i];
            // Each phrase is compiled as a regular expression; this one has no special characters,
            // so it matches literally.
            Pattern pattern = Pattern.compile(agreements[i]);
            Matcher matcher = pattern.matcher(ss);
            // Each occurrence of the phrase gets its own span over the range from start to end.
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // Opens the agreement screen, then makes the press highlight of the
                        // TextView transparent.
                        Router.route(RegisterActivity.this, AgreementActivity.class);
                        if (view instanceof TextView) {
                            ((TextView) view).setHighlightColor(getResources().
                                    getColor(android.R.color.transparent)); //设置背景按下颜色
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Keeps the default link drawing but replaces its color with color_fbbd50.
                        super.updateDrawState(ds);
                        ds.setColor(color);
                    }
                };
                // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the link.
                ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tvRequest.setText(ss);
        // LinkMovementMethod is what passes touches on the TextView to the ClickableSpans.
        tvRequest.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void submitRegister() {
        // The register call needs verifyInfo's security code, so nothing is sent before a code has
        // arrived.
        if (verifyInfo == null) {
            ToastUtils.showToast(this, "请先获取验证码");
            return;
        }
        String phoneNum = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // The checks run in the order phone, code, password, and only the first failure is shown.
        if (!AppUtils.isPhoneNumber(phoneNum)) {
            showErrorHint("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(code)) {
            showErrorHint("请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            showErrorHint("请输入你的密码");
        } else {
            StatusDialogUtils.show(this);
            // The RegisterEvent handler dismisses this dialog.
            controller.register(phoneNum, password, verifyInfo.getSecurityCode(), code);
        }
    }

    private void requestVerifyCode() {
        String phoneNum = etPhone.getText().toString().trim();
        // Only a number that AppUtils accepts is sent; otherwise the hint is shown and no dialog
        // opens.
        if (AppUtils.isPhoneNumber(phoneNum)) {
            StatusDialogUtils.show(this);
            // verify code type 0: registration
            controller.sendVerifyCode(phoneNum, 0);
        } else {
            showErrorHint("请输入正确的手机号码");
        }
    }

    /**
     * Does nothing on a null event, a null result, or any code but 10008. Confirming the dialog
     * opens the login screen.
     */
    private void showAccountExistsDialog(TaoqiEvent event) {
        // error code 10008: the phone number already has an account
        if (event != null && event.result != null &&
                10008 == event.result.getStatusCode()) {
            HasAccountFragment.show(this, getSupportFragmentManager(),
                    new HasAccountFragment.OnSureClickListener() {
                        @Override
                        public void onSureClick() {
                            controller.toLogin(RegisterActivity.this);
                        }
                    });
        }
    }
}
