/*
 * Looks up ForgetPasswordActivity's six views from the root view and routes clicks on the code
 * link and the complete button to the activity's onClick through debouncing listeners. The two
 * clicked views are kept so unbind can remove their listeners. unbind then nulls the fields and
 * target, and calling it again throws IllegalStateException.
 */
package com.renbetro.mall.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View viewCode;

  private View viewComplete;

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_password_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_forget_password_code, "field 'etCode'", EditText.class);
    // A single required lookup feeds both the tvCode field and its click handler; it throws if the
    // id is missing, and the cast throws if the view isn't a TextView.
    view = Utils.findRequiredView(source, R.id.tv_forget_password_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_forget_password_code, "field 'tvCode'", TextView.class);
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_edit_password_input, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_password_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_forget_password_complete, "field 'btnComplete'", Button.class);
    viewComplete = view;
    // Debouncing drops rapid repeat taps, so one tap produces one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_forget_password_hint, "field 'tvErrorHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPassword = null;
    target.btnComplete = null;
    target.tvErrorHint = null;

    // Detaching the listeners releases the anonymous listeners' hold on the activity.
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;

    this.target = null;
  }
}
