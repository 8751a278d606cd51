/*
 * Holds one record parsed from JSON and carries it between Android components as a Parcelable: an
 * id, date and start-time strings, integer flags, several text fields, a LiveItem array, a star id
 * and a nested StarInfoListItem. The JSON constructor and the setters fill the fields.
 * writeToParcel flattens them in a fixed sequence, and CREATOR.createFromParcel starts from the
 * no-argument constructor and reads that same sequence back field by field. A Parcel stores no
 * field names, so both sides must keep identical order and matching types, or every later value
 * lands in the wrong field.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class HomePageMainFollowStarPlanNext implements Parcelable {

    private String _id;
    private String xdate;
    private String xbegintime;
    private String xbegintime_local;
    private String action;
    private int isliving;
    private String public_station;
    /**
     * live is written by first taking its length, so it must be non-null before writeToParcel
     * runs; an empty array is fine and round-trips as length 0.
     */
    public LiveItem[] live;
    public int type;
    public String type_cn;
    public String desc;
    public String img;
    public String stars_str;
    public String city;
    public String area;
    public String nation_cn;
    public int starid;
    public StarInfoListItem starinfo;

    /**
     * CREATOR starts from this constructor and then overwrites every field from the parcel, so
     * defaults set here do not survive unparcelling.
     */
    public HomePageMainFollowStarPlanNext() {
        super();
    }

    /**
     * Stores each argument as is; the live array and starinfo are kept by reference, so later
     * changes the caller makes to them show through this object.
     */
    @JsonCreator
    public HomePageMainFollowStarPlanNext(@JsonProperty("_id") String _id, @JsonProperty("xdate") String xdate,
                                      @JsonProperty("xbegintime") String xbegintime, @JsonProperty("xbegintime_local") String xbegintime_local,
                                      @JsonProperty("action") String action, @JsonProperty("isliving") int isliving,
                                      @JsonProperty("public_station") String public_station, @JsonProperty("live") LiveItem[] live,
                                      @JsonProperty("type") int type, @JsonProperty("type_cn") String type_cn,
                                      @JsonProperty("desc") String desc, @JsonProperty("img") String img,
                                      @JsonProperty("stars_str") String stars_str, @JsonProperty("city") String city,
                                      @JsonProperty("area") String area, @JsonProperty("nation_cn") String nation_cn,
                                      @JsonProperty("starid") int starid, @JsonProperty("starinfo") StarInfoListItem starinfo) {
        super();
        this._id = _id;
        this.xdate = xdate;
        this.xbegintime = xbegintime;
        this.xbegintime_local = xbegintime_local;
        this.action = action;
        this.isliving = isliving;
        this.public_station = public_station;
        this.live = live;
        this.type = type;
        this.type_cn = type_cn;
        this.desc = desc;
        this.img = img;
        this.stars_str = stars_str;
        this.city = city;
        this.area = area;
        this.nation_cn = nation_cn;
        this.starid = starid;
        this.starinfo = starinfo;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getXdate() {
        return xdate;
    }

    public void setXdate(String xdate) {
        this.xdate = xdate;
    }

    public String getXbegintime() {
        return xbegintime;
    }

    public void setXbegintime(String xbegintime) {
        this.xbegintime = xbegintime;
    }

    public String getXbegintime_local() {
        return xbegintime_local;
    }

    public void setXbegintime_local(String xbegintime_local) {
        this.xbegintime_local = xbegintime_local;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getIsliving() {
        return isliving;
    }

    public void setIsliving(int isliving) {
        this.isliving = isliving;
    }

    public String getPublic_station() {
        return public_station;
    }

    public void setPublic_station(String public_station) {
        this.public_station = public_station;
    }

    public LiveItem[] getLive() {
        return live;
    }

    public void setLive(LiveItem[] live) {
        this.live = live;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_cn() {
        return type_cn;
    }

    public void setType_cn(String type_cn) {
        this.type_cn = type_cn;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getStars_str() {
        return stars_str;
    }

    public void setStars_str(String stars_str) {
        this.stars_str = stars_str;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getNation_cn() {
        return nation_cn;
    }

    public void setNation_cn(String nation_cn) {
        this.nation_cn = nation_cn;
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

    @Override
    public String toString() {
        // Arrays.toString prints the live elements, or "null" for a null array, rather than the
        // array's identity.
        return "HomePageMainFollowStarPlanNext [_id=" + _id + ", xdate=" + xdate + ", xbegintime=" + xbegintime
                + ", xbegintime_local=" + xbegintime_local + ", action=" + action + ", isliving=" + isliving
                + ", public_station=" + public_station + ", live=" + Arrays.toString(live) + ", type=" + type
                + ", type_cn=" + type_cn + ", desc=" + desc + ", img=" + img + ", stars_str=" + stars_str + ", city="
                + city + ", area=" + area + ", nation_cn=" + nation_cn + ", starid=" + starid + ", starinfo="
                + starinfo + "]";
    }

    public static final Parcelable.Creator<HomePageMainFollowStarPlanNext> CREATOR = new Parcelable.Creator<HomePageMainFollowStarPlanNext>() {
        public HomePageMainFollowStarPlanNext createFromParcel(
                Parcel pc) {
            // The private fields can be assigned directly because this anonymous creator is nested
            // inside the class.
            HomePageMainFollowStarPlanNext pm = new HomePageMainFollowStarPlanNext();
            pm._id = pc.readString();
            pm.xdate = pc.readString();
            pm.xbegintime = pc.readString();
            pm.xbegintime_local = pc.readString();
            pm.action = pc.readString();
            pm.isliving = pc.readInt();
            pm.public_station = pc.readString();
            // This count lets the reader size live before filling it. For three items the writer
            // emits 3, then writeTypedArray emits its own 3 and the entries, and here a length-3
            // array is allocated.
            int live_size = pc.readInt();
            pm.live = new LiveItem[live_size];
            // readTypedArray reads the array's embedded length and fails unless it equals
            // live_size, then fills each slot through LiveItem.CREATOR, leaving null where a null
            // element was written.
            pc.readTypedArray(pm.live, LiveItem.CREATOR);
            pm.type = pc.readInt();
            pm.type_cn = pc.readString();
            pm.desc = pc.readString();
            pm.img = pc.readString();
            pm.stars_str=pc.readString();
            pm.city=pc.readString();
            pm.area=pc.readString();
            pm.nation_cn=pc.readString();
            pm.starid=pc.readInt();
            // readParcelable reads the class name stored by writeParcelable and finds its creator
            // through this class loader; a null starinfo comes back as null.
            pm.starinfo = pc.readParcelable(StarInfoListItem.class.getClassLoader());
            return pm;
        }

        @Override
        public HomePageMainFollowStarPlanNext[] newArray(int size) {
            return new HomePageMainFollowStarPlanNext[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the flattened data holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Layout is five strings, isliving, public_station, the live count, the live array, type, five
     * strings, starid, then starinfo. Change createFromParcel in step with any change here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(xdate);
        dest.writeString(xbegintime);
        dest.writeString(xbegintime_local);
        dest.writeString(action);
        dest.writeInt(isliving);
        dest.writeString(public_station);
        // Read back as live_size before readTypedArray; dropping either this int or that read
        // shifts every later field.
        dest.writeInt(live.length);
        // The second argument is passed as the flags to each LiveItem's writeToParcel.
        dest.writeTypedArray(live, 1741170);
        dest.writeInt(type);
        // Seven strings follow type here, type_cn through nation_cn, matching the seven readString
        // calls after pm.type in createFromParcel.
        dest.writeString(type_cn);
        dest.writeString(desc);
        dest.writeString(img);
        dest.writeString(stars_str);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(nation_cn);
        dest.writeInt(starid);
        // writeParcelable records the runtime class name before the contents so readParcelable can
        // pick the matching creator; the number again goes to starinfo's writeToParcel as its
        // flags.
        dest.writeParcelable(starinfo, 1741171);
    }

}
