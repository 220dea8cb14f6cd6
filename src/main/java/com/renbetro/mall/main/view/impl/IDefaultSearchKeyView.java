/*
 * Single callback through which a view receives hot search word data.
 */
package com.renbetro.mall.main.view.impl;

import com.renbetro.mall.main.entity.HotSearchWordDataDO;

public interface IDefaultSearchKeyView {
    /**
     * 显示热搜词
     */
    void showHotSearchWords(HotSearchWordDataDO hotWord);

}
