/*
 * Connects the verify button in the fragment's layout to HumanVerifyFragment.onClick through a
 * debouncing listener that drops rapid repeat clicks. unbind detaches that listener and clears
 * both references.
 */
package com.renbetro.mall.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class HumanVerifyFragment_ViewBinding implements Unbinder {
  private HumanVerifyFragment target;

  private View verifyRightNowButton;

  @UiThread
  public HumanVerifyFragment_ViewBinding(final HumanVerifyFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the button, so the layout must always contain it.
    view = Utils.findRequiredView(source, R.id.btn_human_verify_right_now, "method 'onClick'");
    verifyRightNowButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    verifyRightNowButton.setOnClickListener(null);
    verifyRightNowButton = null;
  }
}
