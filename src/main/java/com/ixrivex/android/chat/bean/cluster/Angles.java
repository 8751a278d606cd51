/*
 * Holds three integer values and passes them through a Parcel as three ints in the order special,
 * acc_count, not_renew_type. GuardAngle holds the same three ints but writes acc_count first, so
 * the two parcel layouts are not interchangeable.
 */
package com.ixrivex.android.chat.bean.cluster;

import android.os.Parcel;
import android.os.Parcelable;

public class Angles implements Parcelable {
    private int special;
    private int acc_count;
    private int not_renew_type;

    public int getSpecial() {
        return special;
    }

    public void setSpecial(int special) {
        this.special = special;
    }

    public int getAcc_count() {
        return acc_count;
    }

    public void setAcc_count(int acc_count) {
        this.acc_count = acc_count;
    }

    public int getNot_renew_type() {
        return not_renew_type;
    }

    public void setNot_renew_type(int not_renew_type) {
        this.not_renew_type = not_renew_type;
    }

    @Override
    public String toString() {
        return "Angles{" +
                "special=" + special +
                ", acc_count=" + acc_count +
                ", not_renew_type=" + not_renew_type +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor. All three are primitives, so
        // a field that was never set holds 0 and is written as 0; a swap would not fail but would
        // silently exchange values.
        dest.writeInt(this.special);
        dest.writeInt(this.acc_count);
        dest.writeInt(this.not_renew_type);
    }
    public Angles() {
    }

    protected Angles(Parcel in) {
        this.special = in.readInt();
        this.acc_count = in.readInt();
        this.not_renew_type = in.readInt();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor and creates arrays for Parcel's
     * array reads.
     */
    public static final Parcelable.Creator<Angles> CREATOR = new Parcelable.Creator<Angles>() {
        @Override
        public Angles createFromParcel(Parcel source) {
            return new Angles(source);
        }

        @Override
        public Angles[] newArray(int size) {
            return new Angles[size];
        }
    };
}
