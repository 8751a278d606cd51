/*
 * Parcelable value holder for a no-disturb record: a string id, a numeric status, a long update
 * time, and start and end times kept as strings. writeToParcel writes the five fields in a fixed
 * order, and the protected Parcel constructor reads them back in that same order. CREATOR is what
 * the Android framework calls to rebuild instances and arrays on the receiving side.
 */
package com.ixrivex.android.groupguide.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NoDisturbData implements Parcelable {
    private String _id;
    private long status;
    private long update_time;
    private String start_time;
    private String end_time;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (string, long, long, string, string) must match the read order in the
        // Parcel constructor exactly; adding or moving a field on only one side shifts every later
        // read onto the wrong bytes.
        dest.writeString(this._id);
        dest.writeLong(this.status);
        dest.writeLong(this.update_time);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
    }

    public NoDisturbData() {
    }

    /**
     * Only reached through CREATOR; each field is read in the order writeToParcel wrote it.
     */
    protected NoDisturbData(Parcel in) {
        this._id = in.readString();
        this.status = in.readLong();
        this.update_time = in.readLong();
        this.start_time = in.readString();
        this.end_time = in.readString();
    }

    /**
     * The framework looks this field up by the name CREATOR, so it must stay public, static and
     * named this way.
     */
    public static final Parcelable.Creator<NoDisturbData> CREATOR = new Parcelable.Creator<NoDisturbData>() {
        @Override
        public NoDisturbData createFromParcel(Parcel source) {
            return new NoDisturbData(source);
        }

        @Override
        public NoDisturbData[] newArray(int size) {
            return new NoDisturbData[size];
        }
    };
}
