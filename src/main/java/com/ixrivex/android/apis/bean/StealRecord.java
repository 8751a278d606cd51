/*
 * Holds one heart-stealing record: an id, an IdolSprite, how many hearts were taken, the time as a
 * string, and a UserInfo. It is a Parcelable whose writeToParcel and Parcel constructor must stay
 * in step, because two strings and an int surround two nested Parcelables and each read has to
 * match the write order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.activity.main.sprite.IdolSprite;

public class StealRecord implements Parcelable {
    private String _id;
    private IdolSprite user_angle;
    /**
     * 偷心数
     */
    private int steal_amount;
    /**
     * Kept as the raw string received; nothing here parses it, so any comparison on it is textual.
     */
    private String steal_at;
    private UserInfo user_info;

    @Override
    public String toString() {
        return "StealRecord{" +
                "_id='" + _id + '\'' +
                ", user_angle=" + user_angle +
                ", steal_amount=" + steal_amount +
                ", steal_at='" + steal_at + '\'' +
                ", user_info=" + user_info +
                '}';
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public IdolSprite getUser_angle() {
        return user_angle;
    }

    public void setUser_angle(IdolSprite user_angle) {
        this.user_angle = user_angle;
    }

    public int getSteal_amount() {
        return steal_amount;
    }

    public void setSteal_amount(int steal_amount) {
        this.steal_amount = steal_amount;
    }

    public String getSteal_at() {
        return steal_at;
    }

    public void setSteal_at(String steal_at) {
        this.steal_at = steal_at;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        // Both nested objects are written with the same flags; a null field is written as a null
        // marker and comes back as null from readParcelable.
        dest.writeParcelable(this.user_angle, flags);
        dest.writeInt(this.steal_amount);
        dest.writeString(this.steal_at);
        dest.writeParcelable(this.user_info, flags);
    }

    public StealRecord() {
    }

    /**
     * Reads in write order; each nested object is read with its own class's loader so that its
     * CREATOR can be found when the Parcel crosses processes.
     */
    protected StealRecord(Parcel in) {
        this._id = in.readString();
        this.user_angle = in.readParcelable(IdolSprite.class.getClassLoader());
        this.steal_amount = in.readInt();
        this.steal_at = in.readString();
        this.user_info = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<StealRecord> CREATOR = new Parcelable.Creator<StealRecord>() {
        @Override
        public StealRecord createFromParcel(Parcel source) {
            return new StealRecord(source);
        }

        @Override
        public StealRecord[] newArray(int size) {
            return new StealRecord[size];
        }
    };
}
