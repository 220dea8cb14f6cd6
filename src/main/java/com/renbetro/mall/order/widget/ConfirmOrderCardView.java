/*
 * Draws a white card behind the LinearLayout's children, with rounded corners, a soft shadow and a
 * half-circle notch cut into each side, joined by a dashed line. The height of the notches follows
 * a child tagged "arc", which onFinishInflate requires. onDraw traces one clockwise Path through
 * the corner and notch helpers, fills it, and then draws the dashes along the notch centre line.
 */
package com.renbetro.mall.order.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.renbetro.mall.R;

public class ConfirmOrderCardView extends LinearLayout {

    /**
     * One paint is shared by the card fill and the dashes, so onDraw resets its colour before each
     * of the two parts.
     */
    private Paint paint = new Paint();

    private int notchSize;
    private int cornerRadius;
    private View arcView;

    public ConfirmOrderCardView(Context context) {
        this(context, null);
    }

    public ConfirmOrderCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfirmOrderCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default background is cleared so that only the path drawn in onDraw gives the card
        // its shape.
        setBackgroundResource(android.R.color.transparent);
        paint.setAntiAlias(true);
        
        // The shadow set on the paint is drawn for the filled path through this software layer.
        // setWillNotDraw(false) is needed because a LinearLayout otherwise skips its own onDraw.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);

        paint.setShadowLayer(15, 0, 0, getResources().getColor(R.color.color_0f000000));
        // Both sizes convert dp to pixels and truncate: at density 2.0 the notch is 28 px and the
        // corner radius 8 px.
        notchSize = (int) (14 * getResources().getDisplayMetrics().density);
        cornerRadius = (int) (4 * getResources().getDisplayMetrics().density);
    }

    /**
     * Each corner helper adds a quarter-circle inside a 2*cornerRadius square at its corner, and
     * arcTo joins it to the current point with a straight line.
     */
    private void addTopRightCorner(Path path, int contentRight, int contentTop) {
        RectF oval = new RectF();
        oval.left = contentRight - cornerRadius * 2;
        oval.top = contentTop;
        oval.right = contentRight;
        oval.bottom = contentTop + cornerRadius * 2;
        path.arcTo(oval, 270, 90);
    }

    private void addNotch(Path path, int notchTop, int contentLeft, int contentRight, boolean isLeft) {
        RectF oval = new RectF();

        float startAngle;

        if (isLeft) {
            startAngle = 90;
            oval.left = contentLeft - notchSize / 2;
            oval.top = notchTop;
            oval.right = contentLeft + notchSize / 2;
            oval.bottom = notchTop + notchSize;
        } else {
            startAngle = 270;
            oval.left = contentRight - notchSize / 2;
            oval.top = notchTop;
            oval.right = contentRight + notchSize / 2;
            oval.bottom = notchTop + notchSize;
        }

        // A sweep of -180 degrees runs counter-clockwise, so the arc bulges into the card and
        // forms an inward notch. The right notch starts at 270 (top) and the left at 90 (bottom),
        // matching the direction the outline travels on each side.
        path.arcTo(oval, startAngle, -180);
    }

    private void addBottomRightCorner(Path path, int contentRight, int contentBottom) {
        RectF oval = new RectF();
        oval.left = contentRight - cornerRadius * 2;
        oval.top = contentBottom - cornerRadius * 2;
        oval.right = contentRight;
        oval.bottom = contentBottom;
        path.arcTo(oval, 0, 90);
    }

    private void addBottomLeftCorner(Path path, int contentLeft, int contentBottom) {
        RectF oval = new RectF();
        oval.left = contentLeft;
        oval.top = contentBottom - cornerRadius * 2;
        oval.right = contentLeft + cornerRadius * 2;
        oval.bottom = contentBottom;
        path.arcTo(oval, 90, 90);
    }

    private void addTopLeftCorner(Path path, int contentLeft, int contentTop) {
        RectF oval = new RectF();
        oval.left = contentLeft;
        oval.top = contentTop;
        oval.right = contentLeft + cornerRadius * 2;
        oval.bottom = contentTop + cornerRadius * 2;
        path.arcTo(oval, 180, 90);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The larger of the left and top padding is used as the inset on all four sides, giving
        // the shadow equal room. Right and bottom padding are ignored.
        int contentTop = Math.max(getPaddingLeft(), getPaddingTop());
        int contentRight = getMeasuredWidth() - contentTop;
        int contentBottom = getMeasuredHeight() - contentTop;
        // The notch is centred on the arc view's getTop(): with a top of 200 and a notchSize of
        // 28, it spans 186 to 214.
        int notchTop = arcView.getTop() - notchSize / 2;

        paint.setColor(getResources().getColor(android.R.color.white));

        Path path = new Path();
        // The path runs clockwise from just after the top-left corner, so each helper's start
        // angle must fit the side it is reached from.
        path.moveTo(contentTop + cornerRadius, contentTop);
        path.lineTo(contentRight - cornerRadius * 2, contentTop);
        addTopRightCorner(path, contentRight, contentTop);
        path.lineTo(contentRight, notchTop);
        addNotch(path, notchTop, contentTop, contentRight, false);
        path.lineTo(contentRight, contentBottom - cornerRadius * 2);
        addBottomRightCorner(path, contentRight, contentBottom);
        path.lineTo(contentTop + cornerRadius, contentBottom);
        addBottomLeftCorner(path, contentTop, contentBottom);
        path.lineTo(contentTop, notchTop + notchSize);
        addNotch(path, notchTop, contentTop, contentRight, true);
        path.lineTo(contentTop, contentTop + cornerRadius);
        addTopLeftCorner(path, contentTop, contentTop);
        canvas.drawPath(path, paint);

        // Dashes are 6 dp long with gaps of half a dash, drawn in the shadow colour and starting
        // one full notch width in from each side.
        int dashWidth = (int) (6 * getResources().getDisplayMetrics().density);
        paint.setColor(getResources().getColor(R.color.color_0f000000));

        int left = contentTop + notchSize;
        int right = contentRight - notchSize;

        // Dashes continue while more than one dash width remains. For example, with 300 px to
        // cover and 12 px dashes every 18 px, 16 dashes fit and the last ends at 282.
        while ((right - left) > dashWidth) {
            int lineY = notchTop + notchSize / 2;
            canvas.drawLine(left, lineY, left + dashWidth, lineY, paint);

            left += dashWidth;
            left += dashWidth / 2;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A missing tag fails right after inflation, instead of as a null dereference in the first
        // onDraw.
        arcView = findViewWithTag("arc");
        if (null == arcView) {
            throw new IllegalStateException("arc view is null~");
        }
    }
}
