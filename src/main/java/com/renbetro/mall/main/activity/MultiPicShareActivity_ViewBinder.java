/*
 * Provides ButterKnife's ViewBinder for MultiPicShareActivity: bind constructs a
 * MultiPicShareActivity_ViewBinding from target, finder and source, while bindActivity just calls
 * bind with the same arguments.
 */
package com.renbetro.mall.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MultiPicShareActivity_ViewBinder implements ViewBinder<MultiPicShareActivity> {
  @Override
  public Unbinder bind(Finder finder, MultiPicShareActivity target, Object source) {
    return new MultiPicShareActivity_ViewBinding<>(target, finder, source);
  }

  public Unbinder bindActivity(Finder finder, MultiPicShareActivity target, Object source) {
    return bind(finder, target, source);
  }
}
