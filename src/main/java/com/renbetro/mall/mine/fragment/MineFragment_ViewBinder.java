package com.renbetro.mall.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MineFragment_ViewBinder implements ViewBinder<MineFragment> {
  /**
   * Creates the MineFragment binding; keep the returned Unbinder so the views can be cleared
   * later.
   */
  @Override
  public Unbinder bind(Finder finder, MineFragment target, Object source) {
    return new MineFragment_ViewBinding<>(target, finder, source);
  }
}
