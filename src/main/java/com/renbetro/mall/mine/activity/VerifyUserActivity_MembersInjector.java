package com.renbetro.mall.mine.activity;

import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.statistics.StatisticsController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the two injected fields of VerifyUserActivity, calling each provider once per
 * injectMembers.
 */
public final class VerifyUserActivity_MembersInjector implements MembersInjector<VerifyUserActivity> {
    private final Provider<LoginController> loginControllerProvider;
    private final Provider<StatisticsController> statisticsControllerProvider;

    public VerifyUserActivity_MembersInjector(Provider<LoginController> loginControllerProvider, Provider<StatisticsController> statisticsControllerProvider) {
        // These asserts act only when JVM assertions are enabled; otherwise a null provider is
        // stored and fails at injectMembers.
        assert loginControllerProvider != null;
        this.loginControllerProvider = loginControllerProvider;
        assert statisticsControllerProvider != null;
        this.statisticsControllerProvider = statisticsControllerProvider;
    }

    public static MembersInjector<VerifyUserActivity> create(Provider<LoginController> loginControllerProvider, Provider<StatisticsController> statisticsControllerProvider) {
        return new VerifyUserActivity_MembersInjector(loginControllerProvider, statisticsControllerProvider);
    }

    @Override
    public void injectMembers(VerifyUserActivity instance) {
        // A null target throws instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.loginController = this.loginControllerProvider.get();
            instance.statisticsController = this.statisticsControllerProvider.get();
        }
    }
}
