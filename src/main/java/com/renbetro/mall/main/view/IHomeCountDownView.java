/*
 * Lets a carousel row receive a count and decide from it when to advance.
 */
package com.renbetro.mall.main.view;

/**
 * 含轮播的view实现此接口
 */
public interface IHomeCountDownView {
    void onCountDown(int count);
}
