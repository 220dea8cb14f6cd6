/*
 * Gives ButterKnife a binder for ActivityFragment, which builds an ActivityFragment_ViewBinding
 * from the finder, target and source it is given.
 */
package com.renbetro.mall.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityFragment_ViewBinder
    implements ViewBinder<ActivityFragment> {
  @Override
  public Unbinder bind(Finder finder, ActivityFragment target, Object source) {
    return new ActivityFragment_ViewBinding<>(target, finder, source);
  }
}
