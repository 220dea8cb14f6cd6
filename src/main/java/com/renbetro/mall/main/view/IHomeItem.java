/*
 * The contract every home row follows: createView builds the view and its holder, getViewHolder
 * and setViewHolder move that holder between row objects, and bindData fills it from a style item.
 */
package com.renbetro.mall.main.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renbetro.mall.main.entity.HomeStyleItemDO;

/**
 *  所有item都必须实现该接口
 */
public interface IHomeItem {
    View createView(Context context, int layoutStyle, ViewGroup parent) throws Exception;
    IHomeViewHolder getViewHolder();
    void bindData(HomeStyleItemDO styleItem) throws Exception;
    void setViewHolder(IHomeViewHolder viewHolder);
}
