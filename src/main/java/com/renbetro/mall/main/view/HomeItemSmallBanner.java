/*
 * Reuses the big-banner row, overriding its two hooks to supply a different height ratio and a
 * pair of colour values read from resources.
 */
package com.renbetro.mall.main.view;

import android.content.Context;

import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;

/**
 * 小banner
 */
public class HomeItemSmallBanner extends HomeItemBigBanner {
    public HomeItemSmallBanner(Context context) {
        super(context);
    }

    @Override
    protected float getHeightRatio() {
        return .25866666f;
    }

    @Override
    protected int[] getIndicatorSize() {
        // Two colour ints, both read through the application context rather than the context given
        // to the constructor.
        return new int[]{MallApp.getAppContext().getResources().getColor(R.color.color_0f000000),
                MallApp.getAppContext().getResources().getColor(R.color.color_f33131)};
    }
}
