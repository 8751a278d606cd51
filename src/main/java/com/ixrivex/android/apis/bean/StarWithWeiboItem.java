/*
 * Describes a star with a Weibo account: id, name, team id, logo image and a needNotify setting.
 * Two items are equal exactly when their starid values match, and hashCode returns starid, so sets
 * and lookups treat entries for the same star as one regardless of name or notify flag. JSON fills
 * the first four fields through the creator. needNotify is set only by its setter or from a
 * Parcel.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarWithWeiboItem implements Parcelable {

    /**
     * These are the values for needNotify. An item built by either non-Parcel constructor holds 0,
     * which is neither value, until setNeedNotify is called.
     */
    public static final int NEED_NOTIFY = 17001;
    public static final int NOT_NEED_NOTIFY = 17004;

    public int starid;
    public String name;
    public int team_starid;
    private String logo_img;
    public int needNotify;

    public StarWithWeiboItem() {
    }

    @JsonCreator
    public StarWithWeiboItem(@JsonProperty("starid") int starid, @JsonProperty("name") String name, @JsonProperty("team_starid") int team_starid, @JsonProperty("logo_img") String logo_img) {
        super();
        this.starid = starid;
        this.name = name;
        this.team_starid = team_starid;
        this.logo_img = logo_img;
    }

    public int getStarid() {
        return starid;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTeam_starid() {
        return team_starid;
    }

    public void setTeam_starid(int team_starid) {
        this.team_starid = team_starid;
    }

    public String getLogo_img() {
        return logo_img;
    }

    public void setLogo_img(String logo_img) {
        this.logo_img = logo_img;
    }

    public int getNeedNotify() {
        return needNotify;
    }

    public void setNeedNotify(int needNotify) {
        this.needNotify = needNotify;
    }

    @Override
    public String toString() {
        return "StarWithWeiboItem{" +
                "starid=" + starid +
                ", name='" + name + '\'' +
                ", team_starid=" + team_starid +
                ", logo_img='" + logo_img + '\'' +
                ", needNotify=" + needNotify +
                '}';
    }

    /**
     * Compares classes with getClass, so an instance of a subclass never equals a
     * StarWithWeiboItem, even with the same starid.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StarWithWeiboItem starWithWeiboItem = (StarWithWeiboItem) o;

        return starid == starWithWeiboItem.starid;

    }

    /**
     * Equal items share a starid, so returning it keeps hashCode consistent with equals; for
     * example, starid 42 hashes to 42.
     */
    @Override
    public int hashCode() {
        return starid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes five fields in the order starid, name, team_starid, logo_img, needNotify, and the
     * Parcel constructor reads them back the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(starid);
        dest.writeString(name);
        dest.writeInt(team_starid);
        dest.writeString(logo_img);
        dest.writeInt(needNotify);
    }

    protected StarWithWeiboItem(Parcel in) {
        starid = in.readInt();
        name = in.readString();
        team_starid = in.readInt();
        logo_img = in.readString();
        needNotify = in.readInt();
    }

    public static final Creator<StarWithWeiboItem> CREATOR = new Creator<StarWithWeiboItem>() {
        @Override
        public StarWithWeiboItem createFromParcel(Parcel in) {
            return new StarWithWeiboItem(in);
        }

        @Override
        public StarWithWeiboItem[] newArray(int size) {
            return new StarWithWeiboItem[size];
        }
    };
}
