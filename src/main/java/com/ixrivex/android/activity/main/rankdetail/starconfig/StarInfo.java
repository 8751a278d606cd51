/*
 * Carries a group of string fields (ids, names, image URLs), three long timestamps and one double
 * as a plain bean that can be written to an Android Parcel and rebuilt from one. Callers fill it
 * through the setters or receive it already built. writeToParcel and the protected Parcel
 * constructor are a pair that must keep the same field order. CREATOR is what the platform uses to
 * reach that constructor. No setter checks its value, so strings may be null and the numbers may
 * be zero.
 */
package com.ixrivex.android.activity.main.rankdetail.starconfig;

import android.os.Parcel;
import android.os.Parcelable;

public class StarInfo implements Parcelable {
    private String activity_id;// 活动ID
    private String activity_gift_name;// 礼物名称
    private String activity_name;// 活动名称
    private String activity_title;// 活动标题
    private String power_name;// 火力名称
    /**
     * The three long times keep whatever unit the sender used; nothing here converts them or
     * checks their order.
     */
    private long activity_star_time;// 活动开始时间
    private long activity_end_time;// 活动结束时间
    private long now_time;// 当前时间
    private String activity_url;//活动链接地址
    private String icon;// 头像url
    private String vote_bg;// 背景url
    /**
     * These four background strings and the two after them have no inline note; they are
     * serialized between vote_bg and fire_power_base, in declaration order.
     */
    private String vote_bg_big;
    private String vote_bg_top_left;
    private String vote_bg_top_right;
    private String star_activity_bg;
    private String star_name;
    /**
     * As the only double, it is written last with writeDouble and read last with readDouble.
     */
    private double fire_power_base;// 火力值基数
    
    
    public String getActivity_id() {
        return activity_id;
    }
    
    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }
    
    public String getActivity_gift_name() {
        return activity_gift_name;
    }
    
    public void setActivity_gift_name(String activity_gift_name) {
        this.activity_gift_name = activity_gift_name;
    }
    
    public String getActivity_name() {
        return activity_name;
    }
    
    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }
    
    public String getActivity_title() {
        return activity_title;
    }
    
    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }
    
    public String getPower_name() {
        return power_name;
    }
    
    public void setPower_name(String power_name) {
        this.power_name = power_name;
    }
    
    public long getActivity_star_time() {
        return activity_star_time;
    }
    
    public void setActivity_star_time(long activity_star_time) {
        this.activity_star_time = activity_star_time;
    }
    
    public long getActivity_end_time() {
        return activity_end_time;
    }
    
    public void setActivity_end_time(long activity_end_time) {
        this.activity_end_time = activity_end_time;
    }
    
    public long getNow_time() {
        return now_time;
    }
    
    public void setNow_time(long now_time) {
        this.now_time = now_time;
    }
    
    public String getActivity_url() {
        return activity_url;
    }
    
    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }
    
    public String getIcon() {
        return icon;
    }
    
    public void setIcon(String icon) {
        this.icon = icon;
    }
    
    public String getVote_bg() {
        return vote_bg;
    }
    
    public void setVote_bg(String vote_bg) {
        this.vote_bg = vote_bg;
    }
    
    public String getVote_bg_big() {
        return vote_bg_big;
    }
    
    public void setVote_bg_big(String vote_bg_big) {
        this.vote_bg_big = vote_bg_big;
    }
    
    public String getVote_bg_top_left() {
        return vote_bg_top_left;
    }
    
    public void setVote_bg_top_left(String vote_bg_top_left) {
        this.vote_bg_top_left = vote_bg_top_left;
    }
    
    public String getVote_bg_top_right() {
        return vote_bg_top_right;
    }
    
    public void setVote_bg_top_right(String vote_bg_top_right) {
        this.vote_bg_top_right = vote_bg_top_right;
    }
    
    public String getStar_activity_bg() {
        return star_activity_bg;
    }
    
    public void setStar_activity_bg(String star_activity_bg) {
        this.star_activity_bg = star_activity_bg;
    }
    
    public String getStar_name() {
        return star_name;
    }
    
    public void setStar_name(String star_name) {
        this.star_name = star_name;
    }
    
    public double getFire_power_base() {
        return fire_power_base;
    }
    
    public void setFire_power_base(double fire_power_base) {
        this.fire_power_base = fire_power_base;
    }
    
    /**
     * Writes every field in declaration order: five strings, three longs, eight strings, then the
     * double. writeString accepts null, so an unset string comes back as null, not as an empty
     * string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activity_id);
        dest.writeString(this.activity_gift_name);
        dest.writeString(this.activity_name);
        dest.writeString(this.activity_title);
        dest.writeString(this.power_name);
        dest.writeLong(this.activity_star_time);
        dest.writeLong(this.activity_end_time);
        dest.writeLong(this.now_time);
        dest.writeString(this.activity_url);
        dest.writeString(this.icon);
        dest.writeString(this.vote_bg);
        dest.writeString(this.vote_bg_big);
        dest.writeString(this.vote_bg_top_left);
        dest.writeString(this.vote_bg_top_right);
        dest.writeString(this.star_activity_bg);
        dest.writeString(this.star_name);
        dest.writeDouble(this.fire_power_base);
    }
    
    /**
     * Leaves every string null and every number zero, for callers that fill the bean through
     * setters.
     */
    public StarInfo() {
    }
    
    /**
     * Reads in exactly the order writeToParcel wrote. Swapping two reads of the same type would
     * silently put values in the wrong fields, and a type mismatch would misalign every later
     * read.
     */
    protected StarInfo(Parcel in) {
        this.activity_id = in.readString();
        this.activity_gift_name = in.readString();
        this.activity_name = in.readString();
        this.activity_title = in.readString();
        this.power_name = in.readString();
        this.activity_star_time = in.readLong();
        this.activity_end_time = in.readLong();
        this.now_time = in.readLong();
        this.activity_url = in.readString();
        this.icon = in.readString();
        this.vote_bg = in.readString();
        this.vote_bg_big = in.readString();
        this.vote_bg_top_left = in.readString();
        this.vote_bg_top_right = in.readString();
        this.star_activity_bg = in.readString();
        this.star_name = in.readString();
        this.fire_power_base = in.readDouble();
    }
    
    /**
     * The platform finds this static field by name to rebuild instances; createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<StarInfo> CREATOR = new Parcelable.Creator<StarInfo>() {
        @Override
        public StarInfo createFromParcel(Parcel source) {
            return new StarInfo(source);
        }
        
        @Override
        public StarInfo[] newArray(int size) {
            return new StarInfo[size];
        }
    };

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
}
