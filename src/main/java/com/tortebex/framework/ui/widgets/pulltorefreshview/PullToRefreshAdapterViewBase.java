package com.tortebex.framework.ui.widgets.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Pull-to-refresh for adapter views (list, grid). The adapter view sits in a frame that also
 * holds its empty view; a pull starts only when the first row is fully shown.
 */
public abstract class PullToRefreshAdapterViewBase<T extends View> extends PullToRefreshBase<T> {
    /** Set while the base constructor runs, so it has no initializer. */
    private FrameLayout refreshableViewHolder;
    private View emptyView;

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = createEmptyView(context);
        if (view != null) {
            setEmptyView(view);
        }
    }

    /**
     * The view shown instead of the adapter view when its adapter is empty, or null for none.
     */
    protected abstract View createEmptyView(Context context);

    @Override
    protected void addRefreshableView(Context context, T refreshableView) {
        refreshableViewHolder = new FrameLayout(context);
        refreshableViewHolder.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(refreshableViewHolder, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F));
    }

    public final void setEmptyView(View newEmptyView) {
        if (emptyView != null) {
            refreshableViewHolder.removeView(emptyView);
        }
        emptyView = newEmptyView;
        if (newEmptyView != null) {
            newEmptyView.setClickable(true);
            if (newEmptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) newEmptyView.getParent()).removeView(newEmptyView);
            }
            refreshableViewHolder.addView(newEmptyView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (getRefreshableView() instanceof EmptyViewMethodAccessor) {
            ((EmptyViewMethodAccessor) getRefreshableView()).setEmptyViewInternal(newEmptyView);
        }
    }

    private AdapterView<?> adapterView() {
        return (AdapterView<?>) getRefreshableView();
    }

    @Override
    protected int getType() {
        return 1;
    }

    @Override
    protected int getFloor() {
        return 1;
    }

    @Override
    protected int getFirstVisibleItem() {
        return adapterView().getFirstVisiblePosition();
    }

    @Override
    protected boolean getIsTop() {
        View first = adapterView().getChildAt(0);
        return first == null || first.getTop() >= adapterView().getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullStart() {
        AdapterView<?> view = adapterView();
        if (view.getAdapter() == null || view.getAdapter().isEmpty()) {
            return true;
        }
        return view.getFirstVisiblePosition() == 0 && getIsTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        AdapterView<?> view = adapterView();
        if (view.getAdapter() == null || view.getAdapter().isEmpty()) {
            return true;
        }
        int lastIndex = view.getCount() - 1;
        if (view.getLastVisiblePosition() < lastIndex) {
            return false;
        }
        View last = view.getChildAt(view.getChildCount() - 1);
        return last != null && last.getBottom() <= view.getHeight() - view.getPaddingBottom();
    }
}
