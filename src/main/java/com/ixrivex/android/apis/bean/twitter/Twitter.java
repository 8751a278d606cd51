/*
 * Holds one post's text, its pictures and an optional video, built from JSON through the annotated
 * constructor and passed between components in a Parcel. writeToParcel writes text, the picture
 * array and the video in that order, and the Parcel constructor reads them back in the same order.
 * Any new field must be added at the same place in both.
 */
package com.ixrivex.android.apis.bean.twitter;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One twitter post of a star: text, pictures and video.
 */
public class Twitter implements Parcelable {
    private String text;
    private TwitterPicInfo[] images;
    private TwitterVideo video;

    public Twitter() {
    }

    /**
     * Sets all three fields at once; the empty constructor above leaves them null.
     */
    @JsonCreator
    public Twitter(@JsonProperty("text") String text,
            @JsonProperty("images") TwitterPicInfo[] images,
            @JsonProperty("video") TwitterVideo video) {
        this.text = text;
        this.images = images;
        this.video = video;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public TwitterPicInfo[] getImages() {
        return images;
    }

    public void setImages(TwitterPicInfo[] images) {
        this.images = images;
    }

    public TwitterVideo getVideo() {
        return video;
    }

    public void setVideo(TwitterVideo video) {
        this.video = video;
    }

    @Override
    public String toString() {
        return "Twitter{" +
                "text='" + text + '\'' +
                ", images=" + java.util.Arrays.toString(images) +
                ", video=" + video +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        // writeTypedArray stores a length and then each element; a null array is stored as a null
        // marker, and createTypedArray returns null for it.
        dest.writeTypedArray(this.images, flags);
        // The video is written with its class name, which is why the reading side passes
        // TwitterVideo's class loader to readParcelable; null is allowed here.
        dest.writeParcelable(this.video, flags);
    }

    protected Twitter(Parcel in) {
        this.text = in.readString();
        this.images = in.createTypedArray(TwitterPicInfo.CREATOR);
        this.video = in.readParcelable(TwitterVideo.class.getClassLoader());
    }

    public static final Parcelable.Creator<Twitter> CREATOR = new Parcelable.Creator<Twitter>() {
        @Override
        public Twitter createFromParcel(Parcel source) {
            return new Twitter(source);
        }

        @Override
        public Twitter[] newArray(int size) {
            return new Twitter[size];
        }
    };
}
