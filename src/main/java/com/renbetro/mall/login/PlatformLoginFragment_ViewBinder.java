/*
 * Gives Butterknife a binder for PlatformLoginFragment: bind passes its arguments to
 * createBinding, which builds a PlatformLoginFragment_ViewBinding over the source view.
 */
package com.renbetro.mall.login;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlatformLoginFragment_ViewBinder implements ViewBinder<PlatformLoginFragment> {
    @Override
    public Unbinder bind(Finder finder, PlatformLoginFragment target, Object source) {
        return createBinding(finder, target, source);
    }

    public Unbinder createBinding(Finder finder, PlatformLoginFragment target, Object source) {
        // The source is cast to View, so any other kind of source object throws
        // ClassCastException.
        return new PlatformLoginFragment_ViewBinding(target, (View) source);
    }
}
