package com.renbetro.mall.mine.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * GridView that measures all of its rows and never scrolls itself, for use inside a scrolling
 * parent. With the divider enabled, thin lines are drawn between the cells.
 */
public class UnScrollGridView extends GridView {

    private boolean enableDivider;
    private final Paint dividerPaint = new Paint();

    public UnScrollGridView(Context context) {
        this(context, null);
    }

    public UnScrollGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dividerPaint.setColor(Color.parseColor("#eeeeee"));
        dividerPaint.setStrokeWidth(1);
    }

    public void setEnableDivider(boolean enableDivider) {
        this.enableDivider = enableDivider;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!enableDivider || getChildCount() == 0) {
            return;
        }
        int columns = Math.max(getNumColumns(), 1);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View cell = getChildAt(i);
            // right edge, except on the last column
            if ((i + 1) % columns != 0) {
                canvas.drawLine(cell.getRight(), cell.getTop(), cell.getRight(), cell.getBottom(),
                        dividerPaint);
            }
            // bottom edge, except on the last row
            if (i + columns < count) {
                canvas.drawLine(cell.getLeft(), cell.getBottom(), cell.getRight(), cell.getBottom(),
                        dividerPaint);
            }
        }
    }
}
