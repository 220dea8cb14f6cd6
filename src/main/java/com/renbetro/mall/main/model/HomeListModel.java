/*
 * Fetches the home-page data for one user. It asks the account manager whether someone is logged
 * in, takes the logged-in user or else the current user, and passes that user's id to the home
 * manager, returning the HTTP result unchanged.
 */
package com.renbetro.mall.main.model;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.main.entity.HomeDataDO;
import com.renbetro.mall.main.manager.HomeManager;

import javax.inject.Inject;

/**
 * <p>
 * 主页获取数据的 Model
 *
 */
public class HomeListModel {

    @Inject
    AccountManager accountManager;

    @Inject
    HomeManager homeManager;

    @Inject
    public HomeListModel() {
    }

    /**
     * 获取首页数据
     *
     * @return 首页数据结果
     */
    public HttpResult<HomeDataDO> fetchHomeData() {
        UserDO userDO;
        // Login state decides where the user comes from, and either branch must yield a user
        // because its id is read next.
        if (accountManager.isLogin()) {
            userDO = accountManager.getLoginUser();
        } else {
            userDO = accountManager.getCurrentUser();
        }
        long userId = userDO.getUserId();
        return homeManager.getHomeData(userId);
    }
}
