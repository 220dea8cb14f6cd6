package com.renbetro.mall.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.renbetro.mall.R;

public class IdentifyUserActivity_ViewBinding<T extends IdentifyUserActivity> implements Unbinder {
  protected T target;

  private View btnSureView;

  public IdentifyUserActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id or the view has a different type.
    target.etName = finder.findRequiredViewAsType(source, R.id.et_identify_user_name, "field 'etName'", EditText.class);
    target.etNum = finder.findRequiredViewAsType(source, R.id.et_identify_user_num, "field 'etNum'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_identify_user, "field 'btnSure' and method 'onClick'");
    target.btnSure = finder.castView(view, R.id.btn_identify_user, "field 'btnSure'", Button.class);
    // The raw view is kept so unbind can detach the click listener from it.
    btnSureView = view;
    // The debouncing listener drops a repeat tap that arrives before its reset runs, which limits
    // double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvErrorHint = finder.findRequiredViewAsType(source, R.id.tv_identify_user_hint, "field 'tvErrorHint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etNum = null;
    target.btnSure = null;
    target.tvErrorHint = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;

    this.target = null;
  }
}
