/*
 * Binds RegisterSuccessActivity's views from a root View and wires its two buttons; unbind undoes
 * all of it. The constructor fills tvTitle and relContainer and attaches click listeners that
 * forward to target.onClick. It keeps the two button views so that unbind can detach those
 * listeners and drop every reference.
 */
package com.renbetro.mall.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
  private RegisterSuccessActivity target;

  /**
   * Kept only so unbind can remove the listener set on the cancel view; viewKnow plays the same
   * role for the other button.
   */
  private View viewCancel;

  private View viewKnow;

  @UiThread
  public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from source or the view has another type,
    // so a layout change shows up here rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_register_success_title, "field 'tvTitle'", TextView.class);
    target.relContainer = Utils.findRequiredViewAsType(source, R.id.rel_register_success, "field 'relContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_register_success_cancel, "method 'onClick'");
    viewCancel = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_success_know, "method 'onClick'");
    viewKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSuccessActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.relContainer = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewKnow.setOnClickListener(null);
    viewKnow = null;
  }
}
