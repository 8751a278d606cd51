/*
 * Wraps a single stream url that can be built from JSON by the annotated constructor or passed
 * between Android components as a Parcelable.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One stream address of a live room.
 */
public class LiveStream implements Parcelable {
    private String url;

    public LiveStream() {
    }

    /**
     * Sets url straight from the argument, with no check.
     */
    @JsonCreator
    public LiveStream(@JsonProperty("url") String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "LiveStream{" +
                "url='" + url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value in the parcel; writeString takes null, so a room with no url parcels and
        // reads back as null.
        dest.writeString(this.url);
    }

    protected LiveStream(Parcel in) {
        // Reads back the one string that writeToParcel wrote.
        this.url = in.readString();
    }

    public static final Parcelable.Creator<LiveStream> CREATOR = new Parcelable.Creator<LiveStream>() {
        @Override
        public LiveStream createFromParcel(Parcel source) {
            return new LiveStream(source);
        }

        @Override
        public LiveStream[] newArray(int size) {
            return new LiveStream[size];
        }
    };
}
