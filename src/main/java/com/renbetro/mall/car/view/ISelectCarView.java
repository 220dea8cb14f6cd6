/*
 * Receives the province name chosen by SelectCarPresenter, with 省 already removed.
 */
package com.renbetro.mall.car.view;

public interface ISelectCarView {
    void showSelectedProvince(String province);
}
