/*
 * Shows the 27 index labels in equal vertical rows and maps the finger's y position to one of
 * them. dispatchTouchEvent handles every touch itself: it updates choose, calls the listener and
 * the optional TextView, and invalidates. onDraw then repaints the highlighted row.
 */
package com.renbetro.mall.main.widget.selector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A-Z index bar ("#" first). Touching or sliding over it reports the letter under the
 * finger and shows it in the optional TextView while the finger is down.
 */
public class SlideBar extends View {

    public static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Receives the touched letter. Implement either method: onTouchingLetterChanged hands on to
     * scrollToLetter unless it is overridden.
     */
    public interface OnTouchingLetterChangedListener {
        /**
         * The default forwards to scrollToLetter, whose default does nothing, so a listener may
         * override either method.
         */
        default void onTouchingLetterChanged(String s) {
            scrollToLetter(s);
        }

        default void scrollToLetter(String s) {
        }
    }

    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    /**
     * Index into LETTERS of the highlighted row; -1 while no finger is down.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        float singleHeight = (float) height / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#f33131") : Color.parseColor("#666666"));
            paint.setTypeface(i == choose ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // The baseline sits at three quarters of each row's height.
            canvas.drawText(LETTERS[i], width / 2f, singleHeight * i + singleHeight * 0.75f, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Truncates y to a row. With height 540 each row is 20 px, so y = 45 gives 2.25, then 2,
        // which is "B". Indexes outside 0..26 are ignored below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing clears the highlight and hides the TextView without reporting anything
                // to the listener.
                choose = -1;
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // Fires only when the row changes, so sliding within one letter reports it once.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (textView != null) {
                        textView.setText(LETTERS[index]);
                        textView.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true consumes every event, including those on which nothing changed.
        return true;
    }
}
