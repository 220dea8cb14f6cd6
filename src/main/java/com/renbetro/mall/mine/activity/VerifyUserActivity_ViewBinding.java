package com.renbetro.mall.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.order.widget.OrderProgressView;

public class VerifyUserActivity_ViewBinding implements Unbinder {
  private VerifyUserActivity target;

  @UiThread
  public VerifyUserActivity_ViewBinding(VerifyUserActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this view or its type is not OrderProgressView; the message names
    // the field.
    target.vusStep = Utils.findRequiredViewAsType(source, R.id.vus_verify_user_step, "field 'vusStep'", OrderProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyUserActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vusStep = null;
  }
}
