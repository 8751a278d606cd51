/*
 * Pairs one ClusterKnotDetail with a now_time string and passes both through a Parcel.
 * writeToParcel nests the detail with writeParcelable, which runs the detail's own writeToParcel
 * for all of its fields. The Parcel constructor reads the detail back before the string.
 */
package com.ixrivex.android.chat.bean.cluster;

import android.os.Parcel;
import android.os.Parcelable;

public class NewGather implements Parcelable {
    private ClusterKnotDetail gather;
    private String now_time;

    public ClusterKnotDetail getGather() {
        return gather;
    }

    public void setGather(ClusterKnotDetail gather) {
        this.gather = gather;
    }

    public String getNow_time() {
        return now_time;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }

    @Override
    public String toString() {
        return "NewGather{" +
                "gather=" + gather +
                ", now_time='" + now_time + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the class name ahead of the detail's data; a null gather is written and read back
        // as null.
        dest.writeParcelable(this.gather, flags);
        dest.writeString(this.now_time);
    }
    public NewGather() {
    }

    protected NewGather(Parcel in) {
        // ClusterKnotDetail's class loader resolves the stored class name, and then that class's
        // CREATOR rebuilds the detail.
        this.gather = in.readParcelable(ClusterKnotDetail.class.getClassLoader());
        this.now_time = in.readString();
    }

    public static final Parcelable.Creator<NewGather> CREATOR = new Parcelable.Creator<NewGather>() {
        @Override
        public NewGather createFromParcel(Parcel source) {
            return new NewGather(source);
        }

        @Override
        public NewGather[] newArray(int size) {
            return new NewGather[size];
        }
    };
}
