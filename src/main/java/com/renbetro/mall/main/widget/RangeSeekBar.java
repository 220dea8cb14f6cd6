/*
 * Draws a horizontal track with two circular thumbs and turns touches into a pair of values
 * between 0 and 12. Values map linearly to x positions between lineStart and lineStart plus
 * getLineWidth. xOf and valueAt are inverse maps, with valueAt rounding to whole steps.
 * onTouchEvent picks a thumb on ACTION_DOWN and stores it in dragging. Every later event goes
 * through moveTo, which enforces left <= right and notifies the listener only on a real change.
 */
package com.renbetro.mall.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar with two thumbs on the range 0..12 in whole steps. Dragging a thumb snaps it to the
 * nearest step, keeps left <= right, and reports the new pair to the listener.
 */
public class RangeSeekBar extends View {

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue);
    }

    private static final float MIN = 0;
    private static final float MAX = 12;

    private float leftValue = MIN;
    private float rightValue = MAX;
    private OnRangeChangedListener listener;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbEdgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    /** 0 none, 1 left thumb, 2 right thumb */
    private int dragging;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        linePaint.setColor(Color.parseColor("#dddddd"));
        linePaint.setStrokeWidth(3 * density);
        rangePaint.setColor(Color.parseColor("#f33131"));
        rangePaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(Color.WHITE);
        thumbEdgePaint.setColor(Color.parseColor("#f33131"));
        thumbEdgePaint.setStyle(Paint.Style.STROKE);
        thumbEdgePaint.setStrokeWidth(density);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Sets both thumbs (clamped to 0..12, left never above right) without notifying.
     */
    public void setValue(float left, float right) {
        // Unlike dragging, setValue does not round. setValue(7, 2.5f) stores left 2.5 and right 7,
        // and (-3, 20) becomes 0 and 12.
        leftValue = clamp(Math.min(left, right));
        rightValue = clamp(Math.max(left, right));
        invalidate();
    }

    /**
     * Length of the line the thumb centres move on, in pixels (0 before layout).
     */
    public int getLineWidth() {
        // The thumb diameter is removed so both thumbs stay fully inside the padding. For example,
        // a 400 px view with no padding at density 2 (radius 24 px) has a 352 px line.
        int w = getWidth() - getPaddingLeft() - getPaddingRight() - (int) (2 * thumbRadius);
        return Math.max(w, 0);
    }

    private float clamp(float v) {
        return Math.max(MIN, Math.min(MAX, v));
    }

    private float lineStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float xOf(float value) {
        // With that 352 px line, xOf(6) = 24 + 352 * 6 / 12 = 200 px.
        return lineStart() + getLineWidth() * (value - MIN) / (MAX - MIN);
    }

    private float valueAt(float x) {
        int lineWidth = getLineWidth();
        if (lineWidth == 0) {
            return MIN;
        }
        // x = 40 gives (40 - 24) / 352 * 12 ≈ 0.55, which rounds to 1. A zero-width line before
        // layout returns 0 instead of dividing by zero.
        return clamp(Math.round(MIN + (x - lineStart()) / lineWidth * (MAX - MIN)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for one thumb diameter plus 2 px and the vertical padding as height; resolveSize
        // keeps it unless the parent's spec forbids it.
        int desired = (int) (thumbRadius * 2 + 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desired, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(lineStart(), cy, lineStart() + getLineWidth(), cy, linePaint);
        float lx = xOf(leftValue);
        float rx = xOf(rightValue);
        canvas.drawLine(lx, cy, rx, cy, rangePaint);
        for (float x : new float[]{lx, rx}) {
            canvas.drawCircle(x, cy, thumbRadius - 1, thumbPaint);
            canvas.drawCircle(x, cy, thumbRadius - 1, thumbEdgePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb centre wins. With both thumbs at 6, a touch exactly on them
                // takes the right thumb and a touch left of them takes the left one.
                float dl = Math.abs(x - xOf(leftValue));
                float dr = Math.abs(x - xOf(rightValue));
                // On equal distance the thumb that can still move towards the touch is taken.
                dragging = dl < dr || (dl == dr && x < xOf(leftValue)) ? 1 : 2;
                // Keeps a scrolling parent from taking over the gesture while a thumb is dragged;
                // released again on UP or CANCEL.
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final position is applied before dragging is cleared, because moveTo does
                // nothing once dragging is 0.
                moveTo(x);
                dragging = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float x) {
        if (dragging == 0) {
            return;
        }
        float v = valueAt(x);
        float newLeft = leftValue;
        float newRight = rightValue;
        if (dragging == 1) {
            // A thumb cannot pass the other: dragging the left thumb to 8 while the right sits at
            // 5 leaves both at 5.
            newLeft = Math.min(v, rightValue);
        } else {
            newRight = Math.max(v, leftValue);
        }
        // Moving within the same step changes nothing, so the callback is not repeated.
        if (newLeft != leftValue || newRight != rightValue) {
            leftValue = newLeft;
            rightValue = newRight;
            invalidate();
            if (listener != null) {
                listener.onRangeChanged(this, leftValue, rightValue);
            }
        }
    }
}
