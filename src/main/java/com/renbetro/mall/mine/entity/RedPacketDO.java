/*
 * Carries one red packet as title, description, amount and image, both Serializable and
 * Parcelable; the parcel form writes title, description, amount and image, and the Parcel
 * constructor reads them back in that order.
 */
package com.renbetro.mall.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A red packet of the user; amount in cents, image for the activity dialog.
 */
public class RedPacketDO implements Serializable, Parcelable {

    private String title;
    private String description;
    /**
     * A long, so it defaults to 0 and never reads as null; for example 1250 stands for 12.50 in
     * the cents convention.
     */
    private long amount;
    private String image;

    public RedPacketDO() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    protected RedPacketDO(Parcel in) {
        title = in.readString();
        description = in.readString();
        // The amount is read with readLong between the two leading strings and image; a mismatch
        // with writeToParcel's order would misread every later field.
        amount = in.readLong();
        image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeLong(amount);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<RedPacketDO> CREATOR = new Creator<RedPacketDO>() {
        @Override
        public RedPacketDO createFromParcel(Parcel in) {
            return new RedPacketDO(in);
        }

        @Override
        public RedPacketDO[] newArray(int size) {
            return new RedPacketDO[size];
        }
    };
}
