/*
 * Creates the VerifyPictureTakeActivity_ViewBinding for a VerifyPictureTakeActivity and returns it
 * as the Unbinder used to release those views later.
 */
package com.renbetro.mall.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VerifyPictureTakeActivity_ViewBinder implements ViewBinder<VerifyPictureTakeActivity> {
  @Override public Unbinder bind(Finder finder, VerifyPictureTakeActivity target, Object source) {
    return new VerifyPictureTakeActivity_ViewBinding<>(target, finder, source);
  }
}
