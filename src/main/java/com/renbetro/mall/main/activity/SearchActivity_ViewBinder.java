/*
 * Delegates bind to bindActivity, which returns a new SearchActivity_ViewBinding built from the
 * target, finder and source as the Unbinder.
 */
package com.renbetro.mall.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchActivity_ViewBinder implements ViewBinder<SearchActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, SearchActivity target, Object source) {
    return new SearchActivity_ViewBinding<SearchActivity>(target, finder, source);
  }
}
