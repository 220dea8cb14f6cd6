/*
 * Wires the phone-binding screen's views to a PhoneBindActivity. The constructor finds each view
 * in source, stores the typed ones on the activity's fields, and attaches debounced click
 * listeners that call the activity's three handlers. The three listener-bearing views are also
 * kept here so unbind() can detach them. unbind() may run only once; after it, the activity's view
 * fields and these references are null.
 */
package com.renbetro.mall.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class PhoneBindActivity_ViewBinding implements Unbinder {
  private PhoneBindActivity target;

  private View viewObtainCode;

  private View viewNext;

  private View viewCancel;

  @UiThread
  public PhoneBindActivity_ViewBinding(final PhoneBindActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted description if the id is absent from source, so a
    // layout missing any of these views fails at bind time rather than on first use.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_bind_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_phone_bind_code, "field 'etCode'", EditText.class);
    target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_phone_bind_hint, "field 'tvErrorHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_bind_obtain_code, "field 'tvObtainCode' and method 'onObtainVerifyCodeClick'");
    target.tvObtainCode = Utils.castView(view, R.id.tv_phone_bind_obtain_code, "field 'tvObtainCode'", TextView.class);
    viewObtainCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onObtainVerifyCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone_bind, "field 'btnNext' and method 'onPhoneBindClick'");
    target.btnNext = Utils.castView(view, R.id.btn_phone_bind, "field 'btnNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneBindClick();
      }
    });
    // The cancel view has no activity field; it is held only in viewCancel so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.iv_phone_bind_cancel, "method 'onPhoneBindCancelClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneBindCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before anything else makes a second unbind()
    // fail with IllegalStateException instead of clearing twice.
    PhoneBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvErrorHint = null;
    target.tvObtainCode = null;
    target.btnNext = null;

    viewObtainCode.setOnClickListener(null);
    viewObtainCode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
