/*
 * Shows the outcome of one of three account checks: ID card, liveness, or phone binding. Callers
 * launch it through start with a type code, which onCreate reads back from the intent and uses to
 * pick the title, label, icon, headline and button. For the ID-card and liveness types, success or
 * failure comes from the current user's certificate flags held by the injected LoginController,
 * while the phone type always shows success. Tapping the button either reopens the matching
 * verification screen or just closes this one.
 */
package com.renbetro.mall.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.router.Router;

import javax.inject.Inject;

/**
 * 认证结果
 *
 */

public class VerifyResultActivity extends TaoqiActivity {


    @BindView(R.id.tv_verify_result_title)
    TextView tvTitle;     //认证结果的标题
    @BindView(R.id.tv_verify_result_hint)
    TextView tvHint;     //认证成功或者失败的提示
    @BindView(R.id.tv_verify_result_label)
    TextView tvLabel;     //认证成功或者失败时的第一行

    @BindView(R.id.btn_verify_result_retry)
    Button btnRetry;   //重试或返回

    @BindView(R.id.iv_verify_result_logo)
    ImageView ivLogo;

    @Inject
    LoginController loginController;


    // 0: 身份证认证, 1: 活体认证, 2: 手机绑定
    private int verifyType;

    /**
     * Type codes are 0 for ID card, 1 for liveness and 2 for phone binding; the value goes under
     * the "type" extra that applyVerifyType reads.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, VerifyResultActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so loginController is already set when the rest of
        // creation and applyVerifyType read the current user.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_result);

        // Runs after the layout is set because it writes text, images and visibility into the view
        // fields.
        applyVerifyType();
    }

    public void onEvent(Object object) {

    }

    @OnClick({R.id.btn_verify_result_retry})
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.btn_verify_result_retry:
                handleRetry();
                break;

            default:
                break;
        }
    }

    /**
     * 根据当前的认证类型修改标题
     */
    private void applyVerifyType() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to 0, so the ID-card result is shown; a code outside 0 to
            // 2 matches no branch and leaves the views as inflated.
            verifyType = intent.getIntExtra("type", 0);
            if (verifyType == 0) {
                showIdCardResult();
                if (titleBar != null) {
                    titleBar.setTitleRes(R.string.title_user_idcard);
                }
                tvLabel.setText(R.string.label_idcard_label);
            } else if (1 == verifyType) {
                showHumanResult();
                if (titleBar != null) {
                    titleBar.setTitleRes(R.string.title_human);
                }
                tvLabel.setText(R.string.label_human_label);
            } else if (2 == verifyType) {
                showPhoneResult();
                if (titleBar != null) {
                    titleBar.setTitleRes(R.string.title_verify_phone);
                }
                tvLabel.setText(R.string.label_phone_label);
            }
        }
    }

    private void showIdCardResult() {
        // Only a flag equal to 1 counts as verified; any other value, such as 0, takes the failure
        // branch.
        if (1 == loginController.getCurrentUser().getCertificateIdCard()) {
            tvHint.setVisibility(View.GONE);
            btnRetry.setVisibility(View.VISIBLE);
            btnRetry.setText(R.string.btn_back);

            ivLogo.setImageResource(R.mipmap.image_yes);
            tvTitle.setText(R.string.label_verify_idcard_success);
        } else {
            // On failure the button text is not set, so it keeps whatever the layout gives it,
            // while the hint tells the user to retry.
            tvHint.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.VISIBLE);

            ivLogo.setImageResource(R.mipmap.image_sorry);
            tvTitle.setText(R.string.label_fail_verify_idcard);
            tvHint.setText(R.string.label_please_retry_verify_idcard);
        }
    }

    private void showHumanResult() {
        if (1 == loginController.getCurrentUser().getCertificateHuman()) {
            tvHint.setVisibility(View.GONE);
            btnRetry.setVisibility(View.VISIBLE);
            btnRetry.setText(R.string.btn_back);

            ivLogo.setImageResource(R.mipmap.image_yes);
            tvTitle.setText(R.string.label_verify_human_success);
        } else {
            tvHint.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.VISIBLE);

            ivLogo.setImageResource(R.mipmap.image_sorry);
            tvTitle.setText(R.string.label_fail_verify_human);
            tvHint.setText(R.string.label_please_retry_verify_human);
        }
    }

    private void showPhoneResult() {
        // No user flag is checked here: the phone result is always shown as a successful binding.
        tvHint.setVisibility(View.GONE);
        btnRetry.setVisibility(View.VISIBLE);
        btnRetry.setText(R.string.btn_back);

        ivLogo.setImageResource(R.mipmap.image_yes);
        tvTitle.setText(R.string.label_phone_bind_success);
    }

    /**
     * 认证成功或者失败对点击事件做不同的处理
     * 失败： 跳转到对应的认证界面
     * 成功：关闭当前界面
     */
    private void handleRetry() {
        // Type 2 matches neither branch and simply falls through to finish.
        if (verifyType == 0) {
            retryIdCardVerify();
        } else if (1 == verifyType) {
            retryHumanVerify();
        }
        // Runs for every type, so after a verification screen is opened on failure this result
        // screen is closed rather than left beneath it.
        finish();
    }

    /**
     * 身份证认证：成功则关闭，失败则重新认证
     */
    private void retryIdCardVerify() {
        if (1 == loginController.getCurrentUser().getCertificateIdCard()) {
            finish();
        } else {
            // Sends the user to IdentifyUserActivity to redo the ID-card check.
            Router.open(this, IdentifyUserActivity.class);
        }
    }

    /**
     * 活体认证：成功则关闭，失败则重新认证
     */
    private void retryHumanVerify() {
        if (1 == loginController.getCurrentUser().getCertificateHuman()) {
            finish();
        } else {
            // Sends the user to VerifyUserActivity to redo the liveness check.
            Router.open(this, VerifyUserActivity.class);
        }
    }
}
