/*
 * Holds one gift event for display: id, two counters, sender, gift, star, tag, a start time and
 * the view that plays the effect. writeToParcel and the Parcel constructor handle the same eight
 * fields in the same order. giftView is transient and never parceled, so it is null on any
 * unparceled copy. The nested user, gift and star are parcelled through their own CREATORs.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class GiftMsg implements Parcelable {
    private String _id;

    private int num;

    private int hit;

    private UserInfo from_user;


    private Gift gift;

    private StarInfoListItem starinfo;

    //礼物显示标签
    private String tag;

    //礼物开始show的起始时间
    private long startTime;

    //礼物开启动效的view
    private transient View giftView;

    //礼物显示时间
    public static final long SHOW_TIME = 2000;

    
    public GiftMsg() {

    }
    
    /**
     * Reads the eight fields in the order writeToParcel wrote them; giftView is not read and stays
     * null.
     */
    protected GiftMsg(Parcel in) {
        _id = in.readString();
        num = in.readInt();
        hit = in.readInt();
        // Each nested object is read with its own class's loader so its CREATOR can be found; a
        // null written for it reads back as null.
        from_user = in.readParcelable(UserInfo.class.getClassLoader());
        gift = in.readParcelable(Gift.class.getClassLoader());
        starinfo = in.readParcelable(StarInfoListItem.class.getClassLoader());
        tag = in.readString();
        startTime = in.readLong();

    }
    
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getNum() {
        return num;
    }

    public int getHit() {
        return hit;
    }

    public void setHit(int hit) {
        this.hit = hit;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public UserInfo getFrom_user() {
        return from_user;
    }

    public void setFrom_user(UserInfo from_user) {
        this.from_user = from_user;
    }

    public Gift getGift() {
        return gift;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }

    public StarInfoListItem getStarinfo() {
        return starinfo;
    }

    public void setStarinfo(StarInfoListItem starinfo) {
        this.starinfo = starinfo;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public View getGiftView() {
        return giftView;
    }

    public void setGiftView(View giftView) {
        this.giftView = giftView;
    }

    /**
     * Includes giftView, which holds a value only on the instance where setGiftView was called.
     */
    @Override
    public String toString() {
        return "GiftMsg{" +
                "_id='" + _id + '\'' +
                ", num=" + num +
                ", hit=" + hit +
                ", from_user=" + from_user +
                ", gift=" + gift +
                ", starinfo=" + starinfo +
                ", tag='" + tag + '\'' +
                ", startTime=" + startTime +
                ", giftView=" + giftView +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes _id, num, hit, the three nested objects, tag and startTime, passing the incoming
     * flags down to the nested writes. The Parcel constructor must read them in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeInt(num);
        dest.writeInt(hit);
        dest.writeParcelable(from_user, flags);
        dest.writeParcelable(gift, flags);
        dest.writeParcelable(starinfo, flags);
        dest.writeString(tag);
        dest.writeLong(startTime);
    }

    public static final Creator<GiftMsg> CREATOR = new Creator<GiftMsg>() {
        @Override
        public GiftMsg createFromParcel(Parcel in) {
            return new GiftMsg(in);
        }

        @Override
        public GiftMsg[] newArray(int size) {
            return new GiftMsg[size];
        }
    };
}
