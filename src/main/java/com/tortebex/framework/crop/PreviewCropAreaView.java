/*
 * Draws a live overlay on a transparent surface above a preview. Frames handed in by setFrame go
 * to native detection on a background render thread. The four detected corners are then outlined,
 * rejected with a sideways hint, or replaced by a listener-supplied guide image. startRendering
 * starts the render thread only after the surface exists, and the thread loops over drawFrame
 * until stop or surface destruction sets stopped. setFrame writes the frame bytes, frame size and
 * scale, which both the render thread and cropBitmap read; cropBitmap cuts the quad out through
 * native code.
 */
package com.tortebex.framework.crop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class PreviewCropAreaView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    private boolean surfaceReady = false;
    /**
     * Volatile because the loop in run polls it while stop and setFrame use it from other threads;
     * true means no rendering, and setFrame drops frames.
     */
    private volatile boolean stopped = true;

    /**
     * Latest frame in the native bridge's layout, shared with the render thread without locking;
     * setFrame replaces only the reference and keeps the caller's array.
     */
    private byte[] frameData = null;
    private int frameHeight;
    private int frameWidth;
    private Thread thread = null;

    private Path cropPath = new Path();
    private Paint linePaint = new Paint();
    private Paint textPaint = new Paint();
    private Paint backgroundPaint = new Paint();
    private int lineColor = Color.WHITE;
    /**
     * Used as-is only when no attributes are given; with XML attributes the default becomes 2dp.
     */
    private int lineWidth = 10;
    /**
     * Factor from frame pixels to view pixels, set by setFrame, applied by scaleX and scaleY, and
     * divided out again in getDefaultCropArea.
     */
    private float scale = 1;
    /**
     * When true, detection is skipped: drawFrame draws the listener's image and cropBitmap cuts
     * its rectangle.
     */
    private boolean showDefault = false;
    private String nearHint = "请离证件近一些!";
    private String farHint = "请离证件远一些!";

    private OnDefaultShowListener defaultShowListener;

    /**
     * Supplies the guide image and its target rectangle; only the rectangle's top and bottom are
     * read, and its left and right are overwritten to center the image.
     */
    public interface OnDefaultShowListener {
        Bitmap getBitmap();

        Rect getRect();
    }

    public PreviewCropAreaView(Context context) {
        this(context, null);
    }

    public PreviewCropAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewCropAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(this);
        // Together with the translucent format, this puts the overlay above the window's other
        // content, with cleared pixels see-through.
        this.setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PreviewCropAreaView);
            lineWidth = typedArray.getDimensionPixelSize(R.styleable.PreviewCropAreaView_lineWidth,
                    (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics())));
            lineColor = typedArray.getColor(R.styleable.PreviewCropAreaView_lineColor, Color.WHITE);
            typedArray.recycle();
        }
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStyle(Paint.Style.STROKE);

        textPaint.setAntiAlias(true);
        textPaint.setColor(lineColor);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textPaint.setStyle(Paint.Style.FILL);

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.parseColor("#33FFFFFF"));
        backgroundPaint.setStyle(Paint.Style.FILL);

    }

    private double distance(float x0, float y0, float x1, float y1) {
        return Math.sqrt(Math.pow(x0 - x1, 2) + Math.pow(y0 - y1, 2));
    }

    private double distance(Point p0, Point p1) {
        return distance(p0.x, p0.y, p1.x, p1.y);
    }

    private float scaleX(float x) {
        return x * scale;
    }

    private float scaleY(float y) {
        return y * scale;
    }

    //0-合法 1-过远 2-过近 -1-非法
    private static final int CROP_AREA_ILLEGAL = -1;
    private static final int CROP_AREA_LEGAL = 0;
    private static final int CROP_AREA_TOO_FAR = 1;
    private static final int CROP_AREA_TOO_CLOSE = 2;

    /**
     * Classifies four corners: a missing corner is illegal, a small quad is too far, and a quad
     * whose enlarged corners leave the view is too close.
     */
    private int validateCropArea(Point[] point) {
        if (point == null || 4 != point.length || point[0] == null || point[1] == null || point[2] == null || point[3] == null) {
            return CROP_AREA_ILLEGAL;
        }

        Point leftTop = point[0];
        Point rightTop = point[1];
        Point rightBottom = point[2];
        Point leftBottom = point[3];

        // Average of opposite side lengths in frame pixels; e.g. sides 300 and 310 give w = 305.
        int w = (int) ((distance(leftTop, rightTop) + distance(leftBottom, rightBottom)) / 2);
        int h = (int) ((distance(leftTop, leftBottom) + distance(rightTop, rightBottom)) / 2);

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // Integer math: a 1080-wide view gives a limit of 270, so a quad whose shorter averaged
        // side is below that is reported as too far.
        if (Math.min(w, h) < viewWidth * 1 / 4) {
            return CROP_AREA_TOO_FAR;
        }

        // Each corner is pushed 12% away from the diagonals' crossing, giving a margin around the
        // card before the edge test.
        leftTop = new Point(expandPoint(leftTop, intersectDiagonals(point)));
        rightTop = new Point(expandPoint(rightTop, intersectDiagonals(point)));
        rightBottom = new Point(expandPoint(rightBottom, intersectDiagonals(point)));
        leftBottom = new Point(expandPoint(leftBottom, intersectDiagonals(point)));

        point = new Point[]{
                leftTop,
                rightTop,
                rightBottom,
                leftBottom
        };
        boolean isInView = true;

        for (Point aPoint : point) {
            // Strict bounds: a corner exactly at 0 or at the view's width or height fails.
            isInView &= (aPoint.x > 0 && aPoint.y > 0 && aPoint.x < viewWidth && aPoint.y < viewHeight);
        }

        if (!isInView) {
            return CROP_AREA_TOO_CLOSE;
        }

        return CROP_AREA_LEGAL;
    }

    private void drawDefault(Canvas surfaceCanvas) {
        if (defaultShowListener == null) {
            return;
        }

        Bitmap bitmap = defaultShowListener.getBitmap();

        Rect rect = defaultShowListener.getRect();

        drawScaledBitmap(surfaceCanvas, bitmap, rect);
    }

    /**
     * Keeps rect's height, sets its width from the bitmap's aspect ratio and centers it
     * horizontally, writing the result back into the listener's Rect. E.g. height 400, bitmap
     * 856x540, view 1080: width 400*856/540 = 634, left 223, right 857.
     */
    private void drawScaledBitmap(Canvas surfaceCanvas, Bitmap bitmap, Rect rect) {
        if (bitmap == null) {
            return;
        }

        if (rect == null) {
            return;
        }

        int viewWidth = getWidth();

        int rectHeight = rect.bottom - rect.top;
        // Multiplying before dividing keeps integer precision; a zero-height bitmap throws
        // ArithmeticException, which drawFrame's catch absorbs.
        int rectWidth = rectHeight * (bitmap.getWidth()) / (bitmap.getHeight());

        rect.left = (viewWidth - rectWidth) / 2;
        rect.right = (viewWidth + rectWidth) / 2;

        surfaceCanvas.drawBitmap(bitmap, null, rect, linePaint);
    }

    private void drawHint(Canvas surfaceCanvas, String hint) {

        if (surfaceCanvas == null) {
            return;
        }

        if (TextUtils.isEmpty(hint)) {
            return;
        }

        surfaceCanvas.save();

        // Moves the origin to the view center and turns the canvas 90 degrees, so the hint is
        // drawn centered and rotated; restore undoes both.
        surfaceCanvas.translate(getWidth() / 2, getHeight() / 2);

        surfaceCanvas.rotate(90);

        textPaint.setTextAlign(Paint.Align.CENTER);

        float hintWidth = textPaint.measureText(hint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();

        float hintHeight = fm.bottom - fm.top;

        // x is the text's left edge relative to the center; with CENTER alignment the text itself
        // is drawn at x + hintWidth/2 = 0.
        float x = -hintWidth / 2;
        float y = 0;

        float padding = getResources().getDisplayMetrics().density * 6;

        //绘制文字的半透明背景
        RectF rectF = new RectF();
        rectF.left = x - padding;
        // The box spans from half the line height above the baseline to padding below it, plus
        // padding on each side.
        rectF.top = -hintHeight / 2 - padding;
        rectF.right = x + hintWidth + padding;
        rectF.bottom = y + padding;

        // A radius equal to the smaller box side rounds the ends fully into a pill shape.
        float rx = Math.min(rectF.right - rectF.left, rectF.bottom - rectF.top);
        float ry = rx;

        surfaceCanvas.drawRoundRect(rectF, rx, ry, backgroundPaint);

        surfaceCanvas.drawText(hint, x + hintWidth / 2, y, textPaint);

        surfaceCanvas.translate(0, 0);

        surfaceCanvas.rotate(-90);

        surfaceCanvas.restore();

    }

    private Path buildCropPath(Point[] point) {
        // One Path field is reset and reused on every frame; drawFrame draws it at once, before
        // the next call rebuilds it.
        cropPath.reset();

        Point leftTop = point[0];
        Point rightTop = point[1];
        Point rightBottom = point[2];
        Point leftBottom = point[3];

        // Corners arrive in frame pixels and are multiplied by scale into view pixels.
        cropPath.moveTo(scaleX(leftTop.x), scaleY(leftTop.y));

        cropPath.lineTo(scaleX(rightTop.x), scaleY(rightTop.y));

        cropPath.lineTo(scaleX(rightBottom.x), scaleY(rightBottom.y));

        cropPath.lineTo(scaleX(leftBottom.x), scaleY(leftBottom.y));

        cropPath.close();

        return cropPath;

    }

    // 以 center 为中心将 point 放大 1.12 倍（直接修改 point）
    private Point expandPoint(Point point, Point center) {

        float offset = 1.12f;

        Matrix matrix = new Matrix();
        // On an identity matrix, preTranslate puts the point into the translation terms, and
        // postScale about center maps them to center + 1.12*(point - center); e.g. point (100, 0)
        // around (0, 0) becomes (112, 0). The int casts truncate.
        matrix.preTranslate(point.x, point.y);
        matrix.postScale(offset, offset, center.x, center.y);

        float[] array = new float[9];
        matrix.getValues(array);

        point.x = (int) array[Matrix.MTRANS_X];
        point.y = (int) array[Matrix.MTRANS_Y];

        return point;
    }

    private void expandCorners(Point[] point) {

        point[0] = expandPoint(point[0], intersectDiagonals(point));
        point[1] = expandPoint(point[1], intersectDiagonals(point));
        point[2] = expandPoint(point[2], intersectDiagonals(point));
        point[3] = expandPoint(point[3], intersectDiagonals(point));
    }

    // 对角线 p0-p2 与 p1-p3 的交点
    private Point intersectDiagonals(Point[] p) {
        int x0 = p[0].x;
        int y0 = p[0].y;

        int x1 = p[1].x;
        int y1 = p[1].y;

        int x2 = p[2].x;
        int y2 = p[2].y;

        int x3 = p[3].x;
        int y3 = p[3].y;

        // Zero when the diagonals are parallel, and integer division then throws
        // ArithmeticException. For the square (0,0),(10,0),(10,10),(0,10) it is -200, x =
        // -1000/-200 = 5 and y = 10*(-100)/-200 + 0 = 5, giving (5, 5).
        int denominator = (x3 - x1) * (y2 - y0) - (x2 - x0) * (y3 - y1);

        int x = (x0 * (y2 - y0) * (x3 - x1) + (x2 - x0) * (x3 - x1) * (y1 - y0) - x1 * (x2 - x0) * (y3 - y1))
                / denominator;

        int y = (y2 - y0) * ((x3 - x1) * (y1 - y0) + (x0 - x1) * (y3 - y1)) / denominator + y0;

        return new Point(x, y);
    }

    private void drawFrame() {

        Canvas surfaceCanvas = null;

        try {
            // Returns null when the surface is not available; then nothing is drawn or posted.
            surfaceCanvas = getHolder().lockCanvas();

            if (surfaceCanvas == null) {
                return;
            }

            // Clears to fully transparent on every frame, so earlier outlines and hints do not
            // remain.
            surfaceCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            // A canvas is already locked here, so returning still posts the cleared overlay
            // through the finally block.
            if (frameData == null || frameData.length == 0) {
                return;
            }

            if (!showDefault) {
                Point[] point = new Point[4];

                // Native detection fills point in frame pixels, in the left-top, right-top,
                // right-bottom, left-bottom order that validateCropArea reads; entries left null
                // are classified as illegal.
                PreviewCropBridge.findCropArea(frameData, frameHeight, frameWidth, point);

                int ava = validateCropArea(point);

                if (ava == CROP_AREA_LEGAL) {
                    surfaceCanvas.drawPath(buildCropPath(point), linePaint);
                } else if (CROP_AREA_TOO_FAR == ava) {
                    drawHint(surfaceCanvas, nearHint);
                } else if (CROP_AREA_TOO_CLOSE == ava) {
                    drawHint(surfaceCanvas, farHint);
                } else {
                    drawDefault(surfaceCanvas);
                }
            } else {
                drawDefault(surfaceCanvas);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Posts only when locking succeeded, so a null canvas is never unlocked.
            if (surfaceCanvas != null) {
                try {
                    getHolder().unlockCanvasAndPost(surfaceCanvas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void startRendering() {
        // Start is deferred by one second on the UI thread, and the lock makes the checks and
        // thread creation atomic against other startRendering posts. It does nothing until
        // surfaceCreated has set surfaceReady, and nothing while already running.
        PreviewCropAreaView.this.postDelayed(new Runnable() {
            @Override
            public void run() {

                synchronized (PreviewCropAreaView.this) {
                    if (!surfaceReady) {
                        return;
                    }

                    if (!stopped) {
                        return;
                    }

                    stopped = false;

                    // A thread is created only when none is recorded; stop clears the field so a
                    // later start makes a new one.
                    if (thread == null) {
                        thread = new Thread(PreviewCropAreaView.this);
                        thread.start();
                    }
                }

            }
        }, 1000);
    }

    public void setFrame(byte[] buffer, int previewHeight, int previewWidth) {

        // Frames arriving before rendering starts or after stop are dropped.
        if (stopped) {
            return;
        }

        this.frameData = buffer;
        this.frameHeight = previewHeight;
        this.frameWidth = previewWidth;

        // The larger ratio makes the frame cover the view in both directions; e.g. view 1080x2160
        // and frame 720x1280 give 1.5 and 1.6875, so scale = 1.6875. Float division means a zero
        // frame size yields infinity or NaN, not an exception.
        float vs = (float) getWidth() / (float) frameWidth;
        float hs = (float) getHeight() / (float) frameHeight;

        // 取两个方向中较大的比例
        scale = Math.max(vs, hs);
    }

    public void stop() {
        try {
            // The render loop leaves only after finishing the drawFrame in progress.
            stopped = true;

            if (thread != null) {
                thread.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            thread = null;
        }
    }

    public Bitmap cropBitmap() {
        if (frameData == null) {
            return null;
        }
        Point p0, p1, p2, p3;


        // In default mode the guide rectangle, mapped back to frame pixels, is cut; otherwise
        // detection is rerun on the current frame and must come out legal.
        if (showDefault) {
            Point[] point = getDefaultCropArea();
            if (point == null) {
                return null;
            }
            p0 = point[0];
            p1 = point[1];
            p2 = point[2];
            p3 = point[3];
        } else {
            Point[] point = new Point[4];

            PreviewCropBridge.findCropArea(frameData, frameHeight, frameWidth, point);

            int ava = validateCropArea(point);

            if (ava != CROP_AREA_LEGAL) {
                return null;
            }

            p0 = point[0];
            p1 = point[1];
            p2 = point[2];
            p3 = point[3];
        }

        // Output size is the average of opposite sides in frame pixels; Bitmap.createBitmap throws
        // IllegalArgumentException if either comes out zero.
        int w = (int) ((distance(p0, p1) + distance(p3, p2)) / 2);
        int h = (int) ((distance(p0, p3) + distance(p1, p2)) / 2);

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        // Native code fills bitmap from the four corners of the current frame.
        PreviewCropBridge.doCrop(frameData, frameHeight, frameWidth, new Point[]{
                p0,
                p1,
                p2,
                p3
        }, bitmap);

        return bitmap;
    }

    public Bitmap getFrameBitmap() {
        if (frameData == null) {
            return null;
        }

        // Full frame as ARGB, sized frameWidth by frameHeight; native code fills it.
        Bitmap bitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);

        PreviewCropBridge.convertBytesToBmp(frameData, frameHeight, frameWidth, bitmap);

        return bitmap;
    }

    @Override
    public void run() {
        // Redraws back to back, with no delay of its own, until stopped is set.
        while (!stopped) {
            drawFrame();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder sh, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Set before startRendering so its delayed task sees the surface as ready.
        surfaceReady = true;

        startRendering();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        // Rendering stops here because the canvas can no longer be locked once the surface is
        // gone.
        surfaceReady = false;
        stop();
    }

    public void setDefaultShowListener(OnDefaultShowListener listener) {
        defaultShowListener = listener;
    }


    public void setShowDefault(boolean showDefault) {
        this.showDefault = showDefault;
    }


    /**
     * Repeats drawScaledBitmap's centering so the corners match the drawn guide, then divides by
     * scale to turn view pixels into frame pixels; e.g. rect.left 223 at scale 1.5 becomes x 148.
     */
    private Point[] getDefaultCropArea() {
        if (defaultShowListener == null) {
            return null;
        }

        Point[] point = new Point[4];

        Rect rect = defaultShowListener.getRect();

        Bitmap bitmap = defaultShowListener.getBitmap();

        int viewWidth = getWidth();

        int rectHeight = rect.bottom - rect.top;
        int rectWidth = rectHeight * (bitmap.getWidth()) / (bitmap.getHeight());

        rect.left = (viewWidth - rectWidth) / 2;
        rect.right = (viewWidth + rectWidth) / 2;

        point[0] = new Point();
        point[0].x = (int) ((rect.left / scale));
        point[0].y = (int) ((rect.top / scale));

        point[1] = new Point();
        point[1].x = (int) ((rect.right / scale));
        point[1].y = (int) ((rect.top / scale));

        point[2] = new Point();
        point[2].x = (int) ((rect.right / scale));
        point[2].y = (int) ((rect.bottom / scale));

        point[3] = new Point();
        point[3].x = (int) ((rect.left / scale));
        point[3].y = (int) ((rect.bottom / scale));

        return point;
    }

}
