/*
 * An indeterminate spinner: a full circle track with a 75-degree round-capped arc drawn on top,
 * turned 30 degrees further on each draw. While animation is enabled, onDraw schedules its own
 * next redraw 100 ms later, so a full turn takes twelve frames, about 1.2 seconds. setIsEnableAnim
 * starts or stops that loop, and detaching from the window stops it. Stroke width and colours come
 * from XML attributes, defaulting to 6dp, a grey track and a red arc.
 */
package com.renbetro.mall.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.renbetro.mall.R;

public class LoadingProgressView extends View {

    private int strokeWidth;
    private Paint paint = new Paint();
    private int progressColor;
    private int trackColor;
    private boolean animEnabled = true;
    /**
     * Current rotation in degrees; the value used for drawing stays between 0 and 330.
     */
    private int angle = 0;

    public LoadingProgressView(Context context) {
        this(context, null);
    }

    public LoadingProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Without attributes, the stroke width and both colours keep their default of 0.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingProgressView);
            // styleable indices: 2 = stroke width, 1 = track color, 0 = progress color
            strokeWidth = a.getDimensionPixelSize(2, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
            trackColor = a.getColor(1, getResources().getColor(R.color.color_e5e5e5));
            progressColor = a.getColor(0, getResources().getColor(R.color.color_ee3739));
            a.recycle();
        }
        // A plain View skips onDraw unless this flag is cleared.
        this.setWillNotDraw(false);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    private void drawTrack(Canvas canvas) {
        // Subtracting the stroke width keeps the circle inside the padded area; for a 100 px
        // square with no padding and a 6 px stroke, the radius is 50 - 6 = 44.
        float radius = (Math.min(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), getMeasuredHeight() - getPaddingTop() - getPaddingBottom())) / 2 - strokeWidth;
        int centerX = getMeasuredWidth() / 2;
        int centerY = getMeasuredHeight() / 2;
        paint.setColor(trackColor);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    private void drawProgress(Canvas canvas) {
        paint.setColor(progressColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Insetting the bounds by the stroke width gives the arc the same radius as the track; in
        // the 100 px example the rect 6..94 gives radius 44.
        int padding = strokeWidth;
        int left = getPaddingLeft() + padding;
        int top = getPaddingTop() + padding;
        int right = getMeasuredWidth() - getPaddingRight() - padding;
        int bottom = getMeasuredHeight() - getPaddingBottom() - padding;
        RectF rect = new RectF(left, top, right, bottom);
        // Always drawn from 0 degrees; the canvas rotation set in onDraw moves it around.
        canvas.drawArc(rect, 0, 75, false, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the flag stops onDraw from posting further redraws once the view is off screen.
        animEnabled = false;
        removeCallbacks(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTrack(canvas);
        // The rotation applies only to the arc; restore keeps the track and any later drawing
        // unrotated.
        canvas.save();
        canvas.rotate(angle, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        angle += 30;
        if (angle >= 360) {
            angle -= 360;
        }
        drawProgress(canvas);
        canvas.restore();
        if (animEnabled) {
            // This self-scheduled redraw drives the animation.
            postInvalidateDelayed(100);
        }
    }

    /**
     * 设置是否动画转动
     *
     * @param enable true: 启动. false:关闭
     */
    public void setIsEnableAnim(boolean enable) {
        animEnabled = enable;
        // Triggers a draw so that a newly enabled animation starts its loop.
        postInvalidate();
    }
}
