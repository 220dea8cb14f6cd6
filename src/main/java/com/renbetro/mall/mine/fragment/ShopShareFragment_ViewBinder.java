/*
 * Hands ButterKnife the binder for ShopShareFragment: bind passes target, finder and source to a
 * new ShopShareFragment_ViewBinding, which it returns as the Unbinder.
 */
package com.renbetro.mall.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopShareFragment_ViewBinder implements ViewBinder<ShopShareFragment> {
  @Override
  public Unbinder bind(Finder finder, ShopShareFragment target, Object source) {
    return new ShopShareFragment_ViewBinding<>(target, finder, source);
  }
}
