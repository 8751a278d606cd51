/*
 * Holds the videos of one plan as a count and a list of StarPlanVideo, both public and annotated
 * with their JSON keys. As a Parcelable, it writes the count as an int and then the list as a
 * typed list, reading them back in that order.
 */
package com.ixrivex.android.apis.bean.stroke;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.ArrayList;

/**
 * The videos of one plan (stroke) and how many there are in all.
 */
public class StrokeDetailVideo implements Parcelable {
    @JsonProperty("count")
    public int count;

    /**
     * Nothing ties count to the list size; either may change alone.
     */
    @JsonProperty("list")
    public ArrayList<StarPlanVideo> list;

    @Override
    public String toString() {
        return "StrokeDetailVideo{" +
                "count=" + count +
                ", list=" + list +
                '}';
    }

    public StrokeDetailVideo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeTypedList(this.list);
    }

    protected StrokeDetailVideo(Parcel in) {
        this.count = in.readInt();
        // Each element is rebuilt by StarPlanVideo.CREATOR; a list written as null comes back as
        // null rather than empty.
        this.list = in.createTypedArrayList(StarPlanVideo.CREATOR);
    }

    public static final Parcelable.Creator<StrokeDetailVideo> CREATOR = new Parcelable.Creator<StrokeDetailVideo>() {
        @Override
        public StrokeDetailVideo createFromParcel(Parcel source) {
            return new StrokeDetailVideo(source);
        }

        @Override
        public StrokeDetailVideo[] newArray(int size) {
            return new StrokeDetailVideo[size];
        }
    };
}
