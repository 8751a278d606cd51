/*
 * Describes one quality of an instagram video as an address plus a width and height in pixels. It
 * is created from JSON by the annotated constructor or moved through a Parcel. It matches
 * InstagramPic field for field, and its Parcel layout is the url string then two ints, in the same
 * order on write and read.
 */
package com.ixrivex.android.apis.bean.instagram;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One quality of an instagram video: its address and pixel size.
 */
public class InstagramVideo implements Parcelable {
    private String url;
    private int width;
    private int height;

    public InstagramVideo() {
    }

    @JsonCreator
    public InstagramVideo(@JsonProperty("url") String url,
            @JsonProperty("width") int width,
            @JsonProperty("height") int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
        return "InstagramVideo{" +
                "url='" + url + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes url, then width, then height; flags plays no part because nothing nested is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    /**
     * Must read in write order. Parcel stores no names, so a mismatch would put values into the
     * wrong fields.
     */
    protected InstagramVideo(Parcel in) {
        this.url = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Parcelable.Creator<InstagramVideo> CREATOR = new Parcelable.Creator<InstagramVideo>() {
        @Override
        public InstagramVideo createFromParcel(Parcel source) {
            return new InstagramVideo(source);
        }

        @Override
        public InstagramVideo[] newArray(int size) {
            return new InstagramVideo[size];
        }
    };
}
