package com.tortebex.framework.ui.widgets.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pull-to-refresh layout (the pull and header handling of {@link PullToRefreshBaseGoto}) that
 * also reports how far the header is pulled down.
 */
public abstract class PullToRefreshBase<T extends View> extends PullToRefreshBaseGoto<T> {
    private OnHeadScrollListener headScrollListener;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHeadScrollListener(OnHeadScrollListener listener) {
        headScrollListener = listener;
    }

    /**
     * Shows the refreshing header as if the user had pulled it.
     */
    public void setRefreshing() {
        setRefreshing(true);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (headScrollListener != null) {
            // The header shows at negative scroll, so the distance pulled down is -t.
            headScrollListener.onHeadScroll(Math.max(0, -t));
        }
    }

    public interface OnRefreshListener extends PullToRefreshBaseGoto.OnRefreshListener {
    }

    public interface OnHeadScrollListener {
        /** delta: pixels the header is pulled down, 0 when hidden. */
        void onHeadScroll(int delta);
    }
}
