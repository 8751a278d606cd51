/*
 * Holds one picture size as its address plus width and height in pixels, built from JSON through
 * the annotated constructor or the setters. writeToParcel writes url, width and height in that
 * order, and the Parcel constructor reads them in the same order. Swapping the two int reads would
 * silently exchange width and height.
 */
package com.ixrivex.android.apis.bean.twitter;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One size of a twitter picture: its address and pixel size.
 */
public class TwitterPic implements Parcelable {
    private String url;
    private int width;
    private int height;

    /**
     * Leaves url null and both sizes at 0, which the getters return as they are.
     */
    public TwitterPic() {
    }

    @JsonCreator
    public TwitterPic(@JsonProperty("url") String url,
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

    /**
     * Used for logs; width and height print as plain numbers and the url in quotes.
     */
    @Override
    public String toString() {
        return "TwitterPic{" +
                "url='" + url + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The url is written first, so a null url still takes its slot and the two ints after it
        // stay aligned.
        dest.writeString(this.url);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    protected TwitterPic(Parcel in) {
        this.url = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Parcelable.Creator<TwitterPic> CREATOR = new Parcelable.Creator<TwitterPic>() {
        @Override
        public TwitterPic createFromParcel(Parcel source) {
            return new TwitterPic(source);
        }

        @Override
        public TwitterPic[] newArray(int size) {
            return new TwitterPic[size];
        }
    };
}
