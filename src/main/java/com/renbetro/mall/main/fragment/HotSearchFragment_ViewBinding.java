/*
 * ButterKnife binder for HotSearchFragment. The constructor finds the tag layout and the label in
 * the source view and stores them on the fragment. unbind nulls both fields and the target, and
 * throws if it is called a second time.
 */
package com.renbetro.mall.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.main.widget.FlowTagLayout;

public class HotSearchFragment_ViewBinding implements Unbinder {
    private HotSearchFragment target;

    @UiThread
    public HotSearchFragment_ViewBinding(HotSearchFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the given field description when the id is missing or
        // the view has another type.
        target.flwHotSearch = Utils.findRequiredViewAsType(source, R.id.flw_hot_search, "field 'flwHotSearch'", FlowTagLayout.class);
        target.tvHotLabel = Utils.findRequiredViewAsType(source, R.id.tv_hot_search_label, "field 'tvHotLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotSearchFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.flwHotSearch = null;
        target.tvHotLabel = null;
    }
}
