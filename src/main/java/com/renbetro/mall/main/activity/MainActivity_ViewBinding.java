/*
 * Looks up MainActivity's four tab TextViews and its message badge inside a source view, stores
 * them on the activity, and sends clicks on every tab to the activity's onTabClick. The
 * constructor does all binding in one pass and is marked for the UI thread. unbind must be called
 * once afterwards: it nulls the activity's view fields, removes the tab listeners, and drops the
 * reference to the activity.
 */
package com.renbetro.mall.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each tab view is also kept here so unbind can remove its click listener after the activity's
   * fields have already been nulled.
   */
  private View viewTabHome;

  private View viewTabCar;

  private View viewTabMsg;

  private View viewTabMine;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source. The description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_main_tab_home, "field 'tvTabHome' and method 'onTabClick'");
    target.tvTabHome = Utils.castView(view, R.id.tv_main_tab_home, "field 'tvTabHome'", TextView.class);
    viewTabHome = view;
    // The debouncing listener ignores further clicks until the current one has been posted, so a
    // rapid double tap calls onTabClick only once. All four tabs share onTabClick and tell
    // themselves apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_tab_car, "field 'tvTabCar' and method 'onTabClick'");
    target.tvTabCar = Utils.castView(view, R.id.tv_main_tab_car, "field 'tvTabCar'", TextView.class);
    viewTabCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_tab_msg, "field 'tvTabMsg' and method 'onTabClick'");
    target.tvTabMsg = Utils.castView(view, R.id.tv_main_tab_msg, "field 'tvTabMsg'", TextView.class);
    viewTabMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_tab_mine, "field 'tvTabMine' and method 'onTabClick'");
    target.tvTabMine = Utils.castView(view, R.id.tv_main_tab_mine, "field 'tvTabMine'", TextView.class);
    viewTabMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // The badge is bound as a field only and gets no click listener, so unbind merely nulls it.
    target.tvMsgBadge = Utils.findRequiredViewAsType(source, R.id.tv_main_msg_badge, "field 'tvMsgBadge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws here, before touching views that were
    // released by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.tvTabHome = null;
    target.tvTabCar = null;
    target.tvTabMsg = null;
    target.tvTabMine = null;
    target.tvMsgBadge = null;

    // Setting the listener to null lets the views stop referencing the anonymous listeners, which
    // in turn capture the activity.
    viewTabHome.setOnClickListener(null);
    viewTabHome = null;
    viewTabCar.setOnClickListener(null);
    viewTabCar = null;
    viewTabMsg.setOnClickListener(null);
    viewTabMsg = null;
    viewTabMine.setOnClickListener(null);
    viewTabMine = null;
  }
}
