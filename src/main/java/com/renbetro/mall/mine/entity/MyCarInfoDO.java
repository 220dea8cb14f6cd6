/*
 * Stores a user's car as a database row through BaseDO and carries it between components as a
 * Parcelable; the parcel holds the column id, userId and carPlateNum, written and read in that
 * same order.
 */
package com.renbetro.mall.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortebex.framework.persistence.database.BaseDO;

/**
 * A car of the user (kept in the local store by userId; handed between pages as a Parcelable).
 */
public class MyCarInfoDO extends BaseDO implements Parcelable {

    private String userId;
    private String carPlateNum;

    public MyCarInfoDO() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCarPlateNum() {
        return carPlateNum;
    }

    public void setCarPlateNum(String carPlateNum) {
        this.carPlateNum = carPlateNum;
    }

    /**
     * Reads must match writeToParcel's order exactly: the long first, then the two strings;
     * reordering either side shifts every value.
     */
    protected MyCarInfoDO(Parcel in) {
        setColumnId(in.readLong());
        userId = in.readString();
        carPlateNum = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the column id lets the unparceled copy keep the id of its stored row.
        dest.writeLong(getColumnId());
        dest.writeString(userId);
        dest.writeString(carPlateNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyCarInfoDO> CREATOR = new Creator<MyCarInfoDO>() {
        @Override
        public MyCarInfoDO createFromParcel(Parcel in) {
            return new MyCarInfoDO(in);
        }

        @Override
        public MyCarInfoDO[] newArray(int size) {
            return new MyCarInfoDO[size];
        }
    };
}
