package com.renbetro.mall.mine.view;

import com.renbetro.mall.mine.entity.AliyunZhimaDo;
import com.renbetro.mall.mine.entity.IsUserSellerDO;

/**
 * View of the identity verification wizard (VerifyUserActivity), driven by VerifyUserPresenter
 * and by the step fragments.
 */
public interface IVerifyUserView {

    /**
     * Zhima credit auth url, or null when the request failed.
     */
    void showZhimaResult(AliyunZhimaDo auth);

    /**
     * Seller / auth status, or null when the request failed.
     */
    void showSellerStatus(IsUserSellerDO status);

    /**
     * Moves the wizard to the given step.
     */
    void showVerifyStep(int position);

    void showLoading(boolean isShow);
}
