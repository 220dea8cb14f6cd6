/*
 * Builds the ButterKnife binding for VerifyResultActivity, using the given source when it is a
 * View and otherwise the activity window's decor view as the root for all view lookups.
 */
package com.renbetro.mall.mine.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VerifyResultActivity_ViewBinder implements ViewBinder<VerifyResultActivity> {
  @Override public Unbinder bind(Finder finder, VerifyResultActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, VerifyResultActivity target, Object source) {
    return new VerifyResultActivity_ViewBinding(target,
        source instanceof View ? (View) source : target.getWindow().getDecorView());
  }
}
