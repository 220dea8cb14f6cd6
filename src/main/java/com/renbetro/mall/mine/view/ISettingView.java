package com.renbetro.mall.mine.view;

/**
 * View of the settings screen, driven by SettingPresenter.
 */
public interface ISettingView {

    /**
     * Login state check: true when a user is logged in.
     */
    void setPushEnabled(boolean enable);

    /**
     * Logout outcome: true when the logout succeeded.
     */
    void setSoundEnabled(boolean enable);
}
