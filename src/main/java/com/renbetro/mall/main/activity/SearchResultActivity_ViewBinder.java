/*
 * Binds a SearchResultActivity by building a SearchResultActivity_ViewBinding from the activity
 * and its window's decor view; the finder and source arguments are not used.
 */
package com.renbetro.mall.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchResultActivity_ViewBinder implements ViewBinder<SearchResultActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchResultActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, SearchResultActivity target, Object source) {
    return new SearchResultActivity_ViewBinding(target, target.getWindow().getDecorView());
  }
}
