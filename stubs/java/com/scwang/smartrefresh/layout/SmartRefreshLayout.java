// Stand-in for SmartRefreshLayout 1.x (not served): of the layout, the tree's RefreshHeaderWrapper
// uses only its layout params (the background colour a header hands on to its kernel, the header's
// spinner style).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class SmartRefreshLayout extends FrameLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        /** Handed on to the kernel when the header is set up. */
        public int backgroundColor;
        /** Spinner style of the header (null: chosen from its height). */
        public SpinnerStyle spinnerStyle;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
