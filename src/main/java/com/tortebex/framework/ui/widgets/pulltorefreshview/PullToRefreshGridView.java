/*
 * Grid version of the pull-to-refresh container, which builds an InternalGridView as its
 * refreshable view and leaves scrolling enabled during a refresh. The touchEnabled flag, set
 * through setListviewTouchEnable, decides whether the inner grid may intercept touches. Empty-view
 * calls on the grid are redirected to the outer container, while setEmptyViewInternal reaches
 * GridView's own implementation.
 */
package com.tortebex.framework.ui.widgets.pulltorefreshview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/**
 * A pull-to-refresh {@link GridView}.
 */
public class PullToRefreshGridView extends PullToRefreshAdapterViewBase {
    private boolean touchEnabled = true;

    public PullToRefreshGridView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Lets the grid keep scrolling while a refresh is running instead of consuming every
        // touch.
        setDisableScrollingWhileRefreshing(false);
    }

    @Override
    protected View createEmptyView(final Context mContext) {
        // Returns null, so no default empty view is created.
        return null;
    }

    @Override
    protected View createRefreshableView(final Context context, final AttributeSet attrs) {
        return createGridView(context, attrs);
    }

    protected final GridView createGridView(final Context context, final AttributeSet attrs) {
        final GridView gv = new InternalGridView(context, attrs);
        // Gives the grid the platform list id.
        gv.setId(android.R.id.list);
        return gv;
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        // Drawing exceptions are printed and that frame's drawing is skipped rather than thrown.
        try {
            super.dispatchDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        // The cast holds because createRefreshableView always builds an InternalGridView.
        return ((InternalGridView) getRefreshableView()).getContextMenuInfo();
    }

    public void setListviewTouchEnable(boolean touchEnable) {
        touchEnabled = touchEnable;
    }

    public class InternalGridView extends GridView implements EmptyViewMethodAccessor {
        private IScrollerListener scrollListener = null;

        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        public InternalGridView(final Context context, final AttributeSet attrs) {
            super(context, attrs);
            // Turns off the grid's overscroll effect on API levels above Gingerbread.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
                setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
        }

        @Override
        protected void dispatchDraw(final Canvas canvas) {
            try {
                super.dispatchDraw(canvas);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public ContextMenu.ContextMenuInfo getContextMenuInfo() {
            return super.getContextMenuInfo();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // 禁用触摸时不拦截事件
            if (PullToRefreshGridView.this.touchEnabled == false) {
                return false;
            } else {
                return super.onInterceptTouchEvent(ev);
            }
        }

        @Override
        protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            // Reports every scroll change to a listener set through setScrollViewListener.
            if (scrollListener != null) {
                scrollListener.onScrollChanged(this, l, t, oldl, oldt);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            try {
                // With no items, touches are consumed without GridView handling them; exceptions
                // are printed and the event is still reported as consumed.
                if (getCount() > 0) {
                    return super.onTouchEvent(event);
                } else {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void setEmptyView(final View emptyView) {
            // Routes the call through the outer container.
            PullToRefreshGridView.this.setEmptyView(emptyView);
        }

        @Override
        public void setEmptyViewInternal(final View emptyView) {
            super.setEmptyView(emptyView);
        }

        public void setScrollViewListener(final IScrollerListener listener) {
            scrollListener = listener;
        }
    }
}
