/*
 * Drives phone-number login by SMS code: the user enters a phone number and a six-digit code and
 * must tick the agreement box, while the presenter sends codes and performs the login and reports
 * back through the IUserLoginView callbacks. The login button's enable rule is re-evaluated on
 * every text edit and every checkbox toggle. The get-code label is enabled only for an
 * 11-character number while no countdown is running. onLoginEnd shows the code-sent toast and
 * starts the countdown. onLoginSuccess posts a LoginEvent and closes the page, and finish plays
 * the theme's close animation, which onCreate reads.
 */
package com.renbetro.mall.login;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.tortebex.framework.biz.config.ConfigManager;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.social.PlatformController;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.base.WebDetailActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.login.event.LoginEvent;
import com.renbetro.mall.login.presenter.UserLoginPresenter;
import com.renbetro.mall.login.view.IUserLoginView;
import com.renbetro.mall.statistics.LocationCollector;

import de.greenrobot.event.EventBus;

/**
 * 登录页
 */
public class LoginActivity extends TaoqiActivity implements TextWatcher, IUserLoginView{

    @BindView(R.id.et_login_phone)
    EditText etPhone;
    @BindView(R.id.et_login_code)
    EditText etCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_login_hint)
    TextView tvErrorHint;
    @BindView(R.id.tv_login_code)
    TextView tvCode;
    //是否勾选接受注册协议等
    @BindView(R.id.cb_register_request)
    CheckBox cbRequest;
    /**
     * Created on the first successful code send and reused for every resend; while it is running,
     * afterTextChanged keeps the get-code label disabled.
     */
    private VerifyCodeCountDownTimer countDownTimer;

    private UserLoginPresenter presenter;

    /**
     * Both fields stay 0 if the theme lookup in onCreate throws, and overridePendingTransition
     * with 0 plays no animation.
     */
    private int closeEnterAnimRes;  //finish时退场动画的进场动画资源
    private int closeExitAnimRes;   //finish时退场动画的退场动画资源

    /**
     * The get-code label starts disabled, and both fields feed afterTextChanged so the enable
     * state follows every edit; titleBar is inherited and may be null.
     */
    private void initViews() {
        if (titleBar != null) {
            titleBar.setTitle(getString(R.string.title_login));
            titleBar.setVisibility(View.GONE);
        }

        tvCode.setEnabled(false);
        etCode.addTextChangedListener(this);
        etPhone.addTextChangedListener(this);
    }




    /**
     * On this page the callback only closes the progress dialog.
     */
    @Override
    public void getBitmap() {
        StatusDialogUtils.dismiss();
    }

    @Override
    public void onUserUpdated(UserDO udo) {
        //预填充手机号
        etPhone.setText(udo.getPhoneNum());
        // Places the caret after the last prefilled digit so the user can keep typing.
        etPhone.setSelection(udo.getPhoneNum().length());
    }

    @Override
    public void onLoginError(String msg) {
        // Errors appear inline in the hint view rather than as a toast.
        tvErrorHint.setText(msg);
        tvErrorHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString();
        // Example: phone "13800000000", code "123456" and the box ticked enables login, while code
        // "12345" or an unticked box disables it; the code is not trimmed here, so a trailing
        // space counts toward the six characters.
        boolean disable = TextUtils.isEmpty(code)|| 6 != code.length() ||
                TextUtils.isEmpty(phone) || !cbRequest.isChecked();
        btnLogin.setEnabled(!disable);

        // The trimmed number must be exactly 11 characters and no countdown may be running; this
        // lets the timer own the label until it finishes.
        if(StringUtils.isNotEmpty(phone) && phone.length() == 11
                && (null==countDownTimer || countDownTimer.isFinished())){
            tvCode.setEnabled(true);
        }else {
            tvCode.setEnabled(false);
        }
    }

    @Override
    public void onLoginEnd() {
        ToastUtils.showToastResource(this,R.string.hint_verify_code_send_success);
        // The timer is built once with a 1000L interval on tvCode and is restarted on each later
        // send.
        if(null==countDownTimer){
            countDownTimer = new VerifyCodeCountDownTimer(1000L,tvCode)
                    .setFinishText(getString(R.string.btn_resend_verify_code));
        }
        countDownTimer.start();

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the activity is torn down so it no longer updates the label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onLoginSuccess(UserDO uc) {
        StatusDialogUtils.dismiss();
        // A null user leaves the page open with only the dialog dismissed; otherwise a LoginEvent
        // with an empty HttpResult is posted before the page closes.
        if(uc != null){
            ToastUtils.showToastResource(this,R.string.hint_login_success);
            EventBus.getDefault().post(new LoginEvent(uc,new HttpResult<UserDO>()));
            LocationCollector.getInstance().collectLocation(2);
            finish();
        }



    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 重写finish方法，退出时使用主题的关闭动画
     */
    @Override
    public void finish() {
        super.finish();
        // This has to follow super.finish so the theme's close animation replaces the default
        // transition.
        overridePendingTransition(closeEnterAnimRes,closeExitAnimRes);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Forwards results to PlatformController so social sign-in flows started from this page
        // receive their callbacks.
        PlatformController.onActivityResult(this, requestCode, resultCode, data);
    }

    @OnClick(R.id.iv_login_cancel)
    public void onCancelLoginClick(){
        onBackPressed();
    }


    @OnCheckedChanged(R.id.cb_register_request)
    public void onCheck(CompoundButton buttonView, boolean isChecked){
        // Repeats the enable rule from afterTextChanged because toggling the box fires no
        // TextWatcher; only the login button is updated here.
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString();
        boolean disable = TextUtils.isEmpty(code)|| 6 != code.length() ||
                TextUtils.isEmpty(phone) || !cbRequest.isChecked();
        btnLogin.setEnabled(!disable);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the window animation style first, then reads that style's close enter and exit
        // animations; this happens before super.onCreate, and any failure leaves both values at 0.
        try{
            TypedArray tStyle = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
            int resourceId = tStyle.getResourceId(0, 0);
            tStyle.recycle();
            tStyle = getTheme().obtainStyledAttributes(resourceId, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
            closeEnterAnimRes = tStyle.getResourceId(0, 0);
            closeExitAnimRes = tStyle.getResourceId(1, 0);
            tStyle.recycle();
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ActionEventUtil.onEvent(this,"160100");
        initViews();
        // The presenter is registered with the base class and then loads the current user, which
        // can prefill the phone through onUserUpdated.
        presenter = new UserLoginPresenter(this);
        addPresenters(presenter);
        presenter.loadCurrentUser();
    }


    public void onEventMainThread(LoginEvent event){
        // Every LoginEvent closes the page, including the one this page posts itself; the
        // isFinishing check stops a second finish call.
        if(isFinishing()){
            return;
        }
        finish();
    }

    @OnClick(R.id.btn_login)
    public void onLoginClick(){

        StatusDialogUtils.show(this);
        String phone = etPhone.getText().toString().trim();
        // Unlike afterTextChanged, the code is trimmed before it is sent.
        String code = etCode.getText().toString().trim();
        presenter.login(phone, code);
    }

    @OnClick(R.id.tv_login_code)
    public void onObtainCodeClick(){

        StatusDialogUtils.show(this);
        String phone = etPhone.getText().toString().trim();
        presenter.sendVerifyCode(phone);
    }

    @OnClick(R.id.tv_register_request_secret)
    public void secretAgreement(){
        Intent intent = new Intent(this, WebDetailActivity.class);
        // The URL is the configured AGREEMENT_HOST plus a fixed path, passed to WebDetailActivity
        // in the "url" extra; userAgreement below works the same way.
        intent.putExtra("url", ConfigManager.getInstance(this).getValue("AGREEMENT_HOST") + "/mallcms/html/privacyPolicy.html");
        startActivity(intent);
    }

    @OnClick(R.id.tv_register_request_user)
    public void userAgreement(){
        Intent intent = new Intent(this, WebDetailActivity.class);
        intent.putExtra("url", ConfigManager.getInstance(this).getValue("AGREEMENT_HOST") + "/mallcms/html/userAgreement.html");
        startActivity(intent);
    }

}
