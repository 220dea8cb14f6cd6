package com.tortebex.framework.ui.widgets.pulltorefreshview;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Header or footer of a pull-to-refresh layout; it shows the state of the pull.
 */
public abstract class LoadingLayout extends FrameLayout {

    public LoadingLayout(Context context) {
        super(context);
    }

    /** Pulled, but not far enough to refresh on release. */
    public abstract void pullToRefresh();

    /** Pulled far enough: releasing starts a refresh. */
    public abstract void releaseToRefresh();

    public abstract void refreshing();

    /** Back to the idle state. */
    public abstract void reset();

    public abstract void setPullLabel(String pullLabel);

    public abstract void setReleaseLabel(String releaseLabel);

    public abstract void setRefreshingLabel(String refreshingLabel);

    public abstract void setTextColor(int color);
}
