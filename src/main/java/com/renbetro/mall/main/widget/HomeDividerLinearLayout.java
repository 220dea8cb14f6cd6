/*
 * After children draw, paints a hairline along the left edge of each child not at x 0 and along
 * the top of each child not at y 0, in color_e5e5e5, separating neighbours in either orientation.
 */
package com.renbetro.mall.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.renbetro.mall.R;

public class HomeDividerLinearLayout extends LinearLayout {
    Paint dividerPaint;
    public HomeDividerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();

    }


    public HomeDividerLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        dividerPaint = new Paint();
        // Stroke style with the default zero width draws one-pixel lines.
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setColor(getContext().getResources().getColor(R.color.color_e5e5e5));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        int length = getChildCount();
        // A single child or none gets no lines.
        if (length <= 1) {
            return;
        }
        for (int i= 0; i < length; i ++) {
            View view = getChildAt(i);
            int left = view.getLeft();
            int top = view.getTop();
            // Positions are relative to this layout, so a child touching its left edge gets no
            // vertical line.
            if (left != 0) {
                canvas.drawLine(left, top, left, view.getBottom(), dividerPaint);
            }
            if (top != 0) {
                canvas.drawLine(left, top, view.getRight(), top, dividerPaint);
            }
        }
    }
}
