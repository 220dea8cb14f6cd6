/*
 * ButterKnife ViewBinder for SearchResultFragment: bind creates a SearchResultFragment_ViewBinding
 * for the target and returns it as the Unbinder.
 */
package com.renbetro.mall.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchResultFragment_ViewBinder implements ViewBinder<SearchResultFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchResultFragment target, Object source) {
    return new SearchResultFragment_ViewBinding<>(target, finder, source);
  }
}
