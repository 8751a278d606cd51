/*
 * Holds a count and a list of StrokeImage pictures for a plan in the month list, as public fields
 * annotated with their JSON keys. As a Parcelable, it writes the count as an int and then the list
 * as a typed list.
 */
package com.ixrivex.android.apis.bean.stroke;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.ArrayList;

/**
 * The pictures of a plan (stroke) in the month list.
 */
public class ImageList implements Parcelable {
    @JsonProperty("count")
    public int count;

    /**
     * count is kept apart from the list, and nothing here makes it equal the list's size.
     */
    @JsonProperty("list")
    public ArrayList<StrokeImage> list;

    @Override
    public String toString() {
        return "ImageList{" +
                "count=" + count +
                ", list=" + list +
                '}';
    }

    public ImageList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns that back into
        // null rather than an empty list.
        dest.writeTypedList(this.list);
    }

    protected ImageList(Parcel in) {
        this.count = in.readInt();
        this.list = in.createTypedArrayList(StrokeImage.CREATOR);
    }

    public static final Parcelable.Creator<ImageList> CREATOR = new Parcelable.Creator<ImageList>() {
        @Override
        public ImageList createFromParcel(Parcel source) {
            return new ImageList(source);
        }

        @Override
        public ImageList[] newArray(int size) {
            return new ImageList[size];
        }
    };
}
