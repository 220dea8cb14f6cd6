/*
 * Lays out children left to right in rows, wrapping when the next child would run past the right
 * padding, with equal gaps between children and rows. onMeasure runs the wrap pass to find the
 * content height and fixes its size to the given width and that height. onLayout repeats the same
 * pass on measured sizes to place each child, so the two passes must stay in step.
 */
package com.renbetro.mall.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowTagLayout extends ViewGroup {
    private int verticalSpacing = 10;
    private int horizontalSpacing = 10;

    public FlowTagLayout(Context context) {
        this(context, null);
    }
    public FlowTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSpacing(attrs);
    }

    private void initSpacing(AttributeSet attrs) {
        // Both gaps become 12dp, replacing the 10px field defaults; density 2 gives 24px.
        verticalSpacing = horizontalSpacing =  (int) (getResources().getDisplayMetrics().density * 12.0f);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return super.generateLayoutParams(p);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) return;
        int left = getPaddingLeft(), paddingRight = getPaddingRight(),top = getPaddingTop();
        int width = getMeasuredWidth() ;
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            int w = v.getMeasuredWidth();
            // A child wider than the row is narrowed to the row width.
            if (w >= width) {
                w = width;
            }
            int h = v.getMeasuredHeight();
            // Wraps only when the child plus one gap would cross the right padding and the row
            // already holds a child, so an oversized child gets a row to itself. Width 300, no
            // padding, 12px gaps, 100px children: lefts 0 and 112, then 224+112 > 300 starts a new
            // row.
            if (left + w + horizontalSpacing > width - paddingRight && left != getPaddingLeft()) {
                left = getPaddingLeft();
                top = top + rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            v.layout(left, top, left + w, top + h);
            left += w + horizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        if (count != 0) {
            int left = getPaddingLeft(), paddingRight = getPaddingRight(),top = getPaddingTop(),paddingBottom = getPaddingBottom();
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int rowHeight = 0;

            for (int i = 0; i < count; i++) {
                View v = getChildAt(i);
                // Each child is measured with this layout's own specs before its size is read.
                measureChild(v, widthMeasureSpec, heightMeasureSpec);
                int w = v.getMeasuredWidth();
                if (w >= width) {
                    w = width;
                }
                int h = v.getMeasuredHeight();
                if (left + w + horizontalSpacing > width - paddingRight && left != getPaddingLeft()) {
                    left = getPaddingLeft();
                    top = top + rowHeight + verticalSpacing;
                    rowHeight = 0;
                }
                left += w + horizontalSpacing;
                rowHeight = Math.max(rowHeight, h);
                // After the last child its row height is added, so two 40px rows with a 12px gap
                // give 40+12+40 = 92 below the top padding.
                if (i == count-1) {
                    top += rowHeight;
                }
            }
            // The width is the given spec size and the height the content plus bottom padding,
            // both EXACTLY, so super.onMeasure records them; with no children the original specs
            // pass through.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(top + paddingBottom, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
