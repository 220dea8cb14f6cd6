/*
 * ButterKnife entry point for CarAddActivity: bind casts the target and passes it, along with the
 * finder and source, to bindActivity, which returns a CarAddActivity_ViewBinding as the Unbinder.
 */
package com.renbetro.mall.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarAddActivity_ViewBinder implements ViewBinder {
    @Override public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder,(CarAddActivity)target,source);
    }
    
    public  Unbinder bindActivity(Finder finder, CarAddActivity target, Object source) {
        return new CarAddActivity_ViewBinding<>(target,finder,source);
    }
}
