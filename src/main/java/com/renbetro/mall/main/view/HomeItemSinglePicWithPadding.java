/*
 * A single-picture banner that forces a 345:75 aspect ratio and insets the picture by 14 dp left
 * and right and 10 dp top and bottom. bindData overwrites the content's width and height before
 * delegating, so whenever content info is present, the parent sizes the picture by this ratio
 * regardless of the values the item carried.
 */
package com.renbetro.mall.main.view;

import android.content.Context;

import com.tortebex.framework.core.DeviceUtils;
import com.renbetro.mall.main.entity.HomeActionDO;
import com.renbetro.mall.main.entity.HomeStyleItemDO;

/**
 * 带内边距的首页图片，宽高固定为345:75
 */
public class HomeItemSinglePicWithPadding extends HomeItemSinglePic {
    @Override
    public void bindData(final HomeStyleItemDO styleItem) {
        HomeActionDO actionDO = styleItem.getContentInfo();
        if (actionDO != null) {
            // Writes into the item's own HomeActionDO, so the item keeps 345 by 75 after binding.
            actionDO.setWidth(345);
            actionDO.setHeight(75);
            styleItem.setContentInfo(actionDO);
        }
        super.bindData(styleItem);
    }

    @Override
    protected int[] getPadding(Context context) {
        // At a density of 2.0 this gives 28 pixels left and right and 20 pixels top and bottom.
        int paddingLR = (int) (14 * DeviceUtils.getDensity(context));
        int paddingTB = (int) (10 * DeviceUtils.getDensity(context));
        return new int[]{paddingLR, paddingTB, paddingLR, paddingTB};
    }
}
