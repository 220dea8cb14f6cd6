/*
 * Creates the AboutUsActivity_ViewBinding that binds an AboutUsActivity's views and returns it as
 * the Unbinder that later releases them.
 */
package com.renbetro.mall.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUsActivity_ViewBinder implements ViewBinder<AboutUsActivity> {
  @Override public Unbinder bind(Finder finder, AboutUsActivity target, Object source) {
    return new AboutUsActivity_ViewBinding<>(target, finder, source);
  }
}
