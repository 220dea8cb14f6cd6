/*
 * Delegates bind to bindActivity, which returns a new GuideActivity_ViewBinding built from the
 * target, finder and source as the Unbinder.
 */
package com.renbetro.mall.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideActivity_ViewBinder implements ViewBinder<GuideActivity> {
  @Override
  public Unbinder bind(Finder finder, GuideActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, GuideActivity target, Object source) {
    return new GuideActivity_ViewBinding<GuideActivity>(target, finder, source);
  }
}
