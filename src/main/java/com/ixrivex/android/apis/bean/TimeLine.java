/*
 * Holds an id, two long values, an int off_rank and two display strings on top of ResponseBase.
 * The object can be flattened into an Android Parcel and rebuilt through CREATOR, which calls the
 * Parcel constructor. That constructor reads the fields in exactly the order writeToParcel writes
 * them, so the two must change together.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class TimeLine extends ResponseBase implements Parcelable {
    private String _id;
    private long offline;
    private long online;
    private int off_rank;
    private String online_show;
    private String offline_show;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public long getOffline() {
        return offline;
    }

    public void setOffline(long offline) {
        this.offline = offline;
    }

    public long getOnline() {
        return online;
    }

    public void setOnline(long online) {
        this.online = online;
    }

    public int getOff_rank() {
        return off_rank;
    }

    public void setOff_rank(int off_rank) {
        this.off_rank = off_rank;
    }

    public String getOnline_show() {
        return online_show;
    }

    public void setOnline_show(String online_show) {
        this.online_show = online_show;
    }

    public String getOffline_show() {
        return offline_show;
    }

    public void setOffline_show(String offline_show) {
        this.offline_show = offline_show;
    }

    /**
     * Order: _id, offline, online, off_rank, online_show, offline_show. The Parcel constructor
     * must read them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeLong(this.offline);
        dest.writeLong(this.online);
        dest.writeInt(this.off_rank);
        dest.writeString(this.online_show);
        dest.writeString(this.offline_show);
    }

    /**
     * Leaves every field at its default: null for the strings and 0 for the numbers.
     */
    public TimeLine() {

    }

    /**
     * Reads in writeToParcel's order. A null string written there reads back as null.
     */
    protected TimeLine(Parcel in) {
        this._id = in.readString();
        this.offline = in.readLong();
        this.online = in.readLong();
        this.off_rank = in.readInt();
        this.online_show = in.readString();
        this.offline_show = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Hands each restore to the Parcel constructor.
     */
    public static final Parcelable.Creator<TimeLine> CREATOR = new Parcelable.Creator<TimeLine>() {
        @Override
        public TimeLine createFromParcel(Parcel source) {
            return new TimeLine(source);
        }

        @Override
        public TimeLine[] newArray(int size) {
            return new TimeLine[size];
        }
    };
}
