/*
 * Wraps one boolean flag so it can be passed in a Parcel, where writeToParcel and the Parcel
 * constructor store it as a single byte.
 */
package com.ixrivex.android.chat.bean.announce;

import android.os.Parcel;
import android.os.Parcelable;

public class IsAdminIdol implements Parcelable {
    private boolean is_admin_idol;

    public boolean isIs_admin_idol() {
        return is_admin_idol;
    }

    public void setIs_admin_idol(boolean is_admin_idol) {
        this.is_admin_idol = is_admin_idol;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as a byte, 1 for true and 0 for false.
        dest.writeByte(this.is_admin_idol ? (byte) 1 : (byte) 0);
    }

    public IsAdminIdol() {
    }

    protected IsAdminIdol(Parcel in) {
        // Any nonzero byte reads back as true, so only 0 gives false.
        this.is_admin_idol = in.readByte() != 0;
    }

    public static final Parcelable.Creator<IsAdminIdol> CREATOR = new Parcelable.Creator<IsAdminIdol>() {
        @Override
        public IsAdminIdol createFromParcel(Parcel source) {
            return new IsAdminIdol(source);
        }

        @Override
        public IsAdminIdol[] newArray(int size) {
            return new IsAdminIdol[size];
        }
    };
}
