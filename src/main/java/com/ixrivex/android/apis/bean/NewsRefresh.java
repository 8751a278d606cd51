/*
 * A Parcelable with no state: writeToParcel adds nothing and the Parcel constructor reads nothing,
 * so the round trip through CREATOR yields a new empty instance.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The news refresh data of a star's home page.
 */
public class NewsRefresh implements Parcelable {

    public NewsRefresh() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are flattened, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected NewsRefresh(Parcel in) {
    }

    public static final Parcelable.Creator<NewsRefresh> CREATOR = new Parcelable.Creator<NewsRefresh>() {
        @Override
        public NewsRefresh createFromParcel(Parcel source) {
            return new NewsRefresh(source);
        }

        @Override
        public NewsRefresh[] newArray(int size) {
            return new NewsRefresh[size];
        }
    };
}
