/*
 * Holds two gather counters, a share image string and a list of TaskNum entries, and passes them
 * through a Parcel. writeToParcel and the Parcel constructor handle the fields in the same order:
 * two ints, then the string, then the typed list.
 */
package com.ixrivex.android.chat.bean.cluster;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ClusterTaskNum implements Parcelable {
    /**
     * Both counters are primitive ints, so a value that was never set stays 0.
     */
    private int gather_times;
    private int gather_limit;
    private String share_image;
    private List<TaskNum> list;

    public int getGather_times() {
        return gather_times;
    }

    public void setGather_times(int gather_times) {
        this.gather_times = gather_times;
    }

    public int getGather_limit() {
        return gather_limit;
    }

    public void setGather_limit(int gather_limit) {
        this.gather_limit = gather_limit;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public List<TaskNum> getList() {
        return list;
    }

    public void setList(List<TaskNum> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ClusterTaskNum{" +
                "gather_times=" + gather_times +
                ", gather_limit=" + gather_limit +
                ", share_image='" + share_image + '\'' +
                ", list=" + list +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.gather_times);
        dest.writeInt(this.gather_limit);
        dest.writeString(this.share_image);
        // The list goes last and is written with writeTypedList, which stores a null list as -1 so
        // the reader gets null back. Elements are written without their class names.
        dest.writeTypedList(this.list);
    }
    public ClusterTaskNum() {
    }

    protected ClusterTaskNum(Parcel in) {
        this.gather_times = in.readInt();
        this.gather_limit = in.readInt();
        this.share_image = in.readString();
        // TaskNum.CREATOR rebuilds each element, and the result is a new ArrayList even if another
        // List type was set.
        this.list = in.createTypedArrayList(TaskNum.CREATOR);
    }

    public static final Parcelable.Creator<ClusterTaskNum> CREATOR = new Parcelable.Creator<ClusterTaskNum>() {
        @Override
        public ClusterTaskNum createFromParcel(Parcel source) {
            return new ClusterTaskNum(source);
        }

        @Override
        public ClusterTaskNum[] newArray(int size) {
            return new ClusterTaskNum[size];
        }
    };
}
