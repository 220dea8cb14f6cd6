package com.tortebex.framework.ui.widgets.pulltorefreshview;

import android.view.View;

/**
 * Implemented by the inner adapter views, so the outer layout can set their empty view without
 * going back through its own setEmptyView.
 */
public interface EmptyViewMethodAccessor {
    void setEmptyViewInternal(View emptyView);
}
