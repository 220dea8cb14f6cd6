/*
 * Looks up SelectCarFragment's views through a Finder and wires the phone icon, then unbind
 * reverses it. The constructor fills four view fields and routes the icon's clicks to
 * target.onClick. unbind clears those fields, detaches the listener and drops target, so a second
 * unbind throws.
 */
package com.renbetro.mall.main.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.renbetro.mall.R;
import com.renbetro.mall.main.widget.DropDownMenu;

public class SelectCarFragment_ViewBinding<T extends SelectCarFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the click listener that the constructor set.
   */
  private View viewPhone;

  public SelectCarFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.menu = finder.findRequiredViewAsType(source, R.id.menu_search, "field 'menu'", DropDownMenu.class);
    target.etInput = finder.findRequiredViewAsType(source, R.id.et_search_input, "field 'etInput'", EditText.class);
    // findRequiredView is used without a type check because viewStatusBar is declared as a plain
    // View.
    target.viewStatusBar = finder.findRequiredView(source, R.id.inc_home_status_bar, "field 'viewStatusBar'");
    target.llSearchResult = finder.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_search_result_phone_dark, "method 'onClick'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.menu = null;
    target.etInput = null;
    target.viewStatusBar = null;
    target.llSearchResult = null;

    viewPhone.setOnClickListener(null);
    viewPhone = null;

    // target is cleared last, after the fields it points to have been nulled.
    this.target = null;
  }
}
