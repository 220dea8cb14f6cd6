/*
 * Creates the view binding for a RedPacketActivity and returns it as the Unbinder that later
 * clears it.
 */
package com.renbetro.mall.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedPacketActivity_ViewBinder implements ViewBinder<RedPacketActivity> {
  @Override
  public Unbinder bind(Finder finder, RedPacketActivity target, Object source) {
    return new RedPacketActivity_ViewBinding<>(target, finder, source);
  }
}
