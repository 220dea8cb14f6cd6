/*
 * Hands view binding for a SelectResultFragment to SelectResultFragment_ViewBinding and returns
 * that object as the Unbinder that later clears the bound view.
 */
package com.renbetro.mall.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectResultFragment_ViewBinder implements ViewBinder<SelectResultFragment> {
  @Override public Unbinder bind(Finder finder, SelectResultFragment target, Object source) {
    return new SelectResultFragment_ViewBinding<>(target, finder, source);
  }
}
