package com.tortebex.framework.ui.widgets.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A pull-to-refresh {@link ListView} that can also ask for the next page when the list is
 * scrolled to its last row (see {@link #setLoadMoreEnable} and {@link #setLoadMoreListener}).
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {
    private LoadMoreListener loadMoreListener;
    private boolean loadMoreEnable;
    /** Row count at the last load-more request; -1 when none is pending. */
    private int loadMoreCount = -1;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createEmptyView(Context context) {
        return null;
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new InternalListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * Ends a load-more request, so reaching the last row asks again.
     */
    public void onLoadMoreComplete() {
        loadMoreCount = -1;
    }

    void onListScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!loadMoreEnable || loadMoreListener == null || isRefreshing() || totalItemCount == 0) {
            return;
        }
        // Once per row count: new rows (or onLoadMoreComplete) allow the next request.
        if (firstVisibleItem + visibleItemCount >= totalItemCount && loadMoreCount != totalItemCount) {
            loadMoreCount = totalItemCount;
            loadMoreListener.onLoadMore();
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    class InternalListView extends ListView implements EmptyViewMethodAccessor {
        private OnScrollListener userScrollListener;

        InternalListView(Context context, AttributeSet attrs) {
            super(context, attrs);
            super.setOnScrollListener(new OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (userScrollListener != null) {
                        userScrollListener.onScrollStateChanged(view, scrollState);
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (userScrollListener != null) {
                        userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                    }
                    onListScroll(firstVisibleItem, visibleItemCount, totalItemCount);
                }
            });
        }

        /** The page's own listener is called next to the load-more check. */
        @Override
        public void setOnScrollListener(OnScrollListener listener) {
            userScrollListener = listener;
        }

        @Override
        public void setEmptyView(View emptyView) {
            PullToRefreshListView.this.setEmptyView(emptyView);
        }

        @Override
        public void setEmptyViewInternal(View emptyView) {
            super.setEmptyView(emptyView);
        }
    }
}
