/*
 * Counts down a fixed 60 seconds at a caller-chosen interval. While running it disables the target
 * TextView and shows the remaining whole seconds; at the end it re-enables the view with a finish
 * label.
 */
package com.renbetro.mall.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * 手机验证码发送倒计时
 */
public class VerifyCodeCountDownTimer extends CountDownTimer{
    private TextView textView;
    private String finishText;
    private boolean finished;

    public VerifyCodeCountDownTimer(long intervalMillis, TextView targetView) {
        super(60 * 1000, intervalMillis);

        this.textView = targetView;
        if(this.textView == null) {
            throw new IllegalStateException("Target view can not be null!");
        }
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public VerifyCodeCountDownTimer setFinishText(String text){
        finishText = text;

        return this;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void onFinish() {
        this.finished = true;

        textView.setClickable(true);
        textView.setEnabled(true);
        // A null or empty finishText falls back to the built-in label.
        textView.setText(TextUtils.isEmpty(finishText)? "重发验证码" : finishText);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.finished = false;

        textView.setClickable(false);
        textView.setEnabled(false);
        // Integer division floors the remainder, so 59400 ms shows "59s".
        textView.setText(millisUntilFinished / 1000 + "s");
    }
}
