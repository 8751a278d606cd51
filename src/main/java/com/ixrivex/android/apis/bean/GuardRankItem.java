/*
 * Describes one ranked entry: string ids, a rank, a score, time text, image strings, a flag and
 * the nested user, star and IdolSprite objects. It is filled either through setters or through the
 * constructor that takes every field. It crosses component boundaries as a Parcelable.
 * writeToParcel and the Parcel constructor walk the fourteen fields in the same order, three of
 * them as nested Parcelables, so the two must stay aligned whenever a field is added, removed or
 * moved.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.activity.main.sprite.IdolSprite;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class GuardRankItem extends ResponseBase implements Parcelable {
    private String _id;
    private IdolSprite guard_angle;
    private String background;
    private String icon;
    private int rank;
    /**
     * The score is held and parcelled as a String, so comparing scores as numbers needs a parse
     * first.
     */
    private String score;
    private String starid;
    private String time;
    private String time_str;
    private String title;
    private String userid;



    private UserInfo userinfo;
    private StarInfoListItem starinfo;
    private int has_sended;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public IdolSprite getGuard_angle() {
        return guard_angle;
    }

    public void setGuard_angle(IdolSprite guard_angle) {
        this.guard_angle = guard_angle;
    }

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

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStarid() {
        return starid;
    }

    public void setStarid(String starid) {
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

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public StarInfoListItem getStarinfo() {
        return starinfo;
    }

    public void setStarinfo(StarInfoListItem starinfo) {
        this.starinfo = starinfo;
    }

    public int getHas_sended() {
        return has_sended;
    }

    public void setHas_sended(int has_sended) {
        this.has_sended = has_sended;
    }

    public GuardRankItem() {
    }

    /**
     * Assigns every field in declaration order. The nested objects are stored by reference, so
     * later changes made to them through the caller's references show through this item.
     */
    public GuardRankItem(String _id, IdolSprite guard_angle, String background, String icon, int rank, String score, String starid, String time, String time_str, String title, String userid, UserInfo userinfo, StarInfoListItem starinfo, int has_sended) {
        this._id = _id;
        this.guard_angle = guard_angle;
        this.background = background;
        this.icon = icon;
        this.rank = rank;
        this.score = score;
        this.starid = starid;
        this.time = time;
        this.time_str = time_str;
        this.title = title;
        this.userid = userid;
        this.userinfo = userinfo;
        this.starinfo = starinfo;
        this.has_sended = has_sended;
    }

    @Override
    public String toString() {
        return "GuardRankItem{" +
                "_id='" + _id + '\'' +
                ", guard_angle=" + guard_angle +
                ", background='" + background + '\'' +
                ", icon='" + icon + '\'' +
                ", rank=" + rank +
                ", score='" + score + '\'' +
                ", starid='" + starid + '\'' +
                ", time='" + time + '\'' +
                ", time_str='" + time_str + '\'' +
                ", title='" + title + '\'' +
                ", userid='" + userid + '\'' +
                ", userinfo=" + userinfo +
                ", starinfo=" + starinfo +
                ", has_sended=" + has_sended +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nested objects go through writeParcelable, which records the object's class name before its
     * data so the reader can pick the right CREATOR. A null nested object is written as a null
     * marker and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeParcelable(this.guard_angle, flags);
        dest.writeString(this.background);
        dest.writeString(this.icon);
        dest.writeInt(this.rank);
        dest.writeString(this.score);
        dest.writeString(this.starid);
        dest.writeString(this.time);
        dest.writeString(this.time_str);
        dest.writeString(this.title);
        dest.writeString(this.userid);
        dest.writeParcelable(this.userinfo, flags);
        dest.writeParcelable(this.starinfo, flags);
        dest.writeInt(this.has_sended);
    }

    /**
     * This must read in exactly the same order as writeToParcel, for example rank as the fifth
     * value and an int, or every later string would shift by one. Each readParcelable gets the
     * loader of its declared class so the named CREATOR can be found.
     */
    protected GuardRankItem(Parcel in) {
        this._id = in.readString();
        this.guard_angle = in.readParcelable(IdolSprite.class.getClassLoader());
        this.background = in.readString();
        this.icon = in.readString();
        this.rank = in.readInt();
        this.score = in.readString();
        this.starid = in.readString();
        this.time = in.readString();
        this.time_str = in.readString();
        this.title = in.readString();
        this.userid = in.readString();
        this.userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.starinfo = in.readParcelable(StarInfoListItem.class.getClassLoader());
        this.has_sended = in.readInt();
    }

    /**
     * Delegates to the protected Parcel constructor so that the read order lives in one place.
     */
    public static final Creator<GuardRankItem> CREATOR = new Creator<GuardRankItem>() {
        @Override
        public GuardRankItem createFromParcel(Parcel source) {
            return new GuardRankItem(source);
        }

        @Override
        public GuardRankItem[] newArray(int size) {
            return new GuardRankItem[size];
        }
    };
}
