/*
 * Binds AccountLoginActivity's views from the given root view and attaches click listeners that
 * forward to the activity's onClick. The constructor fills six fields and keeps four clicked views
 * so that unbind can detach their listeners. unbind nulls everything, and a second unbind throws
 * IllegalStateException because target is already cleared.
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

public class AccountLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as cleared.
   */
  private AccountLoginActivity target;

  private View viewLogin;

  private View viewOtherAccount;

  private View viewForgetPassword;

  private View viewRegister;

  public AccountLoginActivity_ViewBinding(final AccountLoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id or the view has another type, and the
    // quoted description goes into the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_account_login_name, "field 'tvName'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_edit_password_input, "field 'etPassword'", EditText.class);
    // One lookup serves both the field and the click handler, so the raw view is cast for the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_account_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_account_login, "field 'btnLogin'", Button.class);
    viewLogin = view;
    // The debouncing listener drops rapid repeat taps, so one tap triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_login_other_account, "field 'tvOtherAccount' and method 'onClick'");
    target.tvOtherAccount = Utils.castView(view, R.id.tv_account_login_other_account, "field 'tvOtherAccount'", TextView.class);
    viewOtherAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_login_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_account_login_forget_password, "field 'tvForgetPassword'", TextView.class);
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_account_login_hint, "field 'tvErrorHint'", TextView.class);
    // The register link has no field, only a listener, so this view is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.tv_account_login_register, "method 'onClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvOtherAccount = null;
    target.tvForgetPassword = null;
    target.tvErrorHint = null;

    // Removing the listeners drops the anonymous listeners' reference to target.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewOtherAccount.setOnClickListener(null);
    viewOtherAccount = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;

    this.target = null;
  }
}
