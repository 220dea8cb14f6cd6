/*
 * Grid version of the pull-to-refresh container that builds a GridViewWithHeaderAndFooter with the
 * platform list id and keeps a reference to it. Scrolling stays allowed while refreshing, and
 * setters store a touch flag and a background flag.
 */
package com.tortebex.framework.ui.widgets.pulltorefreshview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

/**
 * gridview.
 */
public class PullToRefreshGridviewSkin extends PullToRefreshAdapterViewBase {
    private boolean touchEnabled = true;
    private boolean backgroundFlag = false;
    private GridViewWithHeaderAndFooter gridView;

    public PullToRefreshGridviewSkin(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Keeps the grid scrollable during a refresh instead of consuming touches.
        setDisableScrollingWhileRefreshing(false);
    }

    @Override
    protected View createEmptyView(final Context mContext) {
        // Returns null, so no default empty view is made.
        return null;
    }

    @Override
    protected View createRefreshableView(final Context context, final AttributeSet attrs) {
        return createGridView(context, attrs);
    }

    protected final GridViewWithHeaderAndFooter createGridView(
            final Context context, final AttributeSet attrs) {
        gridView = new GridViewWithHeaderAndFooter(context, attrs);
        // Stores the created grid in gridView as well as returning it to the base class.
        gridView.setId(android.R.id.list);
        return gridView;
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        try {
            // Drawing exceptions are printed and swallowed.
            super.dispatchDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        // The cast holds because createRefreshableView always builds a
        // GridViewWithHeaderAndFooter.
        return ((GridViewWithHeaderAndFooter) getRefreshableView()).getContextMenuInfo();
    }

    public void setListviewTouchEnable(boolean touchEnable) {
        touchEnabled = touchEnable;
    }

    public void setSetBackgroud(boolean backgroudFlag) {
        this.backgroundFlag = backgroudFlag;
    }

}
