/*
 * Callback contract for the main screen: a presenter calls it to switch tabs and to hand over user
 * info, global config, new-version, red-packet, completed-order share and RN-version results. It
 * also lets the presenter request a bitmap and hide the empty state.
 */
package com.renbetro.mall.main.view.impl;

import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.main.entity.GlobalConfigDO;
import com.renbetro.mall.main.entity.NewVersionDO;
import com.renbetro.mall.mine.entity.RedPacketDO;
import com.renbetro.mall.order.entity.OrderCompletedDO;
import com.renbetro.mall.react.entity.RNVersionDO;

public interface IMainView {
    void showTab(int position);
    void showUserInfo(UserDO userInfoDO);
    void showGlobalConfig(GlobalConfigDO globalConfigDO);
    void refreshUserInfo(UserDO userInfoDO);
    /**
     * 是否有新版本
     */
    void showNewVersion(NewVersionDO onlyOneSkU);
    /**
     * 红包检测
     * @param response
     */
    void showRedPacket(RedPacketDO response);
    /**
     * 分享弹框
     * @param shareInfo
     */
    void showOrderCompleted(OrderCompletedDO shareInfo);
    /**
     * Rn强制升级
     * @param response
     */
    void showRnVersion(RNVersionDO response);

    void getBitmap();

    void hideEmptyState();
}
