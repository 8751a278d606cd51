/*
 * Holds a width and height in pixels for a video or its frame. It is filled from JSON by the
 * annotated constructor or copied through a Parcel. Both values default to 0 with the empty
 * constructor, and no method checks that they are positive.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * Width and height of a video or of the frame it is shown in, in pixels.
 */
public class VideoSize implements Parcelable {
    private int width;
    private int height;

    public VideoSize() {
    }

    @JsonCreator
    public VideoSize(@JsonProperty("width") int width,
            @JsonProperty("height") int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "VideoSize{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes width before height, and the Parcel constructor reads them in that same order.
     * Swapping one side only would transpose the size, so 1920x1080 would come back as 1080x1920.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    protected VideoSize(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
    }

    /**
     * Android uses this field to rebuild VideoSize from a Parcel.
     */
    public static final Parcelable.Creator<VideoSize> CREATOR = new Parcelable.Creator<VideoSize>() {
        @Override
        public VideoSize createFromParcel(Parcel source) {
            return new VideoSize(source);
        }

        @Override
        public VideoSize[] newArray(int size) {
            return new VideoSize[size];
        }
    };
}
