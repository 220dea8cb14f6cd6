/*
 * Operations a launch screen exposes: show start-page content, toggle loading and skip views,
 * start a countdown and go to main.
 */
package com.renbetro.mall.main.view.impl;

import com.renbetro.mall.main.entity.StartPageDetailDO;

public interface ISplashView {

    void showStartPage(StartPageDetailDO startPageDetail);

    void setLoadingVisible(boolean visible);

    void navigateToMain();

    void setSkipButtonVisible(boolean visible);

    void startCountdown();

    void getBitmap();
}
