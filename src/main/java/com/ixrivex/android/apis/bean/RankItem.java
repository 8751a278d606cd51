/*
 * Declares no fields, so parcelling writes no data and createFromParcel just builds a new instance
 * from an untouched parcel.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the rank that scrolls on a star's home page.
 */
public class RankItem implements Parcelable {

    public RankItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected RankItem(Parcel in) {
    }

    public static final Parcelable.Creator<RankItem> CREATOR = new Parcelable.Creator<RankItem>() {
        @Override
        public RankItem createFromParcel(Parcel source) {
            return new RankItem(source);
        }

        @Override
        public RankItem[] newArray(int size) {
            // Creates a RankItem array of the given size with every element null.
            return new RankItem[size];
        }
    };
}
