/*
 * Holds the two string parts of one time value, sec and usec, as decoded by Gson, and parcels them
 * as two strings in that order.
 */
package com.ixrivex.android.activity.main.sprite;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class IdolSpriteAccTime extends ResponseBase implements Parcelable {
    /**
     * Both parts stay strings, so any numeric use must parse them; a missing key leaves the field
     * null, and null survives the parcel round trip.
     */
    @SerializedName("sec")
    public String sec;
    @SerializedName("usec")
    public String usec;

    public IdolSpriteAccTime() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sec);
        dest.writeString(this.usec);
    }

    /**
     * Reads sec then usec, matching writeToParcel; swapping one side would swap the two values
     * without any error.
     */
    protected IdolSpriteAccTime(Parcel in) {
        this.sec = in.readString();
        this.usec = in.readString();
    }

    public static final Parcelable.Creator<IdolSpriteAccTime> CREATOR = new Parcelable.Creator<IdolSpriteAccTime>() {
        @Override
        public IdolSpriteAccTime createFromParcel(Parcel source) {
            return new IdolSpriteAccTime(source);
        }

        @Override
        public IdolSpriteAccTime[] newArray(int size) {
            return new IdolSpriteAccTime[size];
        }
    };
}
