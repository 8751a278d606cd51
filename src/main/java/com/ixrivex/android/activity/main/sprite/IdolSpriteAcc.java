/*
 * Maps one JSON object, such as IdolSprite.acc or an item of IdolSpriteAccResp.list, to public
 * fields through Gson and makes it Parcelable. Most values are strings, while the three time
 * fields are nested IdolSpriteAccTime objects. The writeToParcel and Parcel constructor pair must
 * keep the same field order.
 */
package com.ixrivex.android.activity.main.sprite;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class IdolSpriteAcc extends ResponseBase implements Parcelable {
    @SerializedName("acc_id")
    public String acc_id;
    /**
     * add_time, expire_time and last_active_time are IdolSpriteAccTime objects, not strings, so
     * each is parcelled with writeParcelable and may be null.
     */
    @SerializedName("add_time")
    public IdolSpriteAccTime add_time;
    @SerializedName("app_platform")
    public String app_platform;
    @SerializedName("day")
    public String day;
    @SerializedName("diamond")
    public String diamond;
    @SerializedName("expire_time")
    public IdolSpriteAccTime expire_time;
    @SerializedName("img")
    public String img;
    /**
     * is_active and is_expired are strings rather than ints or booleans, so they are kept exactly
     * as sent.
     */
    @SerializedName("is_active")
    public String is_active;
    @SerializedName("is_expired")
    public String is_expired;
    @SerializedName("last_active_time")
    public IdolSpriteAccTime last_active_time;
    @SerializedName("name")
    public String name;
    @SerializedName("_id")
    public String _id;

    @Override
    public int describeContents() {
        return 0;
    }

    public IdolSpriteAcc() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.acc_id);
        dest.writeParcelable(this.add_time, flags);
        dest.writeString(this.app_platform);
        dest.writeString(this.day);
        dest.writeString(this.diamond);
        dest.writeParcelable(this.expire_time, flags);
        dest.writeString(this.img);
        dest.writeString(this.is_active);
        dest.writeString(this.is_expired);
        dest.writeParcelable(this.last_active_time, flags);
        dest.writeString(this.name);
        dest.writeString(this._id);
    }

    /**
     * Reads in the same order writeToParcel writes: acc_id first, _id last, with the three time
     * objects at the second, sixth and tenth positions.
     */
    protected IdolSpriteAcc(Parcel in) {
        this.acc_id = in.readString();
        this.add_time = in.readParcelable(IdolSpriteAccTime.class.getClassLoader());
        this.app_platform = in.readString();
        this.day = in.readString();
        this.diamond = in.readString();
        this.expire_time = in.readParcelable(IdolSpriteAccTime.class.getClassLoader());
        this.img = in.readString();
        this.is_active = in.readString();
        this.is_expired = in.readString();
        this.last_active_time = in.readParcelable(IdolSpriteAccTime.class.getClassLoader());
        this.name = in.readString();
        this._id = in.readString();
    }

    public static final Parcelable.Creator<IdolSpriteAcc> CREATOR = new Parcelable.Creator<IdolSpriteAcc>() {
        @Override
        public IdolSpriteAcc createFromParcel(Parcel source) {
            return new IdolSpriteAcc(source);
        }

        @Override
        public IdolSpriteAcc[] newArray(int size) {
            return new IdolSpriteAcc[size];
        }
    };
}
