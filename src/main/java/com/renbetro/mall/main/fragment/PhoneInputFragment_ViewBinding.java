package com.renbetro.mall.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.renbetro.mall.R;

/**
 * Binds the three views of PhoneInputFragment and wires the button click. unbind clears them.
 */
public class PhoneInputFragment_ViewBinding<T extends PhoneInputFragment> implements Unbinder {
  protected T target;

  private View clickView;

  public PhoneInputFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A missing or wrongly typed view throws here, with the quoted field name in the message.
    target.etInput = finder.findRequiredViewAsType(source, R.id.et_phone_input, "field 'etInput'", EditText.class);
    View view = finder.findRequiredView(source, R.id.btn_phone_input, "field 'btnInput' and method 'onClick'");
    target.btnInput = finder.castView(view, R.id.btn_phone_input, "field 'btnInput'", Button.class);
    // Held separately so unbind can remove the listener.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvErrorHint = finder.findRequiredViewAsType(source, R.id.tv_phone_input_hint, "field 'tvErrorHint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInput = null;
    target.btnInput = null;
    target.tvErrorHint = null;

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
