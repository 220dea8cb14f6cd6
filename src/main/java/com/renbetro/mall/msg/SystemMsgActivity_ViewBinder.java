/*
 * Hands ButterKnife the binder for SystemMsgActivity: bind passes target, finder and source to a
 * new SystemMsgActivity_ViewBinding, which it returns as the Unbinder.
 */
package com.renbetro.mall.msg;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SystemMsgActivity_ViewBinder implements ViewBinder<SystemMsgActivity> {
  @Override
  public Unbinder bind(Finder finder, SystemMsgActivity target, Object source) {
    return new SystemMsgActivity_ViewBinding<>(target, finder, source);
  }
}
