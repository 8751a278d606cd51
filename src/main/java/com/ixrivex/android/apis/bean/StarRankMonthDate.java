/*
 * Holds one ranking month's period as date strings and long times, plus a full and a short
 * scrolling text. It is parsed as a ResponseBase subclass and carried across Parcels. The Parcel
 * constructor reads the two dates, the two times and the two texts in the order writeToParcel
 * writes them, and toString prints all six fields.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class StarRankMonthDate extends ResponseBase implements Parcelable {

    public String startDate;
    public String endDate;
    /**
     * Read and written with readLong and writeLong, between the two date strings and the two texts
     * in the Parcel.
     */
    public long startTime;
    public long endTime;
    public String scrollText;
    public String scrollTextSimple;

    protected StarRankMonthDate(Parcel in) {
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.scrollText = in.readString();
        this.scrollTextSimple = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.scrollText);
        dest.writeString(this.scrollTextSimple);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // String fields are printed in single quotes, so a null shows as 'null' and an empty
        // string as ''.
        return "StarRankMonthDate{" +
                "startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", scrollText='" + scrollText + '\'' +
                ", scrollTextSimple='" + scrollTextSimple + '\'' +
                '}';
    }

    public static final Creator<StarRankMonthDate> CREATOR = new Creator<StarRankMonthDate>() {
        @Override
        public StarRankMonthDate createFromParcel(Parcel in) {
            return new StarRankMonthDate(in);
        }

        @Override
        public StarRankMonthDate[] newArray(int size) {
            return new StarRankMonthDate[size];
        }
    };
}
