/*
 * Binds a phone number after third-party sign-in. The OAuthInfoDO arrives in the intent under the
 * key from obtainParamKey; the user requests an SMS code, enters it, and PhoneBindPresenter
 * submits the phone number, the code, the VerifyDO from the code request and the OAuth info
 * together. getBitmap starts the resend countdown, onVerifyCodeSent stores verifyInfo, onUserBound
 * posts a LoginEvent and closes the page, and showError shows messages inline.
 */
package com.renbetro.mall.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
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
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.social.OAuthInfoDO;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.login.entity.VerifyDO;
import com.renbetro.mall.login.event.LoginEvent;
import com.renbetro.mall.login.presenter.PhoneBindPresenter;
import com.renbetro.mall.login.view.IPhoneBindView;

import de.greenrobot.event.EventBus;

/**
 * 手机号绑定页
 */
public class PhoneBindActivity extends TaoqiActivity implements TextWatcher,IPhoneBindView {

    @BindView(R.id.tv_phone_bind_hint)
    TextView tvErrorHint;
    @BindView(R.id.et_phone_bind_phone)
    EditText etPhone;
    @BindView(R.id.tv_phone_bind_obtain_code)
    TextView tvObtainCode;
    @BindView(R.id.et_phone_bind_code)
    EditText etCode;
    @BindView(R.id.btn_phone_bind)
    Button btnNext;

    private PhoneBindPresenter presenter;
    private VerifyCodeCountDownTimer countDownTimer;

    /**
     * Stays null when the intent lacks the extra and is passed to bindPhone as it is.
     */
    private OAuthInfoDO oauthInfo;
    /**
     * Set when a code request returns; once it is set, afterTextChanged stops changing the
     * get-code label, so the countdown controls it.
     */
    private VerifyDO verifyInfo;


    private void readOAuthInfoFromIntent() {
        Intent intent = getIntent();
        if (intent == null)
            return;
        // Callers must put the extra under obtainParamKey()[0]; @Keep stops code shrinking from
        // removing or renaming that method.
        String key = obtainParamKey()[0];
        oauthInfo = (OAuthInfoDO) intent.getSerializableExtra(key);
    }

    private void initViews() {
        etCode.addTextChangedListener(this);
        etPhone.addTextChangedListener(this);
    }

    @Keep
    public static String[] obtainParamKey() {
        return new String[]{
                "OAuthInfo"
        };
    }


    @Override
    public void getBitmap() {
        ToastUtils.showToastResource(this,R.string.hint_verify_code_send_success);
        if(null==countDownTimer){
            // The timer is built once with a 1000L interval on tvObtainCode and is restarted on
            // each resend.
            countDownTimer = new VerifyCodeCountDownTimer(1000L,tvObtainCode)
                    .setFinishText(getString(R.string.btn_resend_verify_code));
        }
        countDownTimer.start();
    }

    @Override
    public void onUserBound(UserDO user) {
        StatusDialogUtils.dismiss();
        // A null user only dismisses the dialog and leaves the page open.
        if(null!=user){
            ToastUtils.showToastResource(this,R.string.hint_bind_success);
            EventBus.getDefault().post(new LoginEvent(user,new HttpResult<UserDO>()));
            finish();
        }
    }

    @Override
    public void onVerifyCodeSent(VerifyDO verifyInfo) {
        StatusDialogUtils.dismiss();
        this.verifyInfo = verifyInfo;
    }

    @Override
    public void showError(String msg) {
        tvErrorHint.setText(msg);
        tvErrorHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String code = etCode.getText().toString().trim();
        // Example: code "123456" with any non-empty phone enables the button; the phone length
        // matters only for the get-code label below.
        boolean disable = TextUtils.isEmpty(code)|| 6 != code.length()
                || TextUtils.isEmpty(etPhone.getText().toString().trim());
        btnNext.setEnabled(!disable);

        // The label is updated only before any code was sent and only while the phone field has
        // focus, and it needs at least 11 characters, for example "13800000000".
        if(null==verifyInfo && etPhone.hasFocus()){
            String phone = etPhone.getText().toString().trim();
            tvObtainCode.setEnabled(phone.length()>=11);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionEventUtil.onEventWithTrack(this,"160006");
        setContentView(R.layout.activity_phone_bind);
        if (titleBar != null) {
            titleBar.setTitle(R.string.title_phone_bind);
            titleBar.setVisibility(View.GONE);
        }
        readOAuthInfoFromIntent();
        initViews();
        presenter = new PhoneBindPresenter(this);
        addPresenters(presenter);
    }

    @Override
    protected void onDestroy() {
        if(null!=countDownTimer){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void onEvent(Object event) {
    }

    @OnClick(R.id.tv_phone_bind_obtain_code)
    public void onObtainVerifyCodeClick(){

        StatusDialogUtils.show(this);
        String phone = etPhone.getText().toString().trim();
        presenter.sendVerifyCode(phone);
    }

    @OnClick(R.id.btn_phone_bind)
    public void onPhoneBindClick(){

        StatusDialogUtils.show(this);
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // verifyInfo is still null here if no code was requested on this page.
        presenter.bindPhone(phone, code,verifyInfo, oauthInfo);
    }

    @OnClick(R.id.iv_phone_bind_cancel)
    public void onPhoneBindCancelClick(){
        onBackPressed();
    }
}
