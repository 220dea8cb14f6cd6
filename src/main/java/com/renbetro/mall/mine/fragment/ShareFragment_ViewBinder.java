/*
 * Returns the Unbinder ButterKnife uses for a ShareFragment, handing the target, view finder and
 * source to ShareFragment_ViewBinding.
 */
package com.renbetro.mall.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareFragment_ViewBinder implements ViewBinder<ShareFragment> {
  @Override
  public Unbinder bind(Finder finder, ShareFragment target, Object source) {
    return new ShareFragment_ViewBinding<>(target, finder, source);
  }
}
