/*
 * Holds the display and click data of one home feed entry as seven independent strings. Each
 * getter returns exactly what its setter stored and applies no defaults, so any field may be null
 * when the source omitted it. Callers must decide which of the title fields or pictures to show.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;

/**
 * One entry of a home feed block: texts, pictures and the link opened on a click.
 */
public class HomeItemDO implements Serializable {

    private String title;
    private String mainTitle;
    private String minorTitle;
    private String content;
    private String icon;
    private String picUrl;
    /**
     * Stored unchecked. Whoever opens it must handle a null or empty value.
     */
    private String actionUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getMinorTitle() {
        return minorTitle;
    }

    public void setMinorTitle(String minorTitle) {
        this.minorTitle = minorTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }
}
