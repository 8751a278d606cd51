/*
 * Carries one picture address of a plan so it can be read from JSON and passed between Android
 * components in a Parcel. The JSON layer fills the public field through its annotation after the
 * no-argument constructor. writeToParcel writes that single string, and the Parcel constructor,
 * reached through CREATOR, reads it back.
 */
package com.ixrivex.android.apis.bean.stroke;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One picture of a plan (stroke) in the month list.
 */
public class StrokeImage implements Parcelable {
    @JsonProperty("thumbnail_pic")
    public String thumbnail_pic;

    @Override
    public String toString() {
        return "StrokeImage{" +
                "thumbnail_pic='" + thumbnail_pic + '\'' +
                '}';
    }

    public StrokeImage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null thumbnail_pic is written as a null string and comes back as null.
        dest.writeString(this.thumbnail_pic);
    }

    protected StrokeImage(Parcel in) {
        this.thumbnail_pic = in.readString();
    }

    public static final Parcelable.Creator<StrokeImage> CREATOR = new Parcelable.Creator<StrokeImage>() {
        @Override
        public StrokeImage createFromParcel(Parcel source) {
            return new StrokeImage(source);
        }

        @Override
        public StrokeImage[] newArray(int size) {
            return new StrokeImage[size];
        }
    };
}
