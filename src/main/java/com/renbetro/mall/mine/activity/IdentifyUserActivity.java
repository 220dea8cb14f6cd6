/*
 * Collects a name and an ID number and enables the submit button only while both fields hold text.
 * The ID is checked with AppUtils.isValidIdCard before MineController is asked to verify the user.
 * The reply arrives as a UserIdentifyEvent: a non-200 status shows its message in the hint view,
 * while 200 copies the certified ID onto the stored user through LoginController, opens
 * VerifyResultActivity and closes this screen. A status dialog covers the time between submit and
 * reply.
 */
package com.renbetro.mall.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.mine.MineController;
import com.renbetro.mall.mine.event.UserIdentifyEvent;

import javax.inject.Inject;

/**
 * @Description :身份认证
 */
public class IdentifyUserActivity extends TaoqiActivity implements TextWatcher {

    @Inject
    LoginController loginController;
    @Inject
    MineController mineController;

    @BindView(R.id.et_identify_user_name)
    EditText etName;
    @BindView(R.id.et_identify_user_num)
    EditText etNum;
    @BindView(R.id.btn_identify_user)
    Button btnSure;
    @BindView(R.id.tv_identify_user_hint)
    TextView tvErrorHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the controller fields and the fields
        // TaoqiActivity declares are already set when the base class's onCreate runs.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_user);

        if (titleBar != null) {
            titleBar.setTitle(R.string.title_user_idcard);
        }

        // Dereferences etName and etNum, so it must come after setContentView, once the views are
        // bound.
        registerTextWatchers();
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit to either field, because the activity watches both; clearing one
        // field disables the button again.
        boolean enable = StringUtils.isNotEmpty(etName.getText()
                .toString())
                && StringUtils.isNotEmpty(etNum.getText()
                .toString());
        btnSure.setEnabled(enable);
    }

    private void registerTextWatchers() {
        etName.addTextChangedListener(this);
        etNum.addTextChangedListener(this);
    }

    @OnClick(R.id.btn_identify_user)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_identify_user:
                submitIdentify();
                break;
            default:
                break;
        }
    }

    private void submitIdentify() {
        String name = etName.getText().toString().trim();
        String id = etNum.getText().toString().trim();

        // Only the ID is validated here and the name is sent as trimmed. An invalid ID shows the
        // hint and sends no request, so no dialog is left open.
        if (!AppUtils.isValidIdCard(id)) {
            showErrorHint(getString(R.string.hint_please_input_correct_idcard));
        } else {
            StatusDialogUtils.show(this);
            mineController.identifyUser(name, id);
        }
    }

    /**
     * Once shown, the hint stays visible; nothing in this class hides it again.
     */
    private void showErrorHint(String message) {
        tvErrorHint.setText(message);
        tvErrorHint.setVisibility(View.VISIBLE);
    }

    public void onEventMainThread(UserIdentifyEvent event) {
        StatusDialogUtils.dismiss();
        // Any code other than 200 shows the event's message and keeps the screen open, so the user
        // can edit and submit again.
        if (200 != event.result.getStatusCode()) {
            showErrorHint(event.result.getMessage());
        } else {
            UserDO user = loginController.getUser();
            // Only the certificate ID is copied from the event onto the user held by
            // LoginController, and that user is then saved.
            user.setCertificateIdCard(event.user.getCertificateIdCard());
            loginController.saveUser(user);

            VerifyResultActivity.start(IdentifyUserActivity.this, 0);
            finish();
        }
    }
}
