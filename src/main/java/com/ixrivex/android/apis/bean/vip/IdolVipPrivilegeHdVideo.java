/*
 * Holds the HD video benefit state: an expiry date as text and the number of days left. Values
 * arrive through the JSON constructor, which binds "expire_time" and "last_days", or through the
 * setters. Across Parcels, the string goes first and the int second, and the Parcel constructor
 * reads them in that order.
 */
package com.ixrivex.android.apis.bean.vip;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * vip隆享高清视频权益字段
 */

public class IdolVipPrivilegeHdVideo implements Parcelable {

    /**
     * Kept as received text; no date parsing or format check happens here.
     */
    private String expire_time;//"2017-08-18"
    /**
     * Stored independently of expire_time; neither value is computed from the other in this class.
     */
    private int last_days; //2
    @JsonCreator
    public IdolVipPrivilegeHdVideo(@JsonProperty("expire_time") String expire_time,
                                   @JsonProperty("last_days") int last_days){
        this.expire_time = expire_time;
        this.last_days = last_days;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public int getLast_days() {
        return last_days;
    }

    public void setLast_days(int last_days) {
        this.last_days = last_days;
    }

    @Override
    public String toString() {
        return "IdolVipPrivilegeHdVideo{" +
                "expire_time='" + expire_time + '\'' +
                ", last_days=" + last_days +
                '}';
    }

    public static final Creator<IdolVipPrivilegeHdVideo> CREATOR = new Creator<IdolVipPrivilegeHdVideo>() {
        @Override
        public IdolVipPrivilegeHdVideo createFromParcel(Parcel source) {
            return new IdolVipPrivilegeHdVideo(source);
        }

        @Override
        public IdolVipPrivilegeHdVideo[] newArray(int size) {
            return new IdolVipPrivilegeHdVideo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (string, then int) must match the Parcel constructor below, or the fields
        // would swap positions on read.
        dest.writeString(this.expire_time);
        dest.writeInt(this.last_days);
    }

    protected IdolVipPrivilegeHdVideo(Parcel in) {
        // A null expire_time written by writeString is read back as null.
        this.expire_time = in.readString();
        this.last_days = in.readInt();
    }
}
