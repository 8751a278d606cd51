/*
 * Holds one week's date range for a star ranking, together with the response fields it inherits
 * from ResponseBase. The range is kept both as display strings and as long timestamps, alongside
 * two scroll texts. It can travel inside an Android Parcel: writeToParcel and the Parcel
 * constructor handle the same six fields in the same order, and that order must stay matched.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class StarRankWeekDate extends ResponseBase implements Parcelable {
    public String startDate;
    public String endDate;
    public long startTime;
    public long endTime;
    public String scrollText;
    public String scrollTextSimple;

    /**
     * Reads two strings, two longs and two strings, exactly as writeToParcel writes them. Changing
     * the order or a type on one side without the other shifts every later value.
     */
    protected StarRankWeekDate(Parcel in) {
        startDate = in.readString();
        endDate = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        scrollText = in.readString();
        scrollTextSimple = in.readString();
    }

    public static final Creator<StarRankWeekDate> CREATOR = new Creator<StarRankWeekDate>() {
        @Override
        public StarRankWeekDate createFromParcel(Parcel in) {
            return new StarRankWeekDate(in);
        }

        @Override
        public StarRankWeekDate[] newArray(int size) {
            return new StarRankWeekDate[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(scrollText);
        dest.writeString(scrollTextSimple);
    }

    @Override
    public String toString() {
        return "StarRankWeekDate{" +
                "startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", scrollText='" + scrollText + '\'' +
                ", scrollTextSimple='" + scrollTextSimple + '\'' +
                '}';
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
