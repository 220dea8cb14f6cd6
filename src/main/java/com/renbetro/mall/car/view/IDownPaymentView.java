/*
 * Receives the down-payment options; DownPaymentMenuPresenter passes null after a load error.
 */
package com.renbetro.mall.car.view;

import com.renbetro.mall.car.entity.PriceDO;

import java.util.List;

public interface IDownPaymentView {

    void showDownPayments(List<PriceDO> downPayments);
}
