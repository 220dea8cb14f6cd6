/*
 * An image view the user can pinch to zoom, drag to pan while zoomed, and tap for a callback.
 * Touch events feed a ScaleGestureDetector and, when no pinch is in progress, a GestureDetector;
 * both update one shared Matrix that onDraw applies to the canvas before the base class draws.
 * After a pinch ends or a pan step, keepInBounds shifts the matrix so no gap opens between the
 * view edge and the zoomed content, and zooming below the original size snaps back to it. Loading
 * a new image or a configuration change resets the matrix.
 */
package com.renbetro.mall.app.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class ZoomTaoqiImageView extends TaoqiImageView {

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    /**
     * Accumulated transform of all pinches and pans; identity means unzoomed.
     */
    private Matrix matrix;
    /**
     * Product of every pinch factor since the last reset, used to decide whether panning is
     * allowed and whether to snap back.
     */
    private float scale = 1f;
    /**
     * Zero until the first pinch, which sets both pivots to the view centre; later pinches reuse
     * that point.
     */
    private float pivotX;
    private float pivotY;

    public ZoomTaoqiImageView(Context context) {
        super(context);
        initGestures();
    }

    public ZoomTaoqiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestures();
    }

    public ZoomTaoqiImageView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        initGestures();
    }

    /**
     * Maps the view's own bounds through the matrix to find where the content edges land on
     * screen.
     */
    private RectF getMappedRect(Matrix matrix) {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    private void initGestures() {
        matrix = new Matrix();

        ScaleGestureDetector.SimpleOnScaleGestureListener listener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // postScale composes onto the existing transform, so factors multiply: two pinches
                // of 1.5 and 0.8 leave scale at 1.2.
                scale *= factor;

                if (pivotX == 0) {
                    pivotX = getWidth() / 2f;
                }

                if (pivotY == 0) {
                    pivotY = getHeight() / 2f;
                }

                matrix.postScale(factor, factor, pivotX, pivotY);
                invalidate();

                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                super.onScaleEnd(detector);

                // When zoomed out past the original size, return to identity instead of leaving a
                // shrunken image.
                if (scale < 1.0f) {
                    resetMatrix();
                }

                keepInBounds();
            }
        };

        scaleDetector = new ScaleGestureDetector(getContext(), listener);

        GestureDetector.SimpleOnGestureListener listener1 = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At scale 1 or below, dragging is ignored, so an unzoomed image cannot be moved.
                if (scale > 1) {
                    // Scroll distances are the finger movement reversed, so they are negated to
                    // move the content with the finger.
                    matrix.postTranslate(-distanceX, -distanceY);
                    invalidate();
                    keepInBounds();
                }

                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onClickListener != null) {
                    onClickListener.onClick();
                }
                return true;
            }
        };

        gestureDetector = new GestureDetector(getContext(), listener1);
    }

    /**
     * For a 100 px wide view zoomed 2x around its centre, the mapped rect spans -50 to 150; after
     * a drag of 80 px to the right it spans 30 to 230, so left > 0 gives dx = -30 and the left
     * edge returns to 0.
     */
    private void keepInBounds() {
        RectF rect = getMappedRect(matrix);

        float dx = 0;
        float dy = 0;

        boolean needsTranslation = false;

        if (rect.left > 0) {
            dx = -rect.left;
            needsTranslation = true;
        }

        if (rect.top > 0) {
            dy = -rect.top;
            needsTranslation = true;
        }

        // Checked after left, so if the content is narrower than the view on both sides, aligning
        // the right edge wins; bottom likewise wins over top.
        if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
            needsTranslation = true;
        }

        if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
            needsTranslation = true;
        }

        if (needsTranslation) {
            matrix.postTranslate(dx, dy);
            invalidate();
        }
    }

    private void resetMatrix() {
        matrix.reset();
        scale = 1;
        invalidate();
    }

    boolean portrait;

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        portrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;

        // The gesture detectors are rebuilt and the zoom is cleared, so the image starts unzoomed
        // in the new orientation.
        initGestures();
        resetMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restoreToCount undo the concat, so the transform affects only the base class's
        // image drawing.
        int save = canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);

        // While a pinch is active, the gesture detector is kept from reading the two-finger
        // movement as a scroll.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }

        // Consuming every event keeps the whole gesture stream coming to this view.
        return true;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // A new image starts unzoomed.
        resetMatrix();
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageURI(Uri uri) {
        resetMatrix();
        super.setImageURI(uri);
    }

    /**
     * App-specific tap callback, separate from View.OnClickListener; it is fired from
     * onSingleTapConfirmed, so it does not fire on the first tap of a double tap.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public interface OnClickListener {
        void onClick();
    }

}
