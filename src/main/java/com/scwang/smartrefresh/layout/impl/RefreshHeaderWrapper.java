package com.scwang.smartrefresh.layout.impl;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Adapts any view to RefreshHeader. Most callbacks are no-ops, so the wrapped view does its own
 * drawing.
 */
public class RefreshHeaderWrapper implements RefreshHeader {

    private View a;
    public RefreshHeaderWrapper(View wrapperView) {
        this.a = wrapperView;
        // The tag key is this string's hashCode, so the static check below must use the identical
        // string for both key and value.
        a.setTag("TAG_REFRESH_HEADER_WRAPPER".hashCode(),"TAG_REFRESH_HEADER_WRAPPER");
    }

    /**
     * True only for views tagged by this constructor, or tagged the same way by hand. A null view
     * throws.
     */
    public static boolean a(View wrapper){

        return "TAG_REFRESH_HEADER_WRAPPER".equals(wrapper.getTag("TAG_REFRESH_HEADER_WRAPPER".hashCode()));
    }

    @Override
    public void a(float percent, int offset, int headerHeight) {

    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void a(RefreshKernel kernel, int height, int extendHeight) {
        ViewGroup.LayoutParams lp = a.getLayoutParams();
        // Only SmartRefreshLayout params carry the field that is forwarded. With any other params
        // the kernel is not called.
        if(lp instanceof SmartRefreshLayout.LayoutParams){
            kernel.b(((SmartRefreshLayout.LayoutParams)lp).a);
        }
    }

    @Override
    public void a(RefreshLayout layout, int height, int extendHeight) {

    }

    @Override
    public void a(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public int a(RefreshLayout layout, boolean success) {
        return 0;
    }

    @Override
    public void c(float percent, int offset, int headerHeight, int extendHeight){}

    @Override
    public void d(float percent, int offset, int headerHeight, int extendHeight) {

    }

    private SpinnerStyle b;
    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {

        // The style is resolved once and cached, so later changes to the layout params are never
        // seen.
        if(b!=null){
            return b;
        }

        ViewGroup.LayoutParams lp = a.getLayoutParams();
        //优先等于定义模式
        if(lp instanceof SmartRefreshLayout.LayoutParams){
            b = ((SmartRefreshLayout.LayoutParams)lp).b;
            if(b!=null){
                return b;
            }
        }
        // Fallback when no style is declared: MATCH_PARENT height gives Scale; any other height,
        // or no params at all, gives Translate.
        b = (null != lp && lp.height == ViewGroup.LayoutParams.MATCH_PARENT) ? SpinnerStyle.Scale : SpinnerStyle.Translate;
        return b;
    }

    @Override
    @NonNull
    public View getView() {
        return a;
    }
}
