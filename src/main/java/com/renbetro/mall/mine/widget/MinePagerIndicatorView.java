/*
 * Draws one dot per page of a ViewPager and redraws whenever the pager reports a newly selected
 * page. The page count comes from setItemCount when it is set; otherwise it is read from the
 * pager's adapter. The raw selected position is stored as it comes, and it is reduced modulo the
 * count only at draw time. Attaching a pager or changing the count triggers both a new layout and
 * a redraw, because the measured width depends on the count.
 */
package com.renbetro.mall.mine.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.renbetro.mall.R;

/**
 * ViewPager 的圆点指示器。循环轮播的 ViewPager 用 setItemCount 给出真实页数，当前页按取余计算。
 */
public class MinePagerIndicatorView extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    /**
     * -1 means "not set", which makes getCount fall back to the adapter; any value of 0 or more,
     * including 0, overrides the adapter.
     */
    private int itemCount = -1;
    private int currentItem;
    private int normalColor;
    private int selectedColor;
    /**
     * Fixed at 3dp and 8dp in pixels; at density 2 that gives a 6px radius and 16px spacing.
     */
    private final float radius;
    private final float spacing;

    public MinePagerIndicatorView(Context context) {
        this(context, null);
    }

    public MinePagerIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MinePagerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
        normalColor = context.getResources().getColor(R.color.pager_indicator_normal);
        selectedColor = context.getResources().getColor(R.color.pager_indicator_selected);
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaching from the previous pager keeps it from driving this view after a switch;
        // passing null just detaches.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            // Starts from the pager's current page so the first draw is correct before any page
            // change arrives.
            currentItem = viewPager.getCurrentItem();
        }
        requestLayout();
        invalidate();
    }

    /**
     * 真实页数；不设置时取 ViewPager 适配器的页数
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        if (viewPager != null) {
            currentItem = viewPager.getCurrentItem();
        }
        requestLayout();
        invalidate();
    }

    public void setColors(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        invalidate();
    }

    private int getCount() {
        if (itemCount >= 0) {
            return itemCount;
        }
        if (viewPager != null && viewPager.getAdapter() != null) {
            return viewPager.getAdapter().getCount();
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // For example, 4 dots at density 2 take 4×12 + 3×16 = 96px plus horizontal padding; a
        // count of 0 measures only to zero width, without padding.
        int width = count <= 0 ? 0 : (int) (count * radius * 2 + (count - 1) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        // With a single page or none, nothing is drawn.
        if (count <= 1) {
            return;
        }
        // The modulo maps a looping pager's large position onto a real page; for example position
        // 1001 with 4 pages selects dot 1.
        int selected = currentItem % count;
        float contentWidth = count * radius * 2 + (count - 1) * spacing;
        // The dot row is centred, and this is the first dot's centre; for example a 200px width
        // and 96px of content gives (200 − 96) / 2 + 6 = 58.
        float startX = (getWidth() - contentWidth) / 2 + radius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? selectedColor : normalColor);
            canvas.drawCircle(startX + i * (radius * 2 + spacing), cy, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Stores the raw position, because the modulo is applied in onDraw.
        currentItem = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
