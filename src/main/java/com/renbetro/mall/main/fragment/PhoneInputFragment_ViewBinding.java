/*
 * Binds PhoneInputFragment's three view fields by id from source and forwards debounced button
 * clicks to target.onClick. unbind throws on a second call; otherwise it clears those fields and
 * the button's listener so the fragment no longer holds its views.
 */
package com.renbetro.mall.main.fragment;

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

public class PhoneInputFragment_ViewBinding implements Unbinder {
  private PhoneInputFragment target;

  private View clickView;

  @UiThread
  public PhoneInputFragment_ViewBinding(final PhoneInputFragment target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_phone_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_phone_input, "field 'btnInput' and method 'onClick'");
    target.btnInput = Utils.castView(view, R.id.btn_phone_input, "field 'btnInput'", Button.class);
    // Stored separately so that unbind can remove the listener after the btnInput field has been
    // cleared.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_phone_input_hint, "field 'tvErrorHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneInputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, through a local copy, so a repeat call fails at the
    // null check even if a later step throws.
    this.target = null;

    target.etInput = null;
    target.btnInput = null;
    target.tvErrorHint = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
