/*
 * Holds one announcement record of string fields and carries it between Android components as a
 * Parcelable. Setters fill it, and getLast_time picks a display time with a fallback to add_time.
 * writeToParcel and the Parcel constructor copy the nine strings in one fixed order, so the two
 * must be changed together.
 */
package com.ixrivex.android.chat.bean.announce;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 最近偶像通知
 */

public class Announcement implements Parcelable {
    private String _id;
    private String tx_gid;
    private String userid;
    private String user_img;
    private String user_name;
    private String last_time;
    private String text;
    private String img;
    private String add_time;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTx_gid() {
        return tx_gid;
    }

    public void setTx_gid(String tx_gid) {
        this.tx_gid = tx_gid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Returns last_time unless it is null or the literal text "null", in which case add_time is
     * returned. For example, last_time "null" with add_time "1600" yields "1600", and if both are
     * null the result is null.
     */
    public String getLast_time() {


        if ((this.last_time == null) || this.last_time.equals("null")) {
            return add_time;
        } else {

            return this.last_time;
        }
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    @Override
    public String toString() {
        // Prints the raw last_time field, not the add_time fallback that getLast_time would give.
        return "Announcement{" +
                "_id='" + _id + '\'' +
                ", tx_gid='" + tx_gid + '\'' +
                ", userid='" + userid + '\'' +
                ", user_img='" + user_img + '\'' +
                ", user_name='" + user_name + '\'' +
                ", last_time='" + last_time + '\'' +
                ", text='" + text + '\'' +
                ", img='" + img + '\'' +
                ", add_time='" + add_time + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, so a "null" last_time is still "null" after a round trip and the
        // getter applies the fallback again on the other side. The order here must match the reads
        // in the Parcel constructor.
        dest.writeString(this._id);
        dest.writeString(this.tx_gid);
        dest.writeString(this.userid);
        dest.writeString(this.user_img);
        dest.writeString(this.user_name);
        dest.writeString(this.last_time);
        dest.writeString(this.text);
        dest.writeString(this.img);
        dest.writeString(this.add_time);
    }

    public Announcement() {
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them; changing the order on one side
     * only would put each value in the wrong field.
     */
    protected Announcement(Parcel in) {
        this._id = in.readString();
        this.tx_gid = in.readString();
        this.userid = in.readString();
        this.user_img = in.readString();
        this.user_name = in.readString();
        this.last_time = in.readString();
        this.text = in.readString();
        this.img = in.readString();
        this.add_time = in.readString();
    }

    /**
     * Parcel uses this to rebuild instances through the constructor above and to create arrays of
     * them.
     */
    public static final Parcelable.Creator<Announcement> CREATOR = new Parcelable.Creator<Announcement>() {
        @Override
        public Announcement createFromParcel(Parcel source) {
            return new Announcement(source);
        }

        @Override
        public Announcement[] newArray(int size) {
            return new Announcement[size];
        }
    };
}
