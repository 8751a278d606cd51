/*
 * Describes how much of one VIP benefit is held: an expiry time, a number of days left and a
 * count, parcelled in that same order. The Parcel constructor does the reading and CREATOR only
 * delegates to it. A new field therefore goes into writeToParcel and into that constructor at the
 * same position.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VipGoods implements Parcelable {

    private long expire_time;
    private int last_days;
    private int num;

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public int getLast_days() {
        return last_days;
    }

    public void setLast_days(int last_days) {
        this.last_days = last_days;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public String toString() {
        return "VipGoods{" +
                "expire_time=" + expire_time +
                ", last_days=" + last_days +
                ", num=" + num +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A long is written and read here. Using an int call on either side would shift the two
        // ints that follow.
        dest.writeLong(this.expire_time);
        dest.writeInt(this.last_days);
        dest.writeInt(this.num);
    }

    public VipGoods() {
    }

    /**
     * Reads expire_time, last_days and num in the order writeToParcel wrote them; CREATOR is the
     * public way to reach it.
     */
    protected VipGoods(Parcel in) {
        this.expire_time = in.readLong();
        this.last_days = in.readInt();
        this.num = in.readInt();
    }

    public static final Parcelable.Creator<VipGoods> CREATOR = new Parcelable
            .Creator<VipGoods>() {
        @Override
        public VipGoods createFromParcel(Parcel source) {
            return new VipGoods(source);
        }

        @Override
        public VipGoods[] newArray(int size) {
            return new VipGoods[size];
        }
    };
}
