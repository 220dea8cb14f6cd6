package com.tortebex.framework.ui.widgets.pulltorefreshview;

import android.view.View;

/**
 * Scroll position changes of a scrolling view.
 */
public interface IScrollerListener {
    void onScrollChanged(View scrollView, int x, int y, int oldX, int oldY);
}
