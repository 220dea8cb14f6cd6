/*
 * Draws a horizontal step indicator with one icon per step, a connecting line between neighbouring
 * icons, a label under each icon and, optionally, step numbers. The width is split into equal
 * columns, one per label, and each draw helper centres its content at the middle of column i.
 * currentStep divides the steps: earlier steps use the done icon and colour, the current step its
 * own icon, and later steps the empty icon. onMeasure fixes the height from the icon height, the
 * label font height and the spacing. Icons, colours and sizes come from XML attributes read once
 * in the constructor.
 */
package com.renbetro.mall.order.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.renbetro.mall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单流程提示进度条
 */
public class OrderProgressView extends View {

    /**
     * The list is owned by the view: setSteps copies the caller's items into it instead of keeping
     * the caller's list.
     */
    private List<String> stepLabels = new ArrayList<>();
    private int currentStep = 0;

    private float lineWidth = 6;
    private int labelSpacing = 30;
    private float labelTextSize = 16;

    private Paint paint = new Paint();

    private Bitmap currentIcon;
    private Bitmap doneIcon;
    private Bitmap emptyIcon;

    private int doneColor;
    private int pendingColor;

    private boolean showStepNumbers = false;
    private int numberColor;
    private float numberTextSize;

    private int labelColor;

    public OrderProgressView(Context context) {
        this(context, null);
    }

    public OrderProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setWillNotDraw(false);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OrderProgressView);

        // Attributes are read by raw index into the OrderProgressView styleable, so these numbers
        // must match the declared attribute order. Each one falls back to a bundled default.
        int currentIconResourceId = a.getResourceId(1, R.mipmap.icon_shizhong);
        currentIcon = BitmapFactory.decodeResource(getResources(), currentIconResourceId);

        int emptyIconResourceId = a.getResourceId(5, R.mipmap.icon_kongbaiquan);
        emptyIcon = BitmapFactory.decodeResource(getResources(), emptyIconResourceId);

        int doneIconResourceId = a.getResourceId(2, R.mipmap.icon_dagougou);
        doneIcon = BitmapFactory.decodeResource(getResources(), doneIconResourceId);

        doneColor = a.getColor(3, getResources().getColor(R.color.color_f33131));
        pendingColor = a.getColor(4, getResources().getColor(R.color.color_e7e7e7));
        labelColor = a.getColor(9, getResources().getColor(R.color.color_333333));

        // The defaults are converted to pixels with the current display metrics: 10 sp for label
        // text and 6 dp for label spacing.
        labelTextSize = a.getDimension(10, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));

        labelSpacing = a.getDimensionPixelSize(0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));

        showStepNumbers = a.getBoolean(6, false);
        numberColor = a.getColor(7, getResources().getColor(android.R.color.white));
        numberTextSize = a.getDimension(8, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));

        a.recycle();
    }

    private void drawConnectors(Canvas canvas, int stepWidth) {
        int left = getPaddingLeft();
        int top = getPaddingTop();

        // The icon centre comes from the taller of the done and empty icons; the height of the
        // current icon is not considered.
        int iconCenterY = Math.max(doneIcon.getHeight(), emptyIcon.getHeight()) / 2;

        for (int i = 0; i < stepLabels.size() - 1; i++) {
            int startX = left + stepWidth / 2 + stepWidth * i;
            // The line sits 3 px above the icon centre, which matches drawIcons raising each icon
            // by lineWidth/2 (6/2).
            int y = top + iconCenterY - 3;
            int endX = startX + stepWidth;

            paint.setStrokeWidth(lineWidth);

            // Segment i joins step i to step i+1 and counts as done only when i is below
            // currentStep. For example, with 4 steps and currentStep 2, segments 0 and 1 are done
            // and segment 2 is pending.
            if (i >= currentStep) {
                paint.setColor(pendingColor);
            } else {
                paint.setColor(doneColor);
            }

            canvas.drawLine(startX, y, endX, y, paint);
        }
    }

    private void drawIcons(Canvas canvas, int stepWidth) {

        int top = getPaddingTop();
        int left = getPaddingLeft();

        int iconCenterY = Math.max(doneIcon.getHeight(), emptyIcon.getHeight()) / 2;

        for (int i = 0; i < stepLabels.size(); i++) {
            Bitmap icon;
            if (i > currentStep) {
                icon = emptyIcon;
            } else if (i == currentStep) {
                icon = currentIcon;
            } else {
                icon = doneIcon;
            }
            int iconX = left + stepWidth / 2 + stepWidth * i - icon.getWidth() / 2;
            int iconY = top + iconCenterY - icon.getHeight() / 2 - (int) lineWidth / 2;

            canvas.drawBitmap(icon, iconX, iconY, paint);
        }
    }

    private void drawLabels(Canvas canvas, int stepWidth) {
        paint.setColor(labelColor);
        paint.setTextSize(labelTextSize);
        paint.setTextAlign(Paint.Align.CENTER);

        int maxHeight = Math.max(doneIcon.getHeight(), emptyIcon.getHeight());
        // labelY is a text baseline placed below the icons by a full font height plus the spacing.
        // getFontHeight uses the shared paint, so the label size must be set just above.
        int labelY = getPaddingTop() + maxHeight + getFontHeight() + labelSpacing;
        for (int i = 0; i < stepLabels.size(); i++) {
            int startX = getPaddingLeft() + stepWidth / 2 + stepWidth * i;
            canvas.drawText(stepLabels.get(i), startX, labelY, paint);
        }
    }

    private void drawStepNumbers(Canvas canvas, int stepWidth) {
        if (!showStepNumbers) {
            return;
        }

        paint.setColor(numberColor);
        paint.setTextSize(numberTextSize);
        paint.setTextAlign(Paint.Align.CENTER);

        // getFontHeight here reflects numberTextSize, set just above. The baseline sits half a
        // font height below the icon centre, minus 6 px.
        int numberY = getPaddingTop() + Math.max(doneIcon.getHeight(), emptyIcon.getHeight()) / 2 + getFontHeight() / 2 - 6;
        for (int i = 0; i < stepLabels.size(); i++) {
            // Numbers are drawn only for steps after currentStep, which are the steps showing the
            // empty icon; step i shows i+1.
            if (i <= currentStep) {
                continue;
            }
            int startX = getPaddingLeft() + stepWidth / 2 + stepWidth * i;
            canvas.drawText("" + (i + 1), startX, numberY, paint);
        }
    }

    public void setData(List<String> steps) {
        setSteps(steps, 0);
    }

    /**
     * Null or empty lists are ignored and the previous steps are kept. The position is stored
     * without a range check, so a value past the last index marks every step done and a negative
     * one leaves every step empty.
     */
    public void setSteps(List<String> steps, int position) {
        if (null == steps) {
            return;
        }

        if (steps.size() == 0) {
            return;
        }

        stepLabels.clear();
        stepLabels.addAll(steps);
        currentStep = position;
        invalidate();
    }

    /**
     * Only a redraw is requested, because the measured height does not depend on the step.
     */
    public void setPosition(int position) {
        currentStep = position;
        invalidate();
    }

    /**
     * Measures with whatever text size the shared paint holds at that moment, so callers set the
     * size first.
     */
    public int getFontHeight()
    {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (int) (fontMetrics.descent - fontMetrics.ascent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no steps nothing is drawn, which also avoids dividing by zero in the column width.
        if (stepLabels.size() <= 0) {
            return;
        }

        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        int bottom = getPaddingBottom();

        // Integer division drops the remainder: 1000 px across 3 steps gives 333 px columns and
        // leaves 1 px unused on the right.
        int stepWidth = (getMeasuredWidth() - left - right) / stepLabels.size();

        // The order matters: connectors go first so icons paint over the line ends, and numbers go
        // last so they sit on top of the icons.
        drawConnectors(canvas, stepWidth);
        drawIcons(canvas, stepWidth);
        drawLabels(canvas, stepWidth);
        drawStepNumbers(canvas, stepWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The label size is set first so getFontHeight reports the label height rather than the
        // size drawStepNumbers last left on the paint.
        paint.setTextSize(labelTextSize);

        int height = getPaddingTop()
                + Math.max(doneIcon.getHeight(), emptyIcon.getHeight())
                + getFontHeight()
                + labelSpacing
                + getPaddingBottom();
        // The computed height is forced as EXACTLY, overriding the parent's height spec and any
        // layout height, while the width is measured normally.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
