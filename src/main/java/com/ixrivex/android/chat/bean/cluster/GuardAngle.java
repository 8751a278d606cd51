/*
 * Holds three integer values together with a StarInfo and passes them through a Parcel: first
 * three ints in the order acc_count, special, not_renew_type, then the StarInfo. Angles has the
 * same three ints but writes special first, so an Angles parcel cannot be read as a GuardAngle.
 */
package com.ixrivex.android.chat.bean.cluster;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.activity.main.rankdetail.starconfig.StarInfo;

public class GuardAngle implements Parcelable {
    private int acc_count;
    private int special;
    private int not_renew_type;
    private StarInfo star_info;

    public int getAcc_count() {
        return acc_count;
    }

    public void setAcc_count(int acc_count) {
        this.acc_count = acc_count;
    }

    public int getSpecial() {
        return special;
    }

    public void setSpecial(int special) {
        this.special = special;
    }

    public int getNot_renew_type() {
        return not_renew_type;
    }

    public void setNot_renew_type(int not_renew_type) {
        this.not_renew_type = not_renew_type;
    }

    /**
     * The accessors are named getStarInfo and setStarInfo, while the field they read and write is
     * star_info.
     */
    public StarInfo getStarInfo() {
        return star_info;
    }

    public void setStarInfo(StarInfo star_info) {
        this.star_info = star_info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.acc_count);
        dest.writeInt(this.special);
        dest.writeInt(this.not_renew_type);
        // writeParcelable stores the class name before the data, so the reader needs a class
        // loader that can find StarInfo. A null star_info is written and read back as null.
        dest.writeParcelable(this.star_info, flags);
    }

    public GuardAngle() {
    }

    protected GuardAngle(Parcel in) {
        this.acc_count = in.readInt();
        this.special = in.readInt();
        this.not_renew_type = in.readInt();
        // Must stay the last read so that it matches the last write in writeToParcel.
        this.star_info = in.readParcelable(StarInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<GuardAngle> CREATOR = new Parcelable.Creator<GuardAngle>() {
        @Override
        public GuardAngle createFromParcel(Parcel source) {
            return new GuardAngle(source);
        }

        @Override
        public GuardAngle[] newArray(int size) {
            return new GuardAngle[size];
        }
    };
}
