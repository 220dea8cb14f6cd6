/*
 * Binds the search result screen's drop-down menu and text input into the activity's fields, and
 * sends clicks on the cancel view and the dark phone icon to the activity's onClick. The
 * constructor does all lookups and listener wiring. unbind reverses that work and may run only
 * once per binding.
 */
package com.renbetro.mall.main.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.main.widget.DropDownMenu;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Kept only so unbind can detach the listener set on it.
   */
  private View cancelView;

  private View phoneView;

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu_search, "field 'menu'", DropDownMenu.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onClick'");
    cancelView = view;
    // The debouncing listener ignores a click that arrives right after another, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_result_phone_dark, "method 'onClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind fails here because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.menu = null;
    target.etInput = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;

    this.target = null;
  }
}
