package com.renbetro.mall.main.fragment;

import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.renbetro.mall.R;

public class CarStyleMenuFragment_ViewBinding<T extends CarStyleMenuFragment> implements Unbinder {
  protected T target;

  public CarStyleMenuFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // This lookup is required: a missing id or a non-GridView throws while binding.
    target.grdStyle = finder.findRequiredViewAsType(source, R.id.grd_unscroll, "field 'grdStyle'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.grdStyle = null;

    this.target = null;
  }
}
