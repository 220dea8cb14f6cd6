/*
 * Implements ButterKnife's ViewBinder for FriendsHelpFragment: bind returns a new
 * FriendsHelpFragment_ViewBinding for the target, finder and source, and bindFragment passes its
 * arguments to bind.
 */
package com.renbetro.mall.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendsHelpFragment_ViewBinder implements ViewBinder<FriendsHelpFragment> {
  @Override
  public Unbinder bind(Finder finder, FriendsHelpFragment target, Object source) {
    return new FriendsHelpFragment_ViewBinding<>(target, finder, source);
  }

  public Unbinder bindFragment(Finder finder, FriendsHelpFragment target, Object source) {
    return bind(finder, target, source);
  }
}
