/*
 * Creates the view binding for a MyAttentionCarActivity and returns it as the Unbinder that later
 * clears it.
 */
package com.renbetro.mall.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAttentionCarActivity_ViewBinder implements ViewBinder<MyAttentionCarActivity> {
  @Override
  public Unbinder bind(Finder finder, MyAttentionCarActivity target, Object source) {
    return new MyAttentionCarActivity_ViewBinding<>(target, finder, source);
  }
}
