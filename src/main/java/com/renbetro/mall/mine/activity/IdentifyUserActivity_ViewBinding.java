/*
 * Looks up the activity's views by id, assigns them to its fields and routes button clicks to its
 * onClick. unbind reverses all of this and may run only once.
 */
package com.renbetro.mall.mine.activity;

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

public class IdentifyUserActivity_ViewBinding implements Unbinder {
  private IdentifyUserActivity target;

  private View btnSureView;

  @UiThread
  public IdentifyUserActivity_ViewBinding(final IdentifyUserActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view or one of the wrong type throws, and the quoted
    // field name appears in the message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_identify_user_name, "field 'etName'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_identify_user_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_identify_user, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_identify_user, "field 'btnSure'", Button.class);
    // The button view is kept so that unbind can remove its click listener after the field has
    // been cleared.
    btnSureView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of clicks reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_identify_user_hint, "field 'tvErrorHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call fails the check above and
    // throws.
    this.target = null;

    target.etName = null;
    target.etNum = null;
    target.btnSure = null;
    target.tvErrorHint = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
