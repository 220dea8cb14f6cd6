/*
 * Gives Butterknife a binder for LoginActivity: bind passes the finder, activity and source to
 * createBinding, which returns a new LoginActivity_ViewBinding as the Unbinder.
 */
package com.renbetro.mall.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
    @Override
    public Unbinder bind(Finder finder, LoginActivity target, Object source) {
        return createBinding(finder, target, source);
    }

    public Unbinder createBinding(Finder finder, LoginActivity target, Object source) {
        return new LoginActivity_ViewBinding<LoginActivity>(target, finder, source);
    }
}
