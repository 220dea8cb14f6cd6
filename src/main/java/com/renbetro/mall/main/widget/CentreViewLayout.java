/*
 * With three or more children, re-places them after the normal LinearLayout pass: first at the
 * left edge, last at the right edge, and each middle child centered on an equal division of the
 * width. All are at full height and padding is ignored; fewer children keep the LinearLayout
 * result.
 */
package com.renbetro.mall.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 第一个子view固定在左侧，最后一个子view固定在右侧，中间的子view以宽度的等分点为中心放置
 */
public class CentreViewLayout extends LinearLayout {

    public CentreViewLayout(Context context) {
        super(context);

    }

    public CentreViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CentreViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int length = getChildCount();
        if (length < 3) {
            return;
        }

        int width = getMeasuredWidth() ;
        int height = getMeasuredHeight();
        for (int i= 0; i < length; i ++) {
            View view = getChildAt(i);
            int w = view.getMeasuredWidth();

            if (i == 0) {
                view.layout(0, 0, w, height);
            } else if (i == length-1) {
                view.layout(width-w, 0, width, height);
            } else {
                // Division point i of length-1 equal parts; width 300 with four children gives
                // centers 100 and 200.
                int center = width/(length-1)* i;
                view.layout( center-w/2,0, center + w/2,  height );
            }

        }

    }
}
