/*
 * Callbacks that report user-binding and verify-code results, or an error message, back to a view.
 */
package com.renbetro.mall.login.view;

import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.login.entity.VerifyDO;

public interface IPhoneBindView {

    void onUserBound(UserDO userDO);

    void onVerifyCodeSent(VerifyDO verifyDO);

    void showError(String message);
    
    public void getBitmap();
}
