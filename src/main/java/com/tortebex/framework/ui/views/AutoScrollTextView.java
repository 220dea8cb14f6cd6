package com.tortebex.framework.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text at a time from a list; after startScroll the next line slides up into place
 * every {@link #INTERVAL_MS}, and a tap reports the line shown.
 */
public class AutoScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    static final long INTERVAL_MS = 3000;

    private final List<String> texts = new ArrayList<>();
    /** Lines shown so far; the line on screen is texts[index % size]. */
    private int index;
    private OnTextClickListener textClickListener;

    private final Runnable scrollNext = new Runnable() {
        @Override
        public void run() {
            if (texts.size() > 1) {
                index++;
                setText(texts.get(index % texts.size()));
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public AutoScrollTextView(Context context) {
        this(context, null);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(300);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1f);
        out.setDuration(300);
        setInAnimation(in);
        setOutAnimation(out);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textClickListener != null && !texts.isEmpty()) {
                    String text = texts.get(index % texts.size());
                    textClickListener.onTextClick(index, text, text);
                }
            }
        });
    }

    @Override
    public View makeView() {
        TextView view = new TextView(getContext());
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    /** Replaces the lines and shows the first one. */
    public void setTextList(List<String> list) {
        texts.clear();
        if (list != null) {
            texts.addAll(list);
        }
        index = 0;
        setCurrentText(texts.isEmpty() ? "" : texts.get(0));
    }

    public void setTextClickListener(OnTextClickListener listener) {
        textClickListener = listener;
    }

    public void startScroll() {
        removeCallbacks(scrollNext);
        postDelayed(scrollNext, INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollNext);
        super.onDetachedFromWindow();
    }

    public interface OnTextClickListener {
        /**
         * @param position count of lines shown so far (the list index is position % size)
         * @param content  the line shown
         * @param backUp   the same line, for listeners that keep it
         */
        void onTextClick(int position, String content, String backUp);
    }
}
