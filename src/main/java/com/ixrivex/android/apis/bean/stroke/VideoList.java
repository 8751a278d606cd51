/*
 * Holds a plan's videos as a stated count plus a list of StrokeVideo items, filled from JSON
 * through the annotated public fields. writeToParcel writes the count and then the list. The
 * Parcel constructor reads them in that same order and rebuilds each item with
 * StrokeVideo.CREATOR.
 */
package com.ixrivex.android.apis.bean.stroke;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.ArrayList;

/**
 * The videos of a plan (stroke) in the month list.
 */
public class VideoList implements Parcelable {
    @JsonProperty("count")
    public int count;

    @JsonProperty("list")
    public ArrayList<StrokeVideo> list;

    @Override
    public String toString() {
        return "VideoList{" +
                "count=" + count +
                ", list=" + list +
                '}';
    }

    public VideoList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // count is written as given, not taken from list.size(), so the two values can differ, and
        // they are kept apart after a round trip.
        dest.writeInt(this.count);
        dest.writeTypedList(this.list);
    }

    protected VideoList(Parcel in) {
        this.count = in.readInt();
        this.list = in.createTypedArrayList(StrokeVideo.CREATOR);
    }

    public static final Parcelable.Creator<VideoList> CREATOR = new Parcelable.Creator<VideoList>() {
        @Override
        public VideoList createFromParcel(Parcel source) {
            return new VideoList(source);
        }

        @Override
        public VideoList[] newArray(int size) {
            return new VideoList[size];
        }
    };
}
