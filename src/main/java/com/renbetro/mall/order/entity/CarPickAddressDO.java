/*
 * Holds a car pickup address name as a stored record that can also travel in a Parcel.
 * writeToParcel writes the store's column id and then the name, and the Parcel constructor reads
 * them back in the same order, so the restored copy keeps its row identity.
 */
package com.renbetro.mall.order.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortebex.framework.persistence.database.BaseDO;

/**
 * A car pickup address (kept in the local store).
 */
public class CarPickAddressDO extends BaseDO implements Parcelable {

    private String name;

    public CarPickAddressDO() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads must follow exactly the write order below: column id first, then name. Reordering
     * either side mixes up the fields.
     */
    protected CarPickAddressDO(Parcel in) {
        // Restoring the column id lets a copy that crossed a Parcel still refer to the same stored
        // row.
        setColumnId(in.readLong());
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getColumnId());
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }

    /**
     * The CREATOR field that Parcelable requires; Android uses it to rebuild instances and arrays.
     */
    public static final Creator<CarPickAddressDO> CREATOR = new Creator<CarPickAddressDO>() {
        @Override
        public CarPickAddressDO createFromParcel(Parcel in) {
            return new CarPickAddressDO(in);
        }

        @Override
        public CarPickAddressDO[] newArray(int size) {
            return new CarPickAddressDO[size];
        }
    };
}
