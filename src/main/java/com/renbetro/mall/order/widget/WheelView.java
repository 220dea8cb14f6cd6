/*
 * Draws a column of text rows and turns vertical drags into a change of the centred row. The state
 * is a row index plus a pixel offset: scrollBy moves the offset and steps the index each time half
 * a row is crossed, onDraw lays rows out from both, and snap clears the offset when the finger
 * lifts after a drag or the gesture is cancelled. Row height is twice the text size, so
 * setTextSize changes both measuring and drawing.
 */
package com.renbetro.mall.order.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel of text items. Dragging scrolls the items and snaps the nearest one to
 * the centre; a tap without drag is a click. The centred item is drawn larger and darker.
 */
public class WheelView extends View {

    /**
     * Rows the measured height is sized for; onDraw paints one more row beyond each edge of this
     * count.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final int touchSlop;
    private float textSize;
    private int centerItem = -1;
    /** scroll offset in pixels from the centred item (positive: content moved down) */
    private float offset;
    private float downY;
    private float lastY;
    /**
     * Once set it stays set until the next ACTION_DOWN, so a drag that returns to its start is not
     * a click.
     */
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#dddddd"));
        setTextSize(18);
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(float sp) {
        // SP uses the scaled density, so the font scale setting counts; requestLayout follows
        // because the measured height is derived from this size.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics());
        requestLayout();
        invalidate();
    }

    public void addItem(String item) {
        // Null is stored as an empty string; the first item becomes the centred one.
        items.add(item == null ? "" : item);
        if (centerItem < 0) {
            centerItem = 0;
        }
        invalidate();
    }

    /**
     * Index of the centred item, or -1 when the wheel is empty.
     */
    public int getCenterItem() {
        return items.isEmpty() ? -1 : centerItem;
    }

    public void setCenterItem(int index) {
        if (items.isEmpty()) {
            return;
        }
        // Clamped into range: with 4 items, index 10 gives 3 and -2 gives 0.
        centerItem = Math.max(0, Math.min(items.size() - 1, index));
        offset = 0;
        invalidate();
    }

    private float itemHeight() {
        return textSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 36 px text gives 72 px rows, so 360 px plus padding; resolveSize still obeys
        // the parent's limit.
        int desired = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desired, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, linePaint);
        canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, linePaint);
        if (items.isEmpty()) {
            return;
        }
        // Range 3 draws rows from centerItem-3 to centerItem+3, so rows partly scrolled in at the
        // edges are painted too.
        int range = VISIBLE_ITEMS / 2 + 1;
        for (int i = centerItem - range; i <= centerItem + range; i++) {
            if (i < 0 || i >= items.size()) {
                continue;
            }
            float y = cy + (i - centerItem) * h + offset;
            // 0 at the centre, 1 at three rows away or more; text shrinks by up to 30 percent, and
            // only rows within half a row of the centre get the dark colour.
            float distance = Math.min(Math.abs(y - cy) / (h * range), 1f);
            paint.setTextSize(textSize * (1 - 0.3f * distance));
            paint.setColor(distance < 0.5f / range ? Color.parseColor("#333333")
                    : Color.parseColor("#999999"));
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(items.get(i), cx, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Movement before the slop is crossed is never applied, since lastY keeps
                // following the finger.
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    scrollBy(event.getY() - lastY);
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    snap();
                } else {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                snap();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Moves the content by dy pixels, stepping the centred item as whole item heights pass.
     */
    private void scrollBy(float dy) {
        if (items.isEmpty()) {
            return;
        }
        float h = itemHeight();
        offset += dy;
        // Example with 72 px rows: offset 0 plus dy 50 gives 50, past 36, so the previous item
        // becomes centred and the offset becomes -22.
        while (offset > h / 2 && centerItem > 0) {
            offset -= h;
            centerItem--;
        }
        while (offset < -h / 2 && centerItem < items.size() - 1) {
            offset += h;
            centerItem++;
        }
        // no overscroll past the first or last item
        offset = Math.max(-h / 2, Math.min(h / 2, offset));
        invalidate();
    }

    private void snap() {
        // The centred item was already stepped while scrolling, so snapping only drops the
        // leftover offset, with no animation.
        offset = 0;
        invalidate();
    }
}
