package com.tortebex.framework.ui.widgets.flingswape;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * A stack of cards from an adapter: the first item is the top card, up to {@link #MAX_VISIBLE}
 * lie under it. The top card follows the finger and leaves to the left or right when dragged
 * past a third of the width (or through {@link #getTopCardListener()}); the listener is told,
 * removes the item from the adapter (onCardRemoved) and the stack moves up.
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {
    static final int MAX_VISIBLE = 4;

    private Adapter adapter;
    private onFlingListener flingListener;
    private OnItemClickListener itemClickListener;
    private View topCard;
    private final FlingCardListener topCardListener = new FlingCardListener();
    private boolean dataChanged = true;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            dataChanged = true;
            requestLayout();
        }
    };

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        dataChanged = true;
        requestLayout();
    }

    public void setFlingListener(onFlingListener listener) {
        flingListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** The top card's view, or null when the stack is empty. */
    @Override
    public View getSelectedView() {
        return topCard;
    }

    @Override
    public void setSelection(int position) {
        throw new UnsupportedOperationException("The top card is always the first item");
    }

    /** Adapter position of the top card (the last card drawn): 0, or INVALID_POSITION when empty. */
    @Override
    public int getLastVisiblePosition() {
        return topCard == null ? INVALID_POSITION : 0;
    }

    public FlingCardListener getTopCardListener() {
        return topCardListener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (topCardListener.dragging) {
            return;
        }
        int count = adapter == null ? 0 : Math.min(adapter.getCount(), MAX_VISIBLE);
        boolean rebuild = dataChanged || getChildCount() != count;
        dataChanged = false;
        if (rebuild) {
            removeAllViewsInLayout();
            topCard = null;
        }
        // bottom card first, so the first item is drawn last, on top
        for (int position = count - 1; position >= 0; position--) {
            View card = rebuild ? adapter.getView(position, null, this) : getChildAt(count - 1 - position);
            LayoutParams params = card.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            if (rebuild) {
                addViewInLayout(card, -1, params, true);
            }
            int widthSpec = params.width >= 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST);
            int heightSpec = params.height >= 0 ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST);
            card.measure(widthSpec, heightSpec);
            int cardLeft = (getWidth() - card.getMeasuredWidth()) / 2;
            int cardTop = (getHeight() - card.getMeasuredHeight()) / 2;
            card.layout(cardLeft, cardTop, cardLeft + card.getMeasuredWidth(), cardTop + card.getMeasuredHeight());
            card.setTranslationX(0);
            card.setRotation(0);
        }
        if (count > 0) {
            topCard = getChildAt(getChildCount() - 1);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return topCard != null && topCardListener.onTouch(ev, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return topCard != null && topCardListener.onTouch(event, true);
    }

    /**
     * Moves the top card: by the finger, or off the stack with selectLeft/selectRight.
     */
    public class FlingCardListener {
        private float downX;
        private float downY;
        boolean dragging;

        boolean onTouch(MotionEvent event, boolean handling) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    dragging = false;
                    return handling;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getX() - downX;
                    if (!dragging && Math.abs(dx) > slop) {
                        dragging = true;
                    }
                    if (dragging) {
                        move(dx);
                    }
                    return dragging;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    float offset = event.getX() - downX;
                    if (dragging) {
                        dragging = false;
                        if (Math.abs(offset) > getWidth() / 3f) {
                            exit(offset < 0);
                        } else {
                            move(0);
                            requestLayout();
                        }
                        return true;
                    }
                    if (handling && event.getActionMasked() == MotionEvent.ACTION_UP && itemClickListener != null
                            && Math.abs(event.getY() - downY) <= slop) {
                        itemClickListener.onItemClicked(event, topCard, adapter.getItem(0));
                    }
                    return false;
                default:
                    return false;
            }
        }

        private void move(float dx) {
            topCard.setTranslationX(dx);
            topCard.setRotation(dx / Math.max(1, getWidth()) * 15f);
            if (flingListener != null) {
                // progress: -1 (all the way left) to 1 (all the way right)
                float progress = Math.max(-1f, Math.min(1f, dx / (getWidth() / 3f)));
                flingListener.onScroll(0, progress);
            }
        }

        public void selectLeft() {
            exit(true);
        }

        public void selectRight() {
            exit(false);
        }

        private void exit(boolean left) {
            if (topCard == null || adapter == null || adapter.getCount() == 0) {
                return;
            }
            Object item = adapter.getItem(0);
            topCard = null;
            if (flingListener != null) {
                flingListener.onCardRemoved();
                if (left) {
                    flingListener.onLeftCardExit(item);
                } else {
                    flingListener.onRightCardExit(item);
                }
                flingListener.onScroll(0, 0);
                flingListener.onAdapterAboutToEmpty(adapter.getCount());
            }
            dataChanged = true;
            requestLayout();
        }
    }

    public interface onFlingListener {
        /** The top card left: the listener removes the first item from the adapter. */
        void onCardRemoved();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        /** progress: -1 (left) to 1 (right), 0 when the card is back in place. */
        void onScroll(float position, float progress);
    }

    public interface OnItemClickListener {
        void onItemClicked(MotionEvent event, View itemView, Object dataObject);
    }
}
