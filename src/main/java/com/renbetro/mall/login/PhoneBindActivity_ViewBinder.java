/*
 * Gives Butterknife a binder for PhoneBindActivity: bind passes its arguments to createBinding,
 * which returns a new PhoneBindActivity_ViewBinding as the Unbinder.
 */
package com.renbetro.mall.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneBindActivity_ViewBinder implements ViewBinder<PhoneBindActivity> {
    @Override
    public Unbinder bind(Finder finder, PhoneBindActivity target, Object source) {
        return createBinding(finder, target, source);
    }

    public Unbinder createBinding(Finder finder, PhoneBindActivity target, Object source) {
        return new PhoneBindActivity_ViewBinding<PhoneBindActivity>(target, finder, source);
    }
}
