/*
 * Builds view bindings for a MsgFragment: bind forwards its finder, target and source to
 * createBinding, whose new MsgFragment_ViewBinding comes back as the Unbinder.
 */
package com.renbetro.mall.msg;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MsgFragment_ViewBinder implements ViewBinder<MsgFragment> {
  @Override
  public Unbinder bind(Finder finder, MsgFragment target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, MsgFragment target, Object source) {
    return new MsgFragment_ViewBinding<>(target, finder, source);
  }
}
