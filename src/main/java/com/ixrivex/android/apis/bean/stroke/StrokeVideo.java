/*
 * Carries one cover address of a plan's video so it can be read from JSON and passed between
 * Android components in a Parcel. The JSON layer fills the public img field through its
 * annotation. writeToParcel writes that one string, and the Parcel constructor, reached through
 * CREATOR, reads it back.
 */
package com.ixrivex.android.apis.bean.stroke;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One video of a plan (stroke) in the month list; img is its cover.
 */
public class StrokeVideo implements Parcelable {
    @JsonProperty("img")
    public String img;

    @Override
    public String toString() {
        return "StrokeVideo{" +
                "img='" + img + '\'' +
                '}';
    }

    public StrokeVideo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null img is written as a null string and reads back as null.
        dest.writeString(this.img);
    }

    protected StrokeVideo(Parcel in) {
        this.img = in.readString();
    }

    public static final Parcelable.Creator<StrokeVideo> CREATOR = new Parcelable.Creator<StrokeVideo>() {
        @Override
        public StrokeVideo createFromParcel(Parcel source) {
            return new StrokeVideo(source);
        }

        @Override
        public StrokeVideo[] newArray(int size) {
            return new StrokeVideo[size];
        }
    };
}
