/*
 * Describes one size of an instagram picture as an address plus a width and height. It is filled
 * from JSON by the annotated constructor or copied through a Parcel between Android components.
 * The Parcel layout is the url string followed by two ints, written and read in the same order.
 */
package com.ixrivex.android.apis.bean.instagram;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One size of an instagram picture: its address and pixel size.
 */
public class InstagramPic implements Parcelable {
    private String url;
    private int width;
    private int height;

    public InstagramPic() {
    }

    @JsonCreator
    public InstagramPic(@JsonProperty("url") String url,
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
        return "InstagramPic{" +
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
     * flags is unused. A null url is written and read back as null, while width and height are
     * always written as ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    /**
     * Reads url, width, height in write order. Swapping the two int reads would swap the size, so
     * 640x480 would become 480x640.
     */
    protected InstagramPic(Parcel in) {
        this.url = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild InstagramPic.
     */
    public static final Parcelable.Creator<InstagramPic> CREATOR = new Parcelable.Creator<InstagramPic>() {
        @Override
        public InstagramPic createFromParcel(Parcel source) {
            return new InstagramPic(source);
        }

        @Override
        public InstagramPic[] newArray(int size) {
            return new InstagramPic[size];
        }
    };
}
