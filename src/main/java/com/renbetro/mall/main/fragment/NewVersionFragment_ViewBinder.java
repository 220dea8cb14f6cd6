/*
 * Gives ButterKnife a binder for NewVersionFragment, which builds a NewVersionFragment_ViewBinding
 * from the finder, target and source it is given.
 */
package com.renbetro.mall.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewVersionFragment_ViewBinder
    implements ViewBinder<NewVersionFragment> {
  @Override
  public Unbinder bind(Finder finder, NewVersionFragment target, Object source) {
    return new NewVersionFragment_ViewBinding<>(target, finder, source);
  }
}
