/*
 * Delegates bind to bindActivity, which returns a new ImageBrowserActivity_ViewBinding built from
 * the target, finder and source as the Unbinder.
 */
package com.renbetro.mall.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageBrowserActivity_ViewBinder implements ViewBinder<ImageBrowserActivity> {
  @Override
  public Unbinder bind(Finder finder, ImageBrowserActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, ImageBrowserActivity target, Object source) {
    return new ImageBrowserActivity_ViewBinding<ImageBrowserActivity>(target, finder, source);
  }
}
