/*
 * Gives Butterknife a binder for RegisterActivity: bind passes its arguments to createBinding,
 * which returns a new RegisterActivity_ViewBinding as the Unbinder.
 */
package com.renbetro.mall.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterActivity_ViewBinder implements ViewBinder<RegisterActivity> {
    @Override
    public Unbinder bind(Finder finder, RegisterActivity target, Object source) {
        return createBinding(finder, target, source);
    }

    public Unbinder createBinding(Finder finder, RegisterActivity target, Object source) {
        return new RegisterActivity_ViewBinding<RegisterActivity>(target, finder, source);
    }
}
