/*
 * Serializable bean for one home-page section: an int rank and style, title and info texts, a
 * module image URL, and content held both as a single HomeActionDO and as a list of them. The
 * single item and the list can be set independently.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;
import java.util.List;

public class HomeStyleItemDO implements Serializable {

    /**
     * rank and style are plain ints that default to 0. Nothing here sorts sections by rank or
     * checks that style falls in any range.
     */
    private int rank;
    private int style;
    private String title;
    private String info;
    private String moduleImgUrl;
    private HomeActionDO contentInfo;
    private List<HomeActionDO> contentList;

    public HomeActionDO getContentInfo() {
        return contentInfo;
    }

    public List<HomeActionDO> getContentList() {
        return contentList;
    }

    public String getInfo() {
        return info;
    }

    public String getModuleImgUrl() {
        return moduleImgUrl;
    }

    public int getRank() {
        return rank;
    }

    public int getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public void setContentInfo(HomeActionDO contentInfo) {
        this.contentInfo = contentInfo;
    }

    public void setContentList(List<HomeActionDO> contentList) {
        this.contentList = contentList;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setModuleImgUrl(String moduleImgUrl) {
        this.moduleImgUrl = moduleImgUrl;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
