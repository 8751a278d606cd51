/*
 * A Parcelable with no fields: writeToParcel puts nothing into the parcel and the Parcel
 * constructor reads nothing, so CREATOR rebuilds an instance equal to a fresh one.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The ad pushed with a notification.
 */
public class ExtensionAppItem implements Parcelable {

    public ExtensionAppItem() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected ExtensionAppItem(Parcel in) {
    }

    public static final Parcelable.Creator<ExtensionAppItem> CREATOR = new Parcelable.Creator<ExtensionAppItem>() {
        @Override
        public ExtensionAppItem createFromParcel(Parcel source) {
            return new ExtensionAppItem(source);
        }

        @Override
        public ExtensionAppItem[] newArray(int size) {
            return new ExtensionAppItem[size];
        }
    };
}
