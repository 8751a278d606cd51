/*
 * Holds the HD pictures of one plan as a count and a list of StarPlanPhotoHd, both public fields
 * annotated with their JSON keys. It can be passed through a Parcel as an int followed by a typed
 * list.
 */
package com.ixrivex.android.apis.bean.stroke;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.StarPlanPhotoHd;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.ArrayList;

/**
 * The HD pictures of one plan (stroke) and how many there are in all.
 */
public class StrokeDetailImage implements Parcelable {
    @JsonProperty("count")
    public int count;

    /**
     * count and list.size() are independent; nothing here makes them agree.
     */
    @JsonProperty("list")
    public ArrayList<StarPlanPhotoHd> list;

    @Override
    public String toString() {
        return "StrokeDetailImage{" +
                "count=" + count +
                ", list=" + list +
                '}';
    }

    public StrokeDetailImage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        // A null list is written as length -1 and read back as null, so a null list stays null
        // after parceling.
        dest.writeTypedList(this.list);
    }

    protected StrokeDetailImage(Parcel in) {
        this.count = in.readInt();
        // Each element is rebuilt through StarPlanPhotoHd.CREATOR, in the order the list was
        // written.
        this.list = in.createTypedArrayList(StarPlanPhotoHd.CREATOR);
    }

    public static final Parcelable.Creator<StrokeDetailImage> CREATOR = new Parcelable.Creator<StrokeDetailImage>() {
        @Override
        public StrokeDetailImage createFromParcel(Parcel source) {
            return new StrokeDetailImage(source);
        }

        @Override
        public StrokeDetailImage[] newArray(int size) {
            return new StrokeDetailImage[size];
        }
    };
}
