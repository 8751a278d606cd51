/*
 * Holds one user's honor entry as background, icon, desc, rank, score, starid, time, time_str,
 * title and userid, and passes it between Android components as a Parcelable. Unlike the beans
 * beside it, it carries no JsonProperty annotations, so values arrive only through the setters or
 * the ten-argument constructor. Writing goes through writeToParcel, and reading goes through the
 * protected Parcel constructor that CREATOR calls. Both walk the ten fields in the same order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HonorUser implements Parcelable {

    private String background;
    private String icon;
    private String desc;
    private String rank;
    private String score;
    /**
     * The only int field; it is written with writeInt and read with readInt at the sixth position,
     * between score and time.
     */
    private int starid;
    private String time;
    private String time_str;
    private String title;
    private String userid;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getStarid() {
        return starid;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime_str() {
        return time_str;
    }

    public void setTime_str(String time_str) {
        this.time_str = time_str;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Leaves every string null and starid at 0; the Parcel path does not use it and goes through
     * the Parcel constructor instead.
     */
    public HonorUser() {
    }

    /**
     * Assigns all ten fields as given, with no checks, so null strings are kept and later written
     * to a parcel as null.
     */
    public HonorUser(String background, String icon, String desc, String rank, String score, int starid, String time, String time_str, String title, String userid) {
        this.background = background;
        this.icon = icon;
        this.desc = desc;
        this.rank = rank;
        this.score = score;
        this.starid = starid;
        this.time = time;
        this.time_str = time_str;
        this.title = title;
        this.userid = userid;
    }

    @Override
    public String toString() {
        return "HonorUser{" +
                "background='" + background + '\'' +
                ", icon='" + icon + '\'' +
                ", desc='" + desc + '\'' +
                ", rank='" + rank + '\'' +
                ", score='" + score + '\'' +
                ", starid=" + starid +
                ", time='" + time + '\'' +
                ", time_str='" + time_str + '\'' +
                ", title='" + title + '\'' +
                ", userid='" + userid + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.background);
        dest.writeString(this.icon);
        dest.writeString(this.desc);
        dest.writeString(this.rank);
        dest.writeString(this.score);
        dest.writeInt(this.starid);
        dest.writeString(this.time);
        dest.writeString(this.time_str);
        dest.writeString(this.title);
        dest.writeString(this.userid);
    }

    /**
     * Protected, so only CREATOR, subclasses and same-package code build from a parcel here; it
     * must consume exactly what writeToParcel produced, in the same order, or every later field
     * shifts.
     */
    protected HonorUser(Parcel in) {
        this.background = in.readString();
        this.icon = in.readString();
        this.desc = in.readString();
        this.rank = in.readString();
        this.score = in.readString();
        this.starid = in.readInt();
        this.time = in.readString();
        this.time_str = in.readString();
        this.title = in.readString();
        this.userid = in.readString();
    }

    public static final Parcelable.Creator<HonorUser> CREATOR = new Parcelable.Creator<HonorUser>() {
        @Override
        public HonorUser createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor so the read order is defined in one place.
            return new HonorUser(source);
        }

        @Override
        public HonorUser[] newArray(int size) {
            return new HonorUser[size];
        }
    };
}
