/*
 * Gives Butterknife a binder for ModifyPasswordActivity: bind passes its arguments to
 * createBinding, which returns a new ModifyPasswordActivity_ViewBinding as the Unbinder.
 */
package com.renbetro.mall.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyPasswordActivity_ViewBinder implements ViewBinder<ModifyPasswordActivity> {
    @Override
    public Unbinder bind(Finder finder, ModifyPasswordActivity target, Object source) {
        return createBinding(finder, target, source);
    }

    public Unbinder createBinding(Finder finder, ModifyPasswordActivity target, Object source) {
        return new ModifyPasswordActivity_ViewBinding<ModifyPasswordActivity>(target, finder, source);
    }
}
