/*
 * Adapts any View into a SmartRefreshLayout header. The constructor tags the view so that
 * isTaggedHeader can later tell wrapped views apart. onInitialized passes a background colour from
 * the layout params to the kernel, and getSpinnerStyle works out the spinner style and caches it.
 * Every drag, state and animation callback does nothing, so the wrapped view handles all of its
 * own drawing.
 */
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

public class RefreshHeaderWrapper implements RefreshHeader {

    private View wrapperView;
    public RefreshHeaderWrapper(View wrapperView) {
        this.wrapperView = wrapperView;
        // The tag's key is the string's hashCode and its value is the string itself;
        // isTaggedHeader reads the tag back under the same key.
        this.wrapperView.setTag("TAG_REFRESH_HEADER_WRAPPER".hashCode(),"TAG_REFRESH_HEADER_WRAPPER");
    }

    public static boolean isTaggedHeader(View wrapper){

        return "TAG_REFRESH_HEADER_WRAPPER".equals(wrapper.getTag("TAG_REFRESH_HEADER_WRAPPER".hashCode()));
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int headerHeight) {

    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        ViewGroup.LayoutParams lp = wrapperView.getLayoutParams();
        // Only SmartRefreshLayout's own LayoutParams carry a backgroundColor; other params leave
        // the background as it is.
        if(lp instanceof SmartRefreshLayout.LayoutParams){
            kernel.requestDrawBackgroundForHeader(((SmartRefreshLayout.LayoutParams)lp).backgroundColor);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Reports a finishing delay of 0, so the layout goes on without waiting for the header.
        return 0;
    }

    @Override
    public void onPulling(float percent, int offset, int headerHeight, int extendHeight){}

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {

    }

    /**
     * Cached after the first getSpinnerStyle call, so later changes to the layout params are not
     * picked up.
     */
    private SpinnerStyle spinnerStyle;
    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {

        if(spinnerStyle!=null){
            return spinnerStyle;
        }

        ViewGroup.LayoutParams lp = wrapperView.getLayoutParams();
        //优先等于定义模式
        if(lp instanceof SmartRefreshLayout.LayoutParams){
            spinnerStyle = ((SmartRefreshLayout.LayoutParams)lp).spinnerStyle;
            if(spinnerStyle!=null){
                return spinnerStyle;
            }
        }
        // Fallback when no style is set: a MATCH_PARENT height gives Scale, and any other height,
        // or no params at all, gives Translate. For example, a wrap_content header gets Translate.
        spinnerStyle = (null != lp && lp.height == ViewGroup.LayoutParams.MATCH_PARENT) ? SpinnerStyle.Scale : SpinnerStyle.Translate;
        return spinnerStyle;
    }

    @Override
    @NonNull
    public View getView() {
        return wrapperView;
    }
}
