package com.renbetro.mall.msg.entity;

import java.io.Serializable;

public class SystemMsgDO implements Serializable {
    private long id;
    private long userId;
    private String categoryCode;

    private long messageId;
    private String title;
    private String subTitle;
    private String picUrl;
    private String content;
    private String actionUrl;
    private String sendDate;
    private int readStatus;

    public String getActionUrl() {
        return actionUrl;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getSendDate() {
        return sendDate;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public long getUserId() {
        return userId;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
