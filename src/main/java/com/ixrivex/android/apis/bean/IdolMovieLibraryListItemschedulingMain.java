/*
 * One day of a schedule: its date and weekday text, a today flag, and the movies listed for that
 * day, built from JSON by the annotated constructor. itemType has a single kind, so TYPE_COUNT is
 * 1. The Parcelable pair writes itemType, date, week, today, the movie count and the movies.
 * CREATOR reads them back in the same order and sizes the array from the count.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class IdolMovieLibraryListItemschedulingMain implements Parcelable {

    private int itemType = IDOL_MOVIE_LIBRARY_TYPE_MAIN;
    public static final int IDOL_MOVIE_LIBRARY_TYPE_MAIN = 0x00;
    public static final int TYPE_COUNT = 0x01;

    private String date;//日期
    private String week;//星期
    /**
     * Kept as an int from the JSON; no code here maps its values to meanings.
     */
    public int today;  //是否是当天
    /**
     * A null list is parcelled as an empty one.
     */
    private Movie[] list;

    public IdolMovieLibraryListItemschedulingMain() {
    }

    @JsonCreator
    public IdolMovieLibraryListItemschedulingMain(
            @JsonProperty("date") String date, @JsonProperty("week") String week,
            @JsonProperty("today") int today, @JsonProperty("list") Movie[] list) {
        this.date = date;
        this.week = week;
        this.today = today;
        this.list = list;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }
    public Movie[] getList() {
        return list;
    }

    public void setList(Movie[] list) {
        this.list = list;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each movie element, or null for a null list.
        return "IdolMovieLibraryListItemschedulingMain{" +
                "itemType=" + itemType +
                ", date='" + date + '\'' +
                ", week='" + week + '\'' +
                ", today=" + today +
                ", list=" + Arrays.toString(list) +
                '}';
    }

    //---------------------------Parcelable start-----------------------------------
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(itemType);
        out.writeString(date);
        out.writeString(week);
        out.writeInt(today);
        // The count and the array use the same null fallback, so the count read back always equals
        // the length readTypedArray expects; for example, null gives 0 and an empty Movie array.
        out.writeInt(list == null ? 0 : list.length);
        out.writeTypedArray(list == null ? new Movie[0] : list, 18047410);
    }

    public static final Parcelable.Creator<IdolMovieLibraryListItemschedulingMain> CREATOR = new Parcelable.Creator<IdolMovieLibraryListItemschedulingMain>() {

        @Override
        public IdolMovieLibraryListItemschedulingMain createFromParcel(Parcel in) {
            IdolMovieLibraryListItemschedulingMain obj = new IdolMovieLibraryListItemschedulingMain();
            obj.itemType = in.readInt();
            obj.date = in.readString();
            obj.week = in.readString();
            obj.today = in.readInt();
            int len = 0;
            len = in.readInt();

            // Allocated from the count read just above; for example, a count of 2 yields two slots
            // that readTypedArray fills through Movie.CREATOR.
            obj.list = new Movie[len];
            in.readTypedArray(obj.list, Movie.CREATOR);
            return obj;
        }

        @Override
        public IdolMovieLibraryListItemschedulingMain[] newArray(int size) {
            return new IdolMovieLibraryListItemschedulingMain[size];
        }
    };
    //---------------------------Parcelable end---------------------------------------

}
