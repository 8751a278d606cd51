/*
 * Holds a pair of strings, platform and userid, and passes them through a Parcel.
 * ClusterKnotDetail keeps a list of these and writes it with writeTypedList, which calls this
 * writeToParcel for each element and rebuilds each one through CREATOR.
 */
package com.ixrivex.android.chat.bean.cluster;

import android.os.Parcel;
import android.os.Parcelable;

public class Platforms implements Parcelable {

    private String platform;
    private String userid;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        return "Platforms{" +
                "platform='" + platform + '\'' +
                ", userid='" + userid + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order, platform then userid, must match the constructor reads; swapping only one
        // side would silently exchange the two strings.
        dest.writeString(this.platform);
        dest.writeString(this.userid);
    }
    public Platforms() {
    }

    protected Platforms(Parcel in) {
        this.platform = in.readString();
        this.userid = in.readString();
    }

    /**
     * ClusterKnotDetail passes this to createTypedArrayList to rebuild each element of its
     * platforms list.
     */
    public static final Parcelable.Creator<Platforms> CREATOR = new Parcelable.Creator<Platforms>() {
        @Override
        public Platforms createFromParcel(Parcel source) {
            return new Platforms(source);
        }

        @Override
        public Platforms[] newArray(int size) {
            return new Platforms[size];
        }
    };
}
