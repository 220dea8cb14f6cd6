/*
 * Attaches debounced click listeners to the Alipay, QQ and WeChat views of a PlatformLoginFragment
 * layout. All three route to the fragment's onClick, which tells them apart by view id. The views
 * are held here so unbind() can remove the listeners; the fragment receives no view fields from
 * this binding.
 */
package com.renbetro.mall.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class PlatformLoginFragment_ViewBinding implements Unbinder {
  private PlatformLoginFragment target;

  private View viewAlipay;

  private View viewQQ;

  private View viewWechat;

  @UiThread
  public PlatformLoginFragment_ViewBinding(final PlatformLoginFragment target, View source) {
    this.target = target;

    View view;
    // Passing v through lets onClick switch on v.getId(). A layout lacking any of the three ids
    // fails the required lookup when binding.
    view = Utils.findRequiredView(source, R.id.tv_login_platform_alipay, "method 'onClick'");
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_platform_QQ, "method 'onClick'");
    viewQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_platform_Wechat, "method 'onClick'");
    viewWechat = view;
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
    // A second unbind() throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewQQ.setOnClickListener(null);
    viewQQ = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
  }
}
