/*
 * A RelativeLayout that draws one light grey full-width line along its bottom pixel row, on top of
 * its children, but only when it has at least one child. Unlike the linear variant it draws no
 * lines between children, since their positions are not stacked. It has no code-only constructor,
 * so it is built with XML attributes.
 */
package com.renbetro.mall.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.renbetro.mall.R;

/**
 * 可以具备分割线的RelativeLayout
 */
public class DividerRelativeLayout extends RelativeLayout {


    public DividerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public DividerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    Paint paint;

    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getContext().getResources().getColor(R.color.color_e5e5e5));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count > 0) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // height - 1 keeps the line within the view's bounds.
            float y = height - 1;
            canvas.drawLine(0, y, width, y, paint);
        }
    }


}
