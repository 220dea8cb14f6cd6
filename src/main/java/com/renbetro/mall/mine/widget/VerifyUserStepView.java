/*
 * Draws a three-step progress bar: the measured width is split into three equal cells, the cell at
 * position is filled with the active colour and the others with the inactive colour. Arrow shapes
 * mark the two cell borders, and a label from steps is centred in each cell. onMeasure fixes the
 * height to one line of text plus vertical padding. Callers set labels with setSteps and move the
 * highlight with setPosition; onDraw draws nothing until steps is non-empty and position is below
 * its size.
 */
package com.renbetro.mall.mine.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.renbetro.mall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证步骤控件
 *
 */
public class VerifyUserStepView extends View{
    /**
     * Labels for the three cells; drawLabels reads entries 0 to 2, so three labels are expected.
     */
    private List<String> steps = new ArrayList<>();
    private Paint paint = new Paint();
    /**
     * Index of the highlighted cell; only 0, 1 and 2 select a segment and an arrow case.
     */
    private int position = 0;
    /**
     * Size in sp, turned into pixels once in the constructor, so changing it later does not affect
     * paint.
     */
    private float textSize = 15;
    private int activeColor;
    private int inactiveColor;
    private int selectedTextColor;
    private int textColor;

    public VerifyUserStepView(Context context) {
        this(context, null);
    }

    public VerifyUserStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyUserStepView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setAntiAlias(true);//设置抗锯齿效果
        paint.setFilterBitmap(true);//样图滤波处理

        activeColor = getResources().getColor(R.color.color_fbbd50);
        inactiveColor = getResources().getColor(android.R.color.white);
        selectedTextColor = getResources().getColor(android.R.color.white);
        textColor = getResources().getColor(R.color.color_999999);
        // Converts 15 sp to pixels with the display metrics so text scales with the user's font
        // setting.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                textSize, getResources().getDisplayMetrics()));
    }

    /**
     * Fills each third of the width; integer division gives the last cell any remainder, e.g.
     * width 301 yields borders 0, 100, 200, 301.
     */
    private void drawSegments(Canvas canvas, int textWidth, int textHeight) {
        for (int i = 0; i < 3; i++) {
            int beginX = textWidth * i / 3;
            int endX = textWidth * (i + 1) / 3;
            paint.setColor(i == position ? activeColor : inactiveColor);
            canvas.drawRect(beginX, 0, endX, textHeight, paint);
        }
    }

    /**
     * Draws a right-pointing triangle one third of the height wide at each border, e.g. height 45
     * puts the tip 15 px right of the border at y 22. A filled triangle in the colour of the cell
     * on its left cuts into the next cell, and the remaining border gets a two-line chevron in
     * textColor; positions other than 0 to 2 draw no arrows.
     */
    private void drawArrows(Canvas canvas, int textWidth, int textHeight){
        // 步骤之间向右的箭头
        Path pathf = new Path();
        switch (position) {
            case 0:
                paint.setColor(activeColor);
                pathf.moveTo(textWidth / 3, 0);
                pathf.lineTo(textWidth / 3 + textHeight / 3, textHeight / 2);
                pathf.lineTo(textWidth / 3, textHeight);
                pathf.close(); // Gives a closing line.
                canvas.drawPath(pathf, paint);
                paint.setColor(textColor);
                canvas.drawLine(textWidth*2 / 3+ 0, 0, textWidth*2 / 3+ textHeight / 3, textHeight / 2, paint);
                canvas.drawLine(textWidth*2 / 3+ textHeight / 3, textHeight / 2, textWidth*2 / 3, textHeight, paint);
                break;
            case 1:
                paint.setColor(inactiveColor);
                pathf.moveTo(textWidth / 3, 0);
                pathf.lineTo(textWidth / 3 + textHeight / 3, textHeight / 2);
                pathf.lineTo(textWidth / 3, textHeight);
                pathf.close(); // Gives a closing line.
                canvas.drawPath(pathf, paint);

                // The active triangle at the second border pushes the highlighted middle cell into
                // the third cell; Paint's default fill style fills it although the path is not
                // closed.
                Path pathDg = new Path();
                paint.setColor(activeColor);
                pathDg.moveTo(textWidth*2 / 3, 0);
                pathDg.lineTo(textWidth*2 / 3 + textHeight / 3, textHeight / 2);
                pathDg.lineTo(textWidth*2 / 3, textHeight);
                canvas.drawPath(pathDg, paint);
                break;
            case 2:
                paint.setColor(inactiveColor);
                pathf.moveTo(textWidth*2 / 3, 0);
                pathf.lineTo(textWidth*2 / 3 + textHeight / 3, textHeight / 2);
                pathf.lineTo(textWidth*2 / 3, textHeight);
                pathf.close(); // Gives a closing line.
                canvas.drawPath(pathf, paint);
                paint.setColor(textColor);
                canvas.drawLine(textWidth / 3+ 0, 0, textWidth / 3+ textHeight / 3, textHeight / 2, paint);
                canvas.drawLine(textWidth / 3+ textHeight / 3, textHeight / 2, textWidth / 3, textHeight, paint);
                break;
        }
    }

    private void drawLabels(Canvas canvas, int textWidth, int textHeight) {
        // Places the baseline halfway between the font height and the view height; with no padding
        // both are equal, so the baseline sits at the bottom of the font box.
        int baseline = (getFontHeight() + textHeight) / 2;
        for (int i = 0; i < 3; i++) {
            int beginX = textWidth * i / 3;
            // Middle of the cell, e.g. width 300 gives x 50, 150 and 250; CENTER alignment makes
            // drawText centre on it.
            int textCenterX = beginX + (textWidth / 3) / 2;
            if (i == position) {
                paint.setColor(selectedTextColor);
            }else{
                paint.setColor(textColor);
            }
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(steps.get(i), textCenterX, baseline, paint);
        }
    }

    /**
     * Full line height in pixels: descent minus the negative ascent, truncated to int.
     */
    private int getFontHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) (fm.descent - fm.ascent);
    }

    /**
     * Replaces the labels only for a non-null, non-empty list, so null or empty input keeps the
     * old ones. There is no invalidate here, so new labels show on the next redraw.
     */
    public void setSteps(List<String> steps) {
        if (steps != null && steps.size() != 0) {
            this.steps.clear();
            this.steps.addAll(steps);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (steps != null && steps.size() != 0 && position < steps.size()) {
            // The measured size set by onMeasure drives every coordinate in the three draw
            // helpers.
            int textHeight = this.getMeasuredHeight();
            int textWidth = this.getMeasuredWidth();
            // Order matters: segments first, then arrows over the borders, then labels on top.
            drawSegments(canvas, textWidth, textHeight);
            drawArrows(canvas, textWidth, textHeight);
            drawLabels(canvas, textWidth, textHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec; height is forced EXACTLY to padding plus one font line.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(getPaddingBottom() + getPaddingTop() + getFontHeight(),
                        MeasureSpec.EXACTLY));
    }

    /**
     * Stores the index without a range check and invalidates so onDraw repaints the highlight.
     */
    public void setPosition(int position) {
        this.position = position;
        this.invalidate();
    }
}
