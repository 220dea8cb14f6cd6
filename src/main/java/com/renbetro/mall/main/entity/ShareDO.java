package com.renbetro.mall.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Share content: title, content, icon and link for a link share, info (with a ${shortUrl} place
 * holder) and mainPics for a picture share; shareId is reported to the statistics when positive.
 */
public class ShareDO implements Serializable {

    private long shareId;
    private String title;
    private String content;
    private String info;
    private String icon;
    private String url;
    private List<String> mainPics;

    public long getShareId() {
        return shareId;
    }

    public void setShareId(long shareId) {
        this.shareId = shareId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getMainPics() {
        return mainPics;
    }

    public void setMainPics(List<String> mainPics) {
        this.mainPics = mainPics;
    }
}
