/*
 * Holds a list of SearchTagDO in a public field, stored as given; unlike the TaoqiEvent-based
 * events here it has no base class.
 */
package com.renbetro.mall.main.event;

import com.renbetro.mall.main.entity.SearchTagDO;

import java.util.List;

/**
 * 搜索标签模块
 */

public class SearchTagEvent {
    public List<SearchTagDO> tags;

    public SearchTagEvent(List<SearchTagDO> tags) {
        this.tags = tags;
    }
}
