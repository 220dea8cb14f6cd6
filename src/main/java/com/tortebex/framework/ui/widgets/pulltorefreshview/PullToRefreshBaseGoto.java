/*
 * Wraps a subclass-supplied scrolling view in a vertical LinearLayout with a header above it, a
 * footer below it, or both, hidden by negative padding, and turns vertical drags at the content's
 * edge into pull-to-refresh gestures. onInterceptTouchEvent decides when a drag starts and which
 * side is pulled. onTouchEvent then scrolls the whole layout by half the finger travel through
 * updateScrollState, moving state between pull (0) and release (1). Lifting the finger in state 1
 * starts a refresh; otherwise the layout animates back. SmoothScrollRunnable animates every
 * programmatic scroll, and onRefreshComplete or resetHeader returns the layout to rest.
 */
package com.tortebex.framework.ui.widgets.pulltorefreshview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.tortebex.framework.core.LogUtils;
import com.tortebex.framework.ui.R;

/**
 * 包含此控件的是LinearLayout布局
 */
public abstract class PullToRefreshBaseGoto<T extends View> extends LinearLayout {
    /**
     * Created by the subclass in init and added with weight 1, so it fills whatever height the
     * header and footer leave.
     */
    T refreshableView;

    private float lastMotionY;
    private int touchSlop;// 最小触发距离 （最小沉降距离）
    private float downY, downX;//downX按下的X，downY按下的Y
    private OnRefreshListener refreshListener;
    private boolean isBeingDragged = false;
    /**
     * 0 means pull to refresh, 1 means release to refresh, 2 means refreshing after a release or
     * setRefreshingInternal, and 3 means refreshing started through setRefreshing; isRefreshing
     * treats both 2 and 3 as busy.
     */
    private int state = 0;
    private int mode = 1; // 刷新模式：1顶部，2底部，3两者
    private boolean disableScrollingWhileRefreshing = true;// 刷新时是否拦截滑动
    private boolean pullToRefreshEnabled = true;
    private PullToRefreshBaseGoto<T>.SmoothScrollRunnable mSmoothScrollRunnable;
    private final Handler handler = new Handler();
    private float mLastY = 0;             // only logged, reset on touch up.
    private float mFirstDestY = 0;        // raw Y of the first ACTION_MOVE while dragging.
    private float mDestY = 0;             // touch move current Y.
    /**
     * currentMode is the side being pulled (1 top, 2 bottom); in mode 3 it stays 0 until a drag
     * picks a side. headerHeight is the measured loading-layout height used both for the hiding
     * padding and as the release threshold.
     */
    private int currentMode, headerHeight;
    private LoadingLayout headerLayout, footerLayout;
    private boolean mDirectionNotified = true;           // true 表示尚未通知滑动方向
    private onHeaderLisnter headerListener;

    public PullToRefreshBaseGoto(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Measures a loading layout before any layout pass, so its height is known inside init.
     */
    private void measureView(final View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // A fixed positive height is used exactly; WRAP_CONTENT or FILL_PARENT heights are
        // measured unconstrained, so the layout reports its natural height.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        // 计算view所占大小
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Order matters: the refreshable view is added first, so the header inserted at index 0 sits
     * above it and the footer appended afterwards sits below it.
     */
    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);

        // ViewConfiguration是用来获取系统的一些常量如滑动距离，边沿等。
        touchSlop = ViewConfiguration.getTouchSlop();
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.PullToRefresh);
        if (a.hasValue(R.styleable.PullToRefresh_mode)) {
            mode = a.getInteger(R.styleable.PullToRefresh_mode, 1);
        }
        // Refreshable View，执行父类初始化方法，和子类创建view并开始加载View，添加到视图里面
        refreshableView = createRefreshableView(context, attrs);
        addRefreshableView(context, refreshableView);
        final String pullLabel = context.getString(R.string.pull_to_refresh_pull_label);
        final String refreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
        final String releaseLabel = context.getString(R.string.pull_to_refresh_release_label);
        if (mode == 1 || mode == 3) {
            headerLayout = new DefaultLoadingLayout(context, 1, releaseLabel, pullLabel, refreshingLabel);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = -2;
            addView(headerLayout, 0, layoutParams);
            measureView(headerLayout);
            headerHeight = headerLayout.getMeasuredHeight();
        }
        // When mode is 3, this overwrites the header's height with the footer's, and that single
        // value sets both paddings and the threshold.
        if (mode == 2 || mode == 3) {
            footerLayout = new DefaultLoadingLayout(context, 2, releaseLabel, pullLabel, refreshingLabel);
            addView(footerLayout, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
            measureView(footerLayout);
            headerHeight = footerLayout.getMeasuredHeight();
        }
        // Styleables from XML
        if (a.hasValue(R.styleable.PullToRefresh_headerTextColor)) {
            final int color = a.getColor(R.styleable.PullToRefresh_headerTextColor, Color.BLACK);
            if (headerLayout != null)
                headerLayout.setTextColor(color);
            if (footerLayout != null)
                footerLayout.setTextColor(color);
        }
        a.recycle();
        // A negative padding equal to headerHeight pushes each loading layout just outside the
        // visible area; scrolling by -headerHeight (top) or +headerHeight (bottom) brings it fully
        // into view.
        switch (mode) {
            case 2:
                setPadding(0, 0, 0, -headerHeight);
                break;
            case 3:
                setPadding(0, -headerHeight, 0, -headerHeight);
                break;
            default:
                setPadding(0, -headerHeight, 0, 0);
                break;
        }

        // Single-sided modes fix the pulled side now; mode 3 decides it per gesture in
        // onInterceptTouchEvent.
        if (mode != 3) {
            currentMode = mode;
        }
    }

    /**
     * Scrolls to half the vertical distance from the down point and flips state at the
     * headerHeight threshold. Example for a top pull: downY 100 and lastMotionY 300 give min(-200,
     * 0) = -200, so destheight is -100 and the view scrolls to -100; with headerHeight 80, 80 <
     * 100 moves state 0 to 1. Clamping with min or max stops the layout from scrolling the wrong
     * way when the finger returns past its start.
     */
    private boolean updateScrollState() {
        boolean handled = false;
        int _scrollY = getScrollY();
        float offsetHeight = currentMode != 2 ?
                Math.min(downY - lastMotionY, 0) : Math.max(downY - lastMotionY, 0);
        int destheight = Math.round(offsetHeight / 2);
        setHeaderScroll(destheight);
        // Only states 0 and 1 change here; while refreshing, neither branch runs, but the scroll
        // above still follows the finger.
        if (destheight != 0 && state == 0) {
            if (headerHeight < Math.abs(destheight)) {
                state = 1;
                switch (currentMode) {
                    case 1:
                        headerLayout.releaseToRefresh();
                        break;
                    case 2:
                        footerLayout.releaseToRefresh();
                        break;
                    default:
                        break;
                }
                handled = true;
            }
        } else if (destheight != 0 && state == 1) {
            if (headerHeight >= Math.abs(destheight)) {
                state = 0;
                switch (currentMode) {
                    case 1:
                        headerLayout.pullToRefresh();
                        break;
                    case 2:
                        footerLayout.pullToRefresh();
                        break;
                    default:
                        break;
                }
                handled = true;
            }
        }
        // Also reports handled when the scroll position actually moved, even if the state did not
        // change.
        if (_scrollY != destheight) {
            handled = true;
        }
        return handled;
    }

    /**
     * Mode 3 accepts either edge; any mode value other than 1, 2 or 3 never allows a pull.
     */
    private boolean isReadyForPull() {
        switch (mode) {
            case 1:
                return isReadyForPullStart();
            case 2:
                return isReadyForPullEnd();
            case 3:
                return (isReadyForPullEnd() || isReadyForPullStart());
            default:
                return false;
        }
    }

    /**
     * 创建要拉动的view （Adapterview 或 ScrollView）
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 获取滚动层
     */
    protected abstract int getFloor();

    /**
     * 是否处在ListView顶部
     */
    protected abstract boolean getIsTop();

    /**
     * Cancels a running animation first, so only one runnable drives the scroll; nothing is posted
     * when the view already sits at the target.
     */
    protected final void smoothScrollTo(final int psYT) {
        if (mSmoothScrollRunnable != null) {
            mSmoothScrollRunnable.stop();
        }
        final int psY = getScrollY();
        if (psY != psYT) {
            mSmoothScrollRunnable = new SmoothScrollRunnable(handler, psY, psYT);
            handler.post(mSmoothScrollRunnable);
        }
    }

    /**
     * 获取当前第一个可见子项
     */
    protected abstract int getFirstVisibleItem();

    protected void addRefreshableView(Context context, T refreshableView) {
        addView(refreshableView, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0, 1.0F));
    }

    /**
     * 是否正在加载
     */
    public final boolean isRefreshing() {
        return state == 2 || state == 3;
    }

    /**
     * 不在初始状态时重置头部
     */
    public final void onRefreshComplete() {
        if (state != 0) {
            resetHeader();
        }
    }

    /**
     * 是否可以从顶部下拉
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * 是否可以从底部上拉
     */
    protected abstract boolean isReadyForPullEnd();

    /**
     * Clears the drag and returns both loading layouts to their idle look, then animates back to
     * scroll 0 after 100 ms through a new Handler on the calling thread's looper.
     */
    protected void resetHeader() {
        state = 0;
        isBeingDragged = false;
        if (headerLayout != null) {
            headerLayout.reset();
        }
        if (footerLayout != null) {
            footerLayout.reset();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0);
            }
        }, 100);
    }

    public final T getAdapterView() {
        return refreshableView;
    }

    protected abstract int getType();

    protected final int getCurrentMode() {
        return currentMode;
    }

    protected final LoadingLayout getFooterLayout() {
        return footerLayout;
    }

    protected final int getHeaderHeight() {
        return headerHeight;
    }

    protected final LoadingLayout getHeaderLayout() {
        return headerLayout;
    }

    protected final int getMode() {
        return mode;
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    /**
     * 拦截点击事件
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true takes the gesture away from the child view, and later events go to
        // onTouchEvent; any exception is printed and treated as "don't intercept".
        try {
            if (!pullToRefreshEnabled) {
                LogUtils.info("onInterceptTouchEvent false1"
                );
                return false;
            }
            /* 正在刷新时拦截事件*/
            if (isRefreshing() && disableScrollingWhileRefreshing) {
                LogUtils.info("onInterceptTouchEvent true 2"
                );
                return true;
            }
            // UP or CANCEL always ends a drag, and once a drag is underway every later non-DOWN
            // event is intercepted without further checks.
            final int action = event.getAction();
            // 松手或取消时结束拖动，不拦截
            if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                isBeingDragged = false;
                LogUtils.info("onInterceptTouchEvent false 3");
                return false;
            }
            // 正在拖动时直接拦截
            if (action != MotionEvent.ACTION_DOWN && isBeingDragged) {
                LogUtils.info("onInterceptTouchEvent true 4");
                return true;
            }
            switch (action) {
                // 判断是否拖动事件
                case MotionEvent.ACTION_MOVE:
                    // A move starts a drag only when the child is at an edge, it is at first
                    // visible item 0 and at the top (type 1 also needs getFloor() == 1), the
                    // vertical travel exceeds touchSlop, and that travel exceeds the horizontal
                    // travel.
                    if (isReadyForPull()) {
                        float nYDY = event.getY();
                        float nOffsetY = nYDY - lastMotionY;
                        float nOffsetX = Math.abs(event.getX() - downX);
                        // Measured from lastMotionY, which ACTION_DOWN set to the down point, so a
                        // 20 px downward move with a 16 px slop starts the drag.
                        final float maxOffset = Math.abs(nOffsetY);
                        LogUtils.info("getType()---->" + getType() + "-->getFirstVisibleItem():"
                                + getFirstVisibleItem() + "-->getIsTop:" + getIsTop());
                        // listview 特殊处理下
                        if (getType() == 1 && getFloor() == 1 && getFirstVisibleItem() == 0 && getIsTop()) {
                            // 拖动距离超过最小触发距离
                            if (maxOffset > touchSlop && maxOffset > nOffsetX) {
                                // 拖动的方向与模式是一致的
                                if ((mode == 1 || mode == 3) && nOffsetY >= (1e-4f) && isReadyForPullStart()) {
                                    // Only lastMotionY moves to the current finger; downY keeps
                                    // the down point, so the first scroll already includes the
                                    // slop distance travelled.
                                    lastMotionY = nYDY;
                                    isBeingDragged = true;
                                    if (mode == 3) {
                                        currentMode = 1;
                                    }
                                } else if ((mode == 2 || mode == 3) && nOffsetY <= (1e-4f) && isReadyForPullEnd()) {
                                    lastMotionY = nYDY;
                                    isBeingDragged = true;
                                    if (mode == 3) {
                                        currentMode = 2;
                                    }
                                }
                            }
                        } else if (getType() == 2 && getFirstVisibleItem() == 0 && getIsTop()) {
                            // Type 2 uses the same checks without the getFloor() condition.
                            if (maxOffset > touchSlop && maxOffset > nOffsetX) {
                                // 拖动的方向与模式是一致的
                                if ((mode == 1 || mode == 3) && nOffsetY >= (1e-4f) && isReadyForPullStart()) {
                                    lastMotionY = nYDY;
                                    isBeingDragged = true;
                                    if (mode == 3) {
                                        currentMode = 1;
                                    }
                                } else if ((mode == 2 || mode == 3) && nOffsetY <= (1e-4f) && isReadyForPullEnd()) {
                                    lastMotionY = nYDY;
                                    isBeingDragged = true;
                                    if (mode == 3) {
                                        currentMode = 2;
                                    }
                                }
                            }
                        } else {
                            // A move while the child is away from the top cancels any pending drag
                            // so the child keeps scrolling.
                            isBeingDragged = false;
                        }
                    } else {
                        LogUtils.info("isReadyForPull false");
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    // Records the down point only when a pull is possible; otherwise downY and
                    // downX keep values from an earlier gesture.
                    if (isReadyForPull()) {
                        downY = event.getY();
                        lastMotionY = downY;
                        downX = event.getX();
                        isBeingDragged = false;
                    }
                    break;
            }
            LogUtils.info("isBeingDragged---->" + isBeingDragged);
            // Any event that ends without a drag resets a non-zero state, so a header left in
            // release or refreshing state snaps back.
            if (!isBeingDragged) {
                onRefreshComplete();
            }
            return isBeingDragged;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        try {
            if (!pullToRefreshEnabled) {
                LogUtils.info("onTouchEvent return true1");
                return false;
            }
            // 正在刷新时消费事件
            if (isRefreshing() && disableScrollingWhileRefreshing) {
                LogUtils.info("onTouchEvent return true2");
                return true;
            }
            // Touches starting on a screen edge are ignored.
            if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
                LogUtils.info("onTouchEvent return false 3");
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Resets the per-gesture direction tracking so the next drag can notify
                    // onScrollDown again.
                    mDirectionNotified = true;
                    mLastY = 0;
                    mDestY = 0;
                    mFirstDestY = 0;
                    if (isBeingDragged) {
                        isBeingDragged = false;
                        // Releasing past the threshold with a listener set keeps the loading
                        // layout visible and calls onRefresh once; releasing short of it, or
                        // without a listener, animates back to 0.
                        if (state == 1 && refreshListener != null) {
                            setRefreshingInternal(true);
                            refreshListener.onRefresh();
                            return true;
                        } else {
                            smoothScrollTo(0);
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    // Consuming DOWN is what makes the following MOVE events reach this method
                    // when no child handled the touch.
                    if (isReadyForPull()) {
                        downY = event.getY();
                        // 在滑动过程中只有isBeingDragged有可能为true,
                        // 所以第一次ACTION_DOWN时进行filling the first data
                        lastMotionY = downY;
                        LogUtils.info("onTouchEvent ACTION_DOWN return true 4");
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves are ignored until onInterceptTouchEvent has set isBeingDragged.
                    if (isBeingDragged) {
                        lastMotionY = event.getY();
                        if (headerListener != null && lastMotionY > 0) {
                            headerListener.onPulling();
                        }
                        // The first move only stores the raw starting Y; the direction checks
                        // begin with the second move.
                        if (mFirstDestY == 0) {
                            mFirstDestY = event.getRawY();
                        } else {
                            mDestY = event.getRawY();
                            float offset = mDestY - mFirstDestY;
                            LogUtils.info("------->onTouchEvent ACTION_MOVE  滑动偏移:" + offset + "->mDestY:-->" + mDestY + "-->mFirstDestY:" + mFirstDestY);
                            if (headerListener != null) {
                                // More than 10 px of raw travel in either direction settles the
                                // direction once per gesture; only the downward case calls
                                // onScrollDown, and the upward case just blocks any later notice.
                                if (offset < -10 && mDirectionNotified) {
                                    LogUtils.info("------->往上滑");
                                    mDirectionNotified = false;
                                }
                                if (offset > 10 && mDirectionNotified) {
                                    LogUtils.info("------->往下滑:" + mLastY);
                                    headerListener.onScrollDown();
                                    mDirectionNotified = false;
                                }
                            }
                        }
                        updateScrollState();
                        return true;
                    }
                    break;
                // Other actions, such as secondary pointer events, are left unhandled.
                default:
                    return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 刷新时是否禁止滑动
     */
    public final void setDisableScrollingWhileRefreshing(boolean disableScrollingWhileRefreshing) {
        this.disableScrollingWhileRefreshing = disableScrollingWhileRefreshing;
    }

    protected final void setHeaderScroll(int destheight) {
        scrollTo(0, destheight);
    }

    @Override
    public void setLongClickable(boolean longClickable) {
        // Forwards to the wrapped view rather than this layout, so long presses are handled by the
        // content.
        getRefreshableView().setLongClickable(longClickable);
    }

    public void setOnHeaderListner(onHeaderLisnter headerListener) {
        this.headerListener = headerListener;
    }

    public final void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setPullLabel(String pullLabel) {
        if (headerLayout != null) {
            headerLayout.setPullLabel(pullLabel);
        }
        if (footerLayout != null) {
            footerLayout.setPullLabel(pullLabel);
        }
    }

    public final void setPullToRefreshEnabled(boolean enabled) {
        pullToRefreshEnabled = enabled;
    }

    /**
     * 手动激发刷新
     */
    public final void setRefreshing(boolean doScroll) {
        // Does nothing while a refresh is already running; state ends at 3 and, unlike a release,
        // no listener is called.
        if (!isRefreshing()) {
            setRefreshingInternal(doScroll);
            state = 3;
        }
    }

    public void setRefreshingInternal(boolean doScroll) {
        state = 2;
        if (headerLayout != null) {
            headerLayout.refreshing();
        }
        if (footerLayout != null) {
            footerLayout.refreshing();
        }
        if (doScroll) {
            // Any currentMode other than 1, including 0 before a mode-3 drag picks a side, scrolls
            // to the footer position +headerHeight.
            smoothScrollTo(currentMode == 1 ? -headerHeight : headerHeight);
        }
    }

    public void setRefreshingLabel(String refreshingLabel) {
        if (headerLayout != null) {
            headerLayout.setRefreshingLabel(refreshingLabel);
        }
        if (footerLayout != null) {
            footerLayout.setRefreshingLabel(refreshingLabel);
        }
    }

    public void setReleaseLabel(String releaseLabel) {
        if (headerLayout != null) {
            headerLayout.setReleaseLabel(releaseLabel);
        }
        if (footerLayout != null) {
            footerLayout.setReleaseLabel(releaseLabel);
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface onHeaderLisnter {
        void onScrollDown();

        void onPulling();
    }

    /**
     * Animates the scroll from fromY to toY with accelerate-decelerate easing, re-posting itself
     * every 16 ms on the given handler.
     */
    final class SmoothScrollRunnable implements Runnable {
        private final Interpolator interpolator;
        private final int toY;
        private final int fromY;
        private final Handler handler;
        private boolean isRunning = true;
        private long startTime = -1;
        private int currentY = -1;

        public SmoothScrollRunnable(Handler handler, int fromY, int toY) {
            this.handler = handler;
            this.fromY = fromY;
            this.toY = toY;
            interpolator = new AccelerateDecelerateInterpolator();
        }

        @Override
        public void run() {

            /* Only set startTime if this is the first time we're starting */
            if (startTime == -1) {
                // The first run only records the start time and leaves currentY at -1, so the view
                // starts moving on the next frame.
                startTime = System.currentTimeMillis();
            } else {
                // Maps elapsed time onto 0..1000 over 190 ms. Example: 95 ms gives 500, the
                // interpolator returns 0.5, and from -100 to 0 deltaY is round(-100 * 0.5) = -50,
                // so currentY is -100 - (-50) = -50.
                long newTime = (System.currentTimeMillis() - startTime) * 1000
                        / 190;
                newTime = Math.max(Math.min(newTime, 1000), 0);
                final int deltaY = Math.round((fromY - toY)
                        * interpolator.getInterpolation(newTime / 1000f));
                currentY = fromY - deltaY;
                setHeaderScroll(currentY);
            }

            /* If we're not at the target Y, keep going... */
            if (isRunning && toY != currentY) {
                // Once the clamped progress reaches 1000, currentY equals toY and re-posting ends.
                handler.postDelayed(this, 16);
            }
        }

        /**
         * Clearing isRunning and removing pending callbacks prevents a frame already queued from
         * posting another.
         */
        public void stop() {
            isRunning = false;
            handler.removeCallbacks(this);
        }
    }
}
