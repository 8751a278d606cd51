/*
 * Carries one gift message for an on-screen scrolling comment: its text, the sender, a float time
 * and the gift. It is parcelled field by field with the nested user and gift. The parcel writes
 * time last, after gift, unlike the declaration order. createFromParcel reads in that same write
 * order, so both sides must change together.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

//礼物弹幕item
public class GiftDanmu extends ResponseBase implements Parcelable {

    @JsonProperty("message")
    private String message;
    @JsonProperty("userinfo")
    private UserInfo userinfo;
    @JsonProperty("time")
    private float time; //用户打赏礼物的时间
    @JsonProperty("gift")
    private Gift gift;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    public Gift getGift() {
        return gift;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order is message, userinfo, gift, time, and CREATOR reads it back in exactly that
        // sequence.
        parcel.writeString(message);
        parcel.writeParcelable(userinfo, 10001);
        parcel.writeParcelable(gift, 10002);
        parcel.writeFloat(time);
    }

    /**
     * Builds an empty instance and reads the nested user and gift with their own class loaders so
     * their CREATORs resolve. A null written for either comes back as null.
     */
    public static final Creator<GiftDanmu> CREATOR = new Creator<GiftDanmu>() {
        @Override
        public GiftDanmu createFromParcel(Parcel in) {
            GiftDanmu d = new GiftDanmu();
            d.message = in.readString();
            d.userinfo = in.readParcelable(UserInfo.class.getClassLoader());
            d.gift = in.readParcelable(Gift.class.getClassLoader());
            d.time = in.readFloat();
            return d;
        }

        @Override
        public GiftDanmu[] newArray(int size) {
            return new GiftDanmu[size];
        }
    };
}
