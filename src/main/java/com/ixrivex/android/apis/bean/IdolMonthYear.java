/*
 * Carries a year and month pair that can be parcelled between Android components; the fields are
 * stored as given, so month is not range-checked and both are 0 after the no-arg constructor.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * A year and month, as chosen for re-signing.
 */
public class IdolMonthYear implements Parcelable {
    private int year;
    private int month;

    public IdolMonthYear() {
    }

    public IdolMonthYear(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    @Override
    public String toString() {
        return "IdolMonthYear{" +
                "year=" + year +
                ", month=" + month +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Year is written before month; the Parcel constructor must read them in this same order,
        // or the two values swap.
        dest.writeInt(this.year);
        dest.writeInt(this.month);
    }

    /**
     * Reads the two ints back in the order writeToParcel wrote them, and is reached through
     * CREATOR.
     */
    protected IdolMonthYear(Parcel in) {
        this.year = in.readInt();
        this.month = in.readInt();
    }

    public static final Parcelable.Creator<IdolMonthYear> CREATOR = new Parcelable.Creator<IdolMonthYear>() {
        @Override
        public IdolMonthYear createFromParcel(Parcel source) {
            return new IdolMonthYear(source);
        }

        @Override
        public IdolMonthYear[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires for
            // typed arrays.
            return new IdolMonthYear[size];
        }
    };
}
