/*
 * Holds one followed-star record: the star's id and nested StarInfoListItem details, a head image,
 * an add time, and integer counts, location and role. The JSON constructor maps nine keys to
 * fields. writeToParcel and CREATOR carry the same nine fields, including the nested item, across
 * a Parcel in one fixed order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class Follow implements Parcelable {
    private String head_img;
    private int starid;
    private StarInfoListItem starinfo;
    private String add_time;
    private int location;
    private int guangying_num;
    private int zan_num;
    private int bezan_num;
    private int role;

    /**
     * Named values for role, from no role up to level 3; neither the constructor nor setRole
     * checks that role is one of them, so any int passes through.
     */
    public static final int USER_ROLE_NULL = 0X00;
    public static final int USER_ROLE_LEVEL_1 = 0X01;
    public static final int USER_ROLE_LEVEL_2 = 0X02;
    public static final int USER_ROLE_LEVEL_3 = 0X03;

    /**
     * Used by CREATOR, which then sets every field from the parcel.
     */
    public Follow() {
    }

    @JsonCreator
    public Follow(@JsonProperty("head_img") String head_img, @JsonProperty("starid") int starid,
                  @JsonProperty("starinfo") StarInfoListItem starinfo, @JsonProperty("add_time") String add_time,
                  @JsonProperty("location") int location, @JsonProperty("guangying_num") int guangying_num,
                  @JsonProperty("zan_num") int zan_num, @JsonProperty("bezan_num") int bezan_num,
                  @JsonProperty("role") int role) {
        this.head_img = head_img;
        this.starid = starid;
        this.starinfo = starinfo;
        this.add_time = add_time;
        this.location = location;
        this.guangying_num = guangying_num;
        this.zan_num = zan_num;
        this.bezan_num = bezan_num;
        this.role = role;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getStarid() {
        return starid;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }

    public StarInfoListItem getStarinfo() {
        return starinfo;
    }

    public void setStarinfo(StarInfoListItem starinfo) {
        this.starinfo = starinfo;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public int getGuangying_num() {
        return guangying_num;
    }

    public void setGuangying_num(int guangying_num) {
        this.guangying_num = guangying_num;
    }

    public int getZan_num() {
        return zan_num;
    }

    public void setZan_num(int zan_num) {
        this.zan_num = zan_num;
    }

    public int getBezan_num() {
        return bezan_num;
    }

    public void setBezan_num(int bezan_num) {
        this.bezan_num = bezan_num;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    @Override
    public String toString() {
        // starinfo is printed through its own toString, or as null when it is absent.
        return "Follow [head_img=" + head_img + ", starid=" + starid
                + ", starinfo=" + starinfo + ", add_time=" + add_time
                + ", location=" + location + ", guangying_num=" + guangying_num
                + ", zan_num=" + zan_num + ", bezan_num=" + bezan_num
                + ", role=" + role + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is head_img, starid, starinfo, add_time, then the five ints; createFromParcel
        // must read back the same sequence.
        dest.writeString(head_img);
        dest.writeInt(starid);
        // writeParcelable records the class of starinfo before its data, or writes a null marker
        // when it is null, so the reader can rebuild it; the second argument is passed through as
        // the write flags.
        dest.writeParcelable(starinfo, 0X3E9);
        dest.writeString(add_time);
        dest.writeInt(location);
        dest.writeInt(guangying_num);
        dest.writeInt(zan_num);
        dest.writeInt(bezan_num);
        dest.writeInt(role);
    }

    public static final Creator<Follow> CREATOR = new Creator<Follow>() {

        @Override
        public Follow createFromParcel(Parcel source) {
            Follow follow = new Follow();
            follow.head_img = source.readString();
            follow.starid = source.readInt();
            // The StarInfoListItem class loader lets readParcelable find the class recorded by
            // writeParcelable; a null marker gives back null.
            follow.starinfo = source.readParcelable(StarInfoListItem.class.getClassLoader());
            follow.add_time = source.readString();
            follow.location = source.readInt();
            follow.guangying_num = source.readInt();
            follow.zan_num = source.readInt();
            follow.bezan_num = source.readInt();
            follow.role = source.readInt();
            return follow;
        }

        @Override
        public Follow[] newArray(int size) {
            // Array of nulls of the given size.
            return new Follow[size];
        }
    };
}
