/*
 * ButterKnife entry point for AccountManagerActivity: bind casts the target and passes it to
 * bindActivity, which returns a new AccountManagerActivity_ViewBinding as the Unbinder.
 */
package com.renbetro.mall.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountManagerActivity_ViewBinder implements ViewBinder {
    @Override public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder,(AccountManagerActivity)target,source);
    }
    
    public  Unbinder bindActivity(Finder finder, AccountManagerActivity target, Object source) {
        return new AccountManagerActivity_ViewBinding<>(target,finder,source);
    }
}
