/*
 * Holds three picture strings, middle_pic, thumbnail_pic and origin_pic, and passes them through a
 * Parcel. writeToParcel and the Parcel constructor use the same order on both sides.
 */
package com.ixrivex.android.chat.bean.cluster;

import android.os.Parcel;
import android.os.Parcelable;

public class HeadImage implements Parcelable {
    private String middle_pic;
    private String thumbnail_pic;
    private String origin_pic;

    public String getMiddle_pic() {
        return middle_pic;
    }

    public void setMiddle_pic(String middle_pic) {
        this.middle_pic = middle_pic;
    }

    public String getThumbnail_pic() {
        return thumbnail_pic;
    }

    public void setThumbnail_pic(String thumbnail_pic) {
        this.thumbnail_pic = thumbnail_pic;
    }

    public String getOrigin_pic() {
        return origin_pic;
    }

    public void setOrigin_pic(String origin_pic) {
        this.origin_pic = origin_pic;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null field prints as 'null'.
        return "HeadImage{" +
                "middle_pic='" + middle_pic + '\'' +
                ", thumbnail_pic='" + thumbnail_pic + '\'' +
                ", origin_pic='" + origin_pic + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three fields are strings, so reordering only one side would not fail. It would
        // silently swap the picture variants, for example handing back the origin picture where a
        // thumbnail is expected.
        dest.writeString(this.middle_pic);
        dest.writeString(this.thumbnail_pic);
        dest.writeString(this.origin_pic);
    }
    public HeadImage() {
    }

    protected HeadImage(Parcel in) {
        this.middle_pic = in.readString();
        this.thumbnail_pic = in.readString();
        this.origin_pic = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor and creates arrays for Parcel's
     * array reads.
     */
    public static final Parcelable.Creator<HeadImage> CREATOR = new Parcelable.Creator<HeadImage>() {
        @Override
        public HeadImage createFromParcel(Parcel source) {
            return new HeadImage(source);
        }

        @Override
        public HeadImage[] newArray(int size) {
            return new HeadImage[size];
        }
    };
}
