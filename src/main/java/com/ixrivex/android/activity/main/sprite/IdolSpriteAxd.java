/*
 * Holds five string values that Gson reads from a nested JSON object, used as
 * IdolSprite.aixiaodou, and makes them Parcelable. Every field is a string, so both parcel methods
 * are plain writeString and readString calls in the same order.
 */
package com.ixrivex.android.activity.main.sprite;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class IdolSpriteAxd extends ResponseBase implements Parcelable {
    @SerializedName("bottom")
    public String bottom;
    @SerializedName("img_level_up")
    public String img_level_up;
    @SerializedName("img_normal")
    public String img_normal;
    @SerializedName("img_protecting")
    public String img_protecting;
    /**
     * strong_guard sits last in both parcel methods; a new field should be added at the same
     * position in writeToParcel and in the Parcel constructor.
     */
    @SerializedName("strong_guard")
    public String strong_guard;

    public IdolSpriteAxd() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bottom);
        dest.writeString(this.img_level_up);
        dest.writeString(this.img_normal);
        dest.writeString(this.img_protecting);
        dest.writeString(this.strong_guard);
    }

    /**
     * Reads the strings back in declaration order, bottom to strong_guard; because a Parcel stores
     * no names, reading in a different order would silently put one value in another field.
     */
    protected IdolSpriteAxd(Parcel in) {
        this.bottom = in.readString();
        this.img_level_up = in.readString();
        this.img_normal = in.readString();
        this.img_protecting = in.readString();
        this.strong_guard = in.readString();
    }

    public static final Parcelable.Creator<IdolSpriteAxd> CREATOR = new Parcelable.Creator<IdolSpriteAxd>() {
        @Override
        public IdolSpriteAxd createFromParcel(Parcel source) {
            return new IdolSpriteAxd(source);
        }

        @Override
        public IdolSpriteAxd[] newArray(int size) {
            return new IdolSpriteAxd[size];
        }
    };
}
