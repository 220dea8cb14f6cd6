package com.renbetro.mall.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Search key data: the default keyword shown as hint, the link it opens and the hot search words.
 */
public class HotSearchWordDataDO implements Serializable {

    private String keyword;
    private String actionUrl;
    private List<HotSearchDO> hotSearch;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public List<HotSearchDO> getHotSearch() {
        return hotSearch;
    }

    public void setHotSearch(List<HotSearchDO> hotSearch) {
        this.hotSearch = hotSearch;
    }
}
