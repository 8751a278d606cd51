/*
 * Holds one image's width and height in pixels, built either from JSON through the annotated
 * constructor or from a parcel through CREATOR. Both values are plain ints with no check, so both
 * are 0 after the no-arg constructor.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * Pixel size of one image; ImgItemSize holds one per image size.
 */
public class ImgSize implements Parcelable {
    private int width;
    private int height;

    public ImgSize() {
    }

    @JsonCreator
    public ImgSize(@JsonProperty("width") int width,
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
        // For width 640 and height 480 this gives ImgSize{width=640, height=480}.
        return "ImgSize{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Width goes first, then height; the Parcel constructor reads them back in this same
        // order.
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    protected ImgSize(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Parcelable.Creator<ImgSize> CREATOR = new Parcelable.Creator<ImgSize>() {
        @Override
        public ImgSize createFromParcel(Parcel source) {
            return new ImgSize(source);
        }

        @Override
        public ImgSize[] newArray(int size) {
            // Fills nothing; every slot starts null.
            return new ImgSize[size];
        }
    };
}
