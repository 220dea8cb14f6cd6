/*
 * Binds and releases AccountManagerActivity's list view: the one-argument constructor looks the
 * view up in the window's decor view, and unbind clears the field so the activity no longer holds
 * it.
 */
package com.renbetro.mall.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class AccountManagerActivity_ViewBinding implements Unbinder {
  private AccountManagerActivity target;

  @UiThread
  public AccountManagerActivity_ViewBinding(AccountManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagerActivity_ViewBinding(AccountManagerActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout has no view with this id or that view is
    // not a ListView.
    target.lvAccounts = Utils.findRequiredViewAsType(source, R.id.lv_account_manager, "field 'lvAccounts'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagerActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAccounts = null;
  }
}
