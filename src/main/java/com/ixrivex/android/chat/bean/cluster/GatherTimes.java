/*
 * Carries four integer results, including error_code, and passes them through a Parcel as four
 * ints in declaration order. It has no toString, so logging an instance prints the default Object
 * form.
 */
package com.ixrivex.android.chat.bean.cluster;

import android.os.Parcel;
import android.os.Parcelable;

public class GatherTimes implements Parcelable {
    /**
     * error_code is a plain int, so a code that was never set reads as 0, the same as a 0 set
     * explicitly.
     */
    private int error_code;
    private int app_gather_success_count;
    private int app_gather_plus_rank_star;
    private int app_gather_plus_times;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public int getApp_gather_success_count() {
        return app_gather_success_count;
    }

    public void setApp_gather_success_count(int app_gather_success_count) {
        this.app_gather_success_count = app_gather_success_count;
    }

    public int getApp_gather_plus_rank_star() {
        return app_gather_plus_rank_star;
    }

    public void setApp_gather_plus_rank_star(int app_gather_plus_rank_star) {
        this.app_gather_plus_rank_star = app_gather_plus_rank_star;
    }

    public int getApp_gather_plus_times() {
        return app_gather_plus_times;
    }

    public void setApp_gather_plus_times(int app_gather_plus_times) {
        this.app_gather_plus_times = app_gather_plus_times;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four writes must stay in the same order as the four reads in the Parcel constructor.
        // Since every field is an int, a swap would not fail; it would silently exchange values,
        // for example the success count and the plus times.
        dest.writeInt(this.error_code);
        dest.writeInt(this.app_gather_success_count);
        dest.writeInt(this.app_gather_plus_rank_star);
        dest.writeInt(this.app_gather_plus_times);
    }

    public GatherTimes() {
    }

    protected GatherTimes(Parcel in) {
        this.error_code = in.readInt();
        this.app_gather_success_count = in.readInt();
        this.app_gather_plus_rank_star = in.readInt();
        this.app_gather_plus_times = in.readInt();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor and creates arrays for Parcel's
     * array reads.
     */
    public static final Parcelable.Creator<GatherTimes> CREATOR = new Parcelable.Creator<GatherTimes>() {
        @Override
        public GatherTimes createFromParcel(Parcel source) {
            return new GatherTimes(source);
        }

        @Override
        public GatherTimes[] newArray(int size) {
            return new GatherTimes[size];
        }
    };
}
