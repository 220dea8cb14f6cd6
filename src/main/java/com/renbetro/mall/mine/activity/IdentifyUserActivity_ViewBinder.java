/*
 * Creates the view binding for an IdentifyUserActivity from the target, finder and source, and
 * returns it as the Unbinder that later clears it.
 */
package com.renbetro.mall.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdentifyUserActivity_ViewBinder implements ViewBinder<IdentifyUserActivity> {
  @Override
  public Unbinder bind(Finder finder, IdentifyUserActivity target, Object source) {
    return new IdentifyUserActivity_ViewBinding<>(target, finder, source);
  }
}
