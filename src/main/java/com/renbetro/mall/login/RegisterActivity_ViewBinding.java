/*
 * Looks up the register screen's views in a source view, stores them in the RegisterActivity's
 * fields, and routes clicks on the obtain-code text and the register button to the activity's
 * onClick. The constructor does all of the binding at once, and unbind undoes it. Unbind nulls
 * every field, detaches both click listeners and clears the target, so a second unbind fails.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; viewRegister serves the same
   * purpose for the button.
   */
  private View viewObtainCode;

  private View viewRegister;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or has the
    // wrong type, so layout mismatches show up at bind time.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_obtain_code, "field 'tvObtainCode' and method 'onClick'");
    target.tvObtainCode = Utils.castView(view, R.id.tv_register_obtain_code, "field 'tvObtainCode'", TextView.class);
    viewObtainCode = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so onClick sees one
    // click per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_edit_password_input, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvRequest = Utils.findRequiredViewAsType(source, R.id.tv_register_request, "field 'tvRequest'", TextView.class);
    target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_register_hint, "field 'tvErrorHint'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etCode = null;
    target.tvObtainCode = null;
    target.etPassword = null;
    target.btnRegister = null;
    target.tvRequest = null;
    target.tvErrorHint = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    viewObtainCode.setOnClickListener(null);
    viewObtainCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;

    this.target = null;
  }
}
