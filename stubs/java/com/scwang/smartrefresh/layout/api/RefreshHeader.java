// Stand-in for SmartRefreshLayout 1.x (not served): a pull-to-refresh header, as the tree's
// RefreshHeaderWrapper implements it. The member names are those it declares.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** Set up with the layout's kernel. */
    void a(RefreshKernel kernel, int height, int extendHeight);

    void a(RefreshLayout layout, int height, int extendHeight);

    /** The refresh state changed. */
    void a(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    void a(float percent, int offset, int headerHeight);

    int a(RefreshLayout layout, boolean success);

    boolean a();

    void c(float percent, int offset, int headerHeight, int extendHeight);

    void d(float percent, int offset, int headerHeight, int extendHeight);
}
