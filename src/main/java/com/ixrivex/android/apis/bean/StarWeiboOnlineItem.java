/*
 * Holds a star's Weibo link entry: a title, two URL strings, the star's name and two star ids. All
 * six fields are public and also have getters and setters. writeToParcel and the protected Parcel
 * constructor copy the fields in the same order, with strings and ints interleaved, and CREATOR
 * builds instances through that constructor.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StarWeiboOnlineItem implements Parcelable {

    public String title;
    public String weibo_url;
    public int starid;
    public int team_starid;
    public String star_name;
    public String weibo_app_url_android;

    public StarWeiboOnlineItem() {
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getWeibo_url() {
        return weibo_url;
    }

    public void setWeibo_url(String weibo_url) {
        this.weibo_url = weibo_url;
    }


    public int getStarid() {
        return starid;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }

    public int getTeam_starid() {
        return team_starid;
    }

    public void setTeam_starid(int team_starid) {
        this.team_starid = team_starid;
    }

    public String getStar_name() {
        return star_name;
    }

    public void setStar_name(String star_name) {
        this.star_name = star_name;
    }

    public String getWeibo_app_url_android() {
        return weibo_app_url_android;
    }

    public void setWeibo_app_url_android(String weibo_app_url_android) {
        this.weibo_app_url_android = weibo_app_url_android;
    }

    /**
     * Writes in the order title, weibo_url, starid, team_starid, star_name, weibo_app_url_android.
     * The Parcel constructor below must read in exactly this order, since a Parcel holds no field
     * names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(weibo_url);
        dest.writeInt(starid);
        dest.writeInt(team_starid);
        dest.writeString(star_name);
        dest.writeString(weibo_app_url_android);
    }

    /**
     * Mirrors writeToParcel. Reading an int where a string was written would shift every field
     * after it.
     */
    protected StarWeiboOnlineItem(Parcel in) {
        title = in.readString();
        weibo_url = in.readString();
        starid = in.readInt();
        team_starid = in.readInt();
        star_name = in.readString();
        weibo_app_url_android = in.readString();
    }

    public static final Creator<StarWeiboOnlineItem> CREATOR = new Creator<StarWeiboOnlineItem>() {
        @Override
        public StarWeiboOnlineItem createFromParcel(Parcel in) {
            return new StarWeiboOnlineItem(in);
        }

        @Override
        public StarWeiboOnlineItem[] newArray(int size) {
            return new StarWeiboOnlineItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
