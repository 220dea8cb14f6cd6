/*
 * Connects LoginActivity's views and handlers: the constructor finds each required view by id,
 * fills the activity's fields, and attaches click listeners plus one checked-change listener that
 * call the matching activity methods. Each view that gets a listener is kept in a viewSource field
 * so unbind can detach it. unbind clears the activity's view fields and may run only once.
 */
package com.renbetro.mall.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * viewSource through viewSource5 hold the views whose listeners unbind must remove.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has the wrong type, naming the field
    // in the message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etCode'", EditText.class);
    // A single lookup serves both the field and the click handler, and the description string
    // names both for error messages.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLoginClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewSource = view;
    // The debouncing listener collapses rapid repeated taps into one onLoginClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_login_hint, "field 'tvErrorHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_code, "field 'tvCode' and method 'onObtainCodeClick'");
    target.tvCode = Utils.castView(view, R.id.tv_login_code, "field 'tvCode'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onObtainCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_register_request, "field 'cbRequest' and method 'onCheck'");
    target.cbRequest = Utils.castView(view, R.id.cb_register_request, "field 'cbRequest'", CheckBox.class);
    viewSource2 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheck(p0, p1);
      }
    });
    // The cancel view and the two agreement links are bound only for clicks and have no activity
    // field.
    view = Utils.findRequiredView(source, R.id.iv_login_cancel, "method 'onCancelLoginClick'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_request_user, "method 'userAgreement'");
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_request_secret, "method 'secretAgreement'");
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.secretAgreement();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.btnLogin = null;
    target.tvErrorHint = null;
    target.tvCode = null;
    target.cbRequest = null;

    // Listeners are detached through the stored views, since the activity's fields were already
    // cleared above.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    ((CompoundButton) viewSource2).setOnCheckedChangeListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
  }
}
