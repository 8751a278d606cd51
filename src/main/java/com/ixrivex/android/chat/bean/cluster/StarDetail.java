/*
 * Holds one record of an id, a name and a logo image and lets it travel between Android components
 * as a Parcel. writeToParcel writes the three fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two must always change
 * together.
 */
package com.ixrivex.android.chat.bean.cluster;

import android.os.Parcel;
import android.os.Parcelable;

public class StarDetail implements Parcelable {

    private int sid;
    private String name;
    private HeadImage logo_img;

    @Override
    public String toString() {
        return "StarDetail{" +
                "sid=" + sid +
                ", name='" + name + '\'' +
                ", logo_img=" + logo_img +
                '}';
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HeadImage getLogo_img() {
        return logo_img;
    }

    public void setLogo_img(HeadImage logo_img) {
        this.logo_img = logo_img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sid);
        dest.writeString(this.name);
        // writeParcelable stores the object's class name before its contents, so a null logo_img
        // is allowed and is read back as null.
        dest.writeParcelable(this.logo_img, flags);
    }

    public StarDetail() {
    }

    protected StarDetail(Parcel in) {
        this.sid = in.readInt();
        this.name = in.readString();
        this.logo_img = in.readParcelable(HeadImage.class.getClassLoader());
    }

    public static final Parcelable.Creator<StarDetail> CREATOR = new Parcelable.Creator<StarDetail>() {
        @Override
        public StarDetail createFromParcel(Parcel source) {
            return new StarDetail(source);
        }

        @Override
        public StarDetail[] newArray(int size) {
            return new StarDetail[size];
        }
    };
}
