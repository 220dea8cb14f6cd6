package com.renbetro.mall.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.renbetro.mall.R;

/**
 * Binds the add-car row's click to the fragment's no-argument onClick(); the row has no field on
 * the fragment.
 */
public class MineToAddCarFragment_ViewBinding<T extends MineToAddCarFragment> implements Unbinder {
  protected T target;

  private View viewAddCar;

  public MineToAddCarFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookup: a layout without this id fails the bind here.
    view = finder.findRequiredView(source, R.id.rel_mine_to_add_car, "method 'onClick'");
    viewAddCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Detaching the listener drops the view's reference to the fragment; a second unbind throws
    // above.
    viewAddCar.setOnClickListener(null);
    viewAddCar = null;

    this.target = null;
  }
}
