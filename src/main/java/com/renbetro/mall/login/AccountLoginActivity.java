/*
 * Login screen for a returning user: it greets the saved account with a masked phone number and
 * asks only for the password. A tap on the login button shows a progress dialog and calls
 * LoginController.login with the saved phone number and the typed password. The LoginEvent handler
 * later dismisses that dialog and either shows the error or closes the screen. A password watcher
 * keeps the login button enabled only while the trimmed password is non-empty, and the other links
 * route to the full login, password recovery or registration screens.
 */
package com.renbetro.mall.login;

import android.content.Intent;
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
import com.tortebex.framework.social.PlatformController;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.login.event.ChangePwdEvent;
import com.renbetro.mall.login.event.LoginEvent;
import com.renbetro.mall.login.event.RegisterEvent;
import com.renbetro.mall.router.Router;

import javax.inject.Inject;

public class AccountLoginActivity extends TaoqiActivity implements TextWatcher {

    @BindView(R.id.tv_account_login_name)
    TextView tvName;

    @BindView(R.id.et_edit_password_input)
    EditText etPassword;

    @BindView(R.id.btn_account_login)
    Button btnLogin;

    @BindView(R.id.tv_account_login_hint)
    TextView tvErrorHint;
    @BindView(R.id.tv_account_login_other_account)
    TextView tvOtherAccount;
    @BindView(R.id.tv_account_login_forget_password)
    TextView tvForgetPassword;
    @Inject
    LoginController loginController;

    /**
     * Holds the saved account's phone number once showWelcome runs; login sends this value, never
     * anything typed on this screen.
     */
    private String phoneNum = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so loginController is set before initView and showWelcome, which
        // reads the saved account through it.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        initView();
        showWelcome();
        ActionEventUtil.onEvent(this, "160100");
    }

    @OnClick({R.id.btn_account_login, R.id.tv_account_login_other_account,
            R.id.tv_account_login_forget_password, R.id.tv_account_login_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_account_login:
                login();
                break;
            case R.id.tv_account_login_other_account:
                // Switching accounts opens the full login screen and finishes this one, so
                // pressing back from there does not return here.
                Router.route(this, LoginActivity.class);

                ActionEventUtil.onEventWithTrack(this, "160100");
                finish();
                break;
            case R.id.tv_account_login_forget_password:
                Router.route(this, ForgetPasswordActivity.class);
                break;
            case R.id.tv_account_login_register://注册
                ActionEventUtil.onEventWithTrack(this, "160101");
                Router.route(this, RegisterActivity.class);


                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PlatformController.onActivityResult(this, requestCode, resultCode, data);

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String passWord = etPassword.getText().toString().trim();
        // Despite its name, the flag is true when the trimmed password is empty, so the button is
        // enabled only for non-empty input; a password of only spaces keeps it disabled.
        boolean isNotEmpty = TextUtils.isEmpty(passWord);

        btnLogin.setEnabled(!isNotEmpty);

    }

    private void initView() {
        setContentView(R.layout.activity_account_login);
        if (titleBar != null) {
            titleBar.setTitle(getString(R.string.title_login));
            titleBar.getTvRight().setVisibility(View.VISIBLE);
            titleBar.getTvRight().setText(R.string.menu_register);
            titleBar.getTvRight().setTextColor(getResources().getColor(R.color.color_fbbd50));
            titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Router.route(AccountLoginActivity.this, RegisterActivity.class);
                }
            });
        }
        etPassword.addTextChangedListener(this);
    }

    private void showWelcome() {
        // Masks characters 4 to 7: 13812345678 becomes 138****5678. The substring calls assume at
        // least seven characters; a shorter number makes substring(7, ...) throw.
        phoneNum = loginController.getSavedAccount().getPhoneNum();
        // 隐藏手机号中间四位
        tvName.setText("欢迎，".concat(phoneNum.substring(0, 3)).concat("****").
                concat(phoneNum.substring(7, phoneNum.length())));

    }

    private void login() {
        String passWord = etPassword.getText().toString().trim();
        // An empty trimmed password shows the inline hint; otherwise a progress dialog is shown
        // and the controller is called, and only the LoginEvent handler dismisses that dialog.
        if (TextUtils.isEmpty(passWord)) {
            showError(getString(R.string.hint_please_input_password));
        } else {
            StatusDialogUtils.show(AccountLoginActivity.this);
            loginController.login(phoneNum,passWord);
        }
    }

    private void showError(String hint) {
        tvErrorHint.setText(hint);
        tvErrorHint.setVisibility(View.VISIBLE);
    }
    /**
     * A registration result closes this screen as well.
     */
    public void onEventMainThread(RegisterEvent event) {
        finish();
    }

    public void onEventMainThread(ChangePwdEvent event) {
    }

    public void onEventMainThread(LoginEvent event) {
        StatusDialogUtils.dismiss();
        etPassword.setText("");
        // A null user means the login failed: with a network the server's message is shown inline,
        // without one a toast appears; the password field is cleared in both outcomes.
        if (event.user == null) {
            if(isNetworkAvailable()) {
                showError(event.result.getMessage());
            }else {
                ToastUtils.showToastResource(AccountLoginActivity.this, R.string.hint_net_not_connection);
            }
        } else {
            ToastUtils.showToastResource(AccountLoginActivity.this, R.string.hint_login_success);
            finish();
        }
    }


}
