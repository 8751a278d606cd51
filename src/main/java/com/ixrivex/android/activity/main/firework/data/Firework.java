/*
 * Carries one firework post between the JSON layer, list adapters and Android components: the
 * poster, the target star, the message text, and coin and type strings. It is built either by the
 * annotated JSON constructor or by the three-argument constructor for a post composed on the
 * device. It can be flattened into a Parcel and rebuilt through CREATOR, and both directions walk
 * the fields in one fixed order, so they must change together.
 */
package com.ixrivex.android.activity.main.firework.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * Implements MultiItemEntity so a multi-type list adapter can ask getItemType which row layout to
 * use for this entry.
 */
public class Firework implements Parcelable, MultiItemEntity {
    public final static int TYPE_CONTENT_MAIN = 0;
	public final static int TYPE_COUNT = 1;

    /**
     * Starts as TYPE_CONTENT_MAIN. Of the constructors, only the Parcel one assigns it, so only
     * setItemType or unparcelling changes it.
     */
    private int itemType = TYPE_CONTENT_MAIN;
    private String _id;
    private String userid;
    private String starid;
    private String coin;
    private String type;
    private String create_time;
    private String text;
    private UserInfo userinfo;
    private StarInfoListItem starinfo;

    public Firework() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: itemType first, then the seven
     * strings, then userinfo and starinfo. Reordering either side shifts every later value. The
     * class loaders of UserInfo and StarInfoListItem are passed so the nested Parcelables can be
     * rebuilt.
     */
    protected Firework(Parcel in) {
        this.itemType = in.readInt();
        this._id = in.readString();
        this.userid = in.readString();
        this.starid = in.readString();
        this.coin = in.readString();
        this.type = in.readString();
        this.create_time = in.readString();
        this.text = in.readString();
        this.userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.starinfo = in.readParcelable(StarInfoListItem.class.getClassLoader());
    }

    /**
     * Builds a post composed on the device. Only star, user and text are set; id, userid, starid,
     * coin, type and time stay null, and itemType keeps its default.
     */
    public Firework(StarInfoListItem starinfo, UserInfo userinfo, String text) {
        this.starinfo = starinfo;
        this.userinfo = userinfo;
        this.text = text;
    }

    /**
     * Each parameter is tied to the JSON key named in its JsonProperty. itemType has no key, so a
     * parsed post stays TYPE_CONTENT_MAIN until setItemType changes it.
     */
    @JsonCreator
    public Firework(@JsonProperty("_id")String _id, @JsonProperty("userid")String userid, @JsonProperty("starid")String starid, @JsonProperty("coin")String coin, @JsonProperty("type")String type, @JsonProperty("create_time")String create_time, @JsonProperty("text")String text,  @JsonProperty("userinfo")UserInfo userinfo, @JsonProperty("starinfo")StarInfoListItem starinfo) {
        this._id = _id;
        this.userid = userid;
        this.starid = starid;
        this.coin = coin;
        this.type = type;
        this.create_time = create_time;
        this.text = text;
        this.userinfo = userinfo;
        this.starinfo = starinfo;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getStarid() {
        return starid;
    }

    public void setStarid(String starid) {
        this.starid = starid;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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

    @Override
    public String toString() {
        return "Firework{" +
                "itemType=" + itemType +
                ", _id='" + _id + '\'' +
                ", userid='" + userid + '\'' +
                ", starid='" + starid + '\'' +
                ", coin='" + coin + '\'' +
                ", type='" + type + '\'' +
                ", create_time='" + create_time + '\'' +
                ", text='" + text + '\'' +
                ", userinfo=" + userinfo +
                ", starinfo=" + starinfo +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are handed on unchanged to the two nested Parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
        dest.writeString(this._id);
        dest.writeString(this.userid);
        dest.writeString(this.starid);
        dest.writeString(this.coin);
        dest.writeString(this.type);
        dest.writeString(this.create_time);
        dest.writeString(this.text);
        dest.writeParcelable(this.userinfo, flags);
        dest.writeParcelable(this.starinfo, flags);
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the protected Parcel constructor, and
     * newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<Firework> CREATOR = new Parcelable.Creator<Firework>() {
        @Override
        public Firework createFromParcel(Parcel source) {
            return new Firework(source);
        }

        @Override
        public Firework[] newArray(int size) {
            return new Firework[size];
        }
    };
}
