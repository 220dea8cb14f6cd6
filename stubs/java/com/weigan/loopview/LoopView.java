// Replacement for LoopView (wheel picker; not served): a plain picker that shows the item at the
// current position (with the unit after it) between the items before and after it, greyed. A tap
// in the upper third picks the item before, one in the lower third the item after (past the first
// or last item it stays put), and the listener is told the new index (-1 on an empty wheel).
// Setting items or the position from code tells no one. The member names are those the app's code
// calls (b).
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {

    private final List<String> items = new ArrayList<String>();
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int position = -1;
    private String unit = "";
    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        selectedPaint.setTextSize(textSize);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setTextSize(textSize);
        otherPaint.setColor(Color.GRAY);
        otherPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        if (position >= this.items.size()) {
            position = this.items.isEmpty() ? -1 : this.items.size() - 1;
        }
        invalidate();
    }

    /** Called once after the first items are set; this plain picker has nothing to set up. */
    public void b() {
    }

    public void setUnitStr(String unit) {
        this.unit = unit == null ? "" : unit;
        invalidate();
    }

    public void setCurrentPosition(int position) {
        this.position = items.isEmpty() || position < 0 ? -1 : Math.min(position, items.size() - 1);
        invalidate();
    }

    public int getSelectedItem() {
        return position;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        int third = getHeight() / 3;
        if (event.getY() < third) {
            step(-1);
        } else if (event.getY() > getHeight() - third) {
            step(1);
        }
        if (listener != null) {
            listener.onItemSelected(position);
        }
        return true;
    }

    private void step(int by) {
        if (items.isEmpty()) {
            position = -1;
            return;
        }
        position = Math.max(0, Math.min(items.size() - 1, position + by));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        float x = getWidth() / 2f;
        float rowHeight = getHeight() / 3f;
        float baseline = rowHeight / 2f - (selectedPaint.descent() + selectedPaint.ascent()) / 2f;
        if (position > 0) {
            canvas.drawText(items.get(position - 1), x, baseline, otherPaint);
        }
        canvas.drawText(items.get(position) + unit, x, rowHeight + baseline, selectedPaint);
        if (position < items.size() - 1) {
            canvas.drawText(items.get(position + 1), x, 2 * rowHeight + baseline, otherPaint);
        }
    }
}
