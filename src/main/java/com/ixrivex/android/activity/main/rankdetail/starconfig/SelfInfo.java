/*
 * Holds one long value and flattens it to and from an Android Parcel, so it can travel inside
 * Intents or Bundles. CREATOR calls the Parcel constructor, which reads back exactly what
 * writeToParcel wrote.
 */
package com.ixrivex.android.activity.main.rankdetail.starconfig;

import android.os.Parcel;
import android.os.Parcelable;

public class SelfInfo implements Parcelable {

    private long all_fire_power_to_star;

    public long getAll_fire_power_to_star() {
        return all_fire_power_to_star;
    }

    public void setAll_fire_power_to_star(long all_fire_power_to_star) {
        this.all_fire_power_to_star = all_fire_power_to_star;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only one field is written, so the Parcel constructor must read exactly one long; a field
        // added here needs a matching read at the same position.
        dest.writeLong(this.all_fire_power_to_star);
    }

    public SelfInfo() {
    }

    protected SelfInfo(Parcel in) {
        this.all_fire_power_to_star = in.readLong();
    }

    public static final Parcelable.Creator<SelfInfo> CREATOR = new Parcelable.Creator<SelfInfo>() {
        @Override
        public SelfInfo createFromParcel(Parcel source) {
            return new SelfInfo(source);
        }

        @Override
        public SelfInfo[] newArray(int size) {
            return new SelfInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
