/*
 * Holds three names, name, star_name and share_name, and passes them through a Parcel as three
 * strings. writeToParcel and the Parcel constructor use the same order: name, then star_name, then
 * share_name.
 */
package com.ixrivex.android.chat.bean.cluster;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupClusterName implements Parcelable {
    private String name;
    private String star_name;
    private String share_name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStar_name() {
        return star_name;
    }

    public void setStar_name(String star_name) {
        this.star_name = star_name;
    }

    public String getShare_name() {
        return share_name;
    }

    public void setShare_name(String share_name) {
        this.share_name = share_name;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null field prints as 'null'.
        return "GroupClusterName{" +
                "name='" + name + '\'' +
                ", star_name='" + star_name + '\'' +
                ", share_name='" + share_name + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three fields are strings, so reordering only this method or only the constructor
        // would not fail but would silently swap the names. Null fields are written and read back
        // as null.
        dest.writeString(this.name);
        dest.writeString(this.star_name);
        dest.writeString(this.share_name);
    }
    public GroupClusterName() {
    }

    protected GroupClusterName(Parcel in) {
        this.name = in.readString();
        this.star_name = in.readString();
        this.share_name = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor and creates arrays for Parcel's
     * array reads.
     */
    public static final Parcelable.Creator<GroupClusterName> CREATOR = new Parcelable.Creator<GroupClusterName>() {
        @Override
        public GroupClusterName createFromParcel(Parcel source) {
            return new GroupClusterName(source);
        }

        @Override
        public GroupClusterName[] newArray(int size) {
            return new GroupClusterName[size];
        }
    };
}
