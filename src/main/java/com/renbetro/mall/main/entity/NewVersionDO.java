/*
 * Describes one published app version: a title, lines of release notes, a package download URL, a
 * build code, and a forced-update flag. It can travel as a Serializable or as a Parcelable. The
 * Parcel constructor and writeToParcel must read and write the same fields in the same order, and
 * CREATOR rebuilds instances from a Parcel.
 */
package com.renbetro.mall.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * A published app version: title and lines of notes, the package URL, its build code and whether
 * the update is forced.
 */
public class NewVersionDO implements Serializable, Parcelable {

    private String title;
    private List<String> info;
    private String downloadUrl;
    private int lastBuildCode;
    private boolean force;

    public NewVersionDO() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getInfo() {
        return info;
    }

    public void setInfo(List<String> info) {
        this.info = info;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getLastBuildCode() {
        return lastBuildCode;
    }

    public void setLastBuildCode(int lastBuildCode) {
        this.lastBuildCode = lastBuildCode;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    /**
     * The read order here must mirror writeToParcel exactly: title, info, downloadUrl,
     * lastBuildCode, force. A new field has to be added at the same position in both methods.
     */
    protected NewVersionDO(Parcel in) {
        title = in.readString();
        // A null list written by writeStringList comes back as null here, so info stays nullable
        // after a round trip.
        info = in.createStringArrayList();
        downloadUrl = in.readString();
        lastBuildCode = in.readInt();
        // force travels as one byte, 1 or 0. Any non-zero byte reads back as true.
        force = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeStringList(info);
        dest.writeString(downloadUrl);
        dest.writeInt(lastBuildCode);
        dest.writeByte((byte) (force ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild instances, for example from an
     * Intent extra.
     */
    public static final Creator<NewVersionDO> CREATOR = new Creator<NewVersionDO>() {
        @Override
        public NewVersionDO createFromParcel(Parcel in) {
            return new NewVersionDO(in);
        }

        @Override
        public NewVersionDO[] newArray(int size) {
            return new NewVersionDO[size];
        }
    };
}
