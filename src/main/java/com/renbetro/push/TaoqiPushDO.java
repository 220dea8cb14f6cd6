package com.renbetro.push;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A push message as the push SDKs deliver it (handed to the app's receiver as a Parcelable extra).
 */
public class TaoqiPushDO implements Serializable, Parcelable {

    private int messageId;
    private String title;
    private String content;
    private String categoryCode;
    private String bizId;
    private String actionUrl;
    private long time;
    private int unReadNum;

    public TaoqiPushDO() {
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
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

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    protected TaoqiPushDO(Parcel in) {
        messageId = in.readInt();
        title = in.readString();
        content = in.readString();
        categoryCode = in.readString();
        bizId = in.readString();
        actionUrl = in.readString();
        time = in.readLong();
        unReadNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(categoryCode);
        dest.writeString(bizId);
        dest.writeString(actionUrl);
        dest.writeLong(time);
        dest.writeInt(unReadNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TaoqiPushDO> CREATOR = new Creator<TaoqiPushDO>() {
        @Override
        public TaoqiPushDO createFromParcel(Parcel in) {
            return new TaoqiPushDO(in);
        }

        @Override
        public TaoqiPushDO[] newArray(int size) {
            return new TaoqiPushDO[size];
        }
    };
}
