/*
 * A LinearLayout that draws light grey horizontal divider lines over its children after they are
 * drawn. Lines are placed by summing child heights from the top, which fits a vertical orientation
 * with no gaps between children. Inner dividers are inset 15dp from the left, and the last one
 * spans the full width at the bottom edge.
 */
package com.renbetro.mall.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.renbetro.mall.R;

/**
 * 可以具备分割线的Layout
 */
public class DividerLinearLayout extends LinearLayout {
    public DividerLinearLayout(Context context) {
        super(context);
        initPaint();
    }

    public DividerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public DividerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }


    /**
     * Stroke paint shared by every divider; its color comes from a resource.
     */
    Paint paint;

    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getContext().getResources().getColor(R.color.color_e5e5e5));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the lines sit on top of them.
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count > 0) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            // For children of heights 40, 50 and 60 px at density 2.0, lines run from x=30 at y=40
            // and at y=90, then a full-width line at height-1.
            int padding = (int) (15 * getResources().getDisplayMetrics().density);
            float y = 0;
            for (int i = 0; i < count; i++) {
                // The last line is pinned to the bottom pixel row rather than to the summed
                // height, so it stays inside the view.
                if (i == count - 1) {
                    y = height - 1;
                    canvas.drawLine(0, y, width, y, paint);
                } else {
                    y += getChildAt(i).getHeight();
                    canvas.drawLine(0 + padding, y, width, y, paint);
                }
            }
        }
    }


}
