package com.renbetro.mall.mine.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.renbetro.mall.R;

public class ProvinceSelectFragment_ViewBinding<T extends ProvinceSelectFragment> implements Unbinder {
  protected T target;

  private View cancelView;

  public ProvinceSelectFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The cancel view is both a field and the click target, so it is looked up once and then cast.
    view = finder.findRequiredView(source, R.id.tv_province_select_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_province_select_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls the no-argument onClick; the clicked view is not passed on.
        target.onClick();
      }
    });
    target.grdProvince = finder.findRequiredViewAsType(source, R.id.grd_province_select, "field 'grdProvince'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancel = null;
    target.grdProvince = null;

    // Removing the listener drops its reference to the target.
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
