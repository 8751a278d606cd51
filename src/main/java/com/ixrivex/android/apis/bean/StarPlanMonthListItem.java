/*
 * Holds one schedule entry from a monthly plan list and carries it between Android components as a
 * Parcelable; the class is also marked Serializable. Fields are filled through the public fields
 * or the getter/setter pairs. writeToParcel writes twenty values in a fixed sequence, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in exactly that sequence,
 * so the two methods must always be changed together. planType and guardian_status are plain int
 * codes that the class stores but never interprets; the constants beside them name the values that
 * callers compare against.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.activity.main.idolcard.IdolCard;
import com.ixrivex.android.apis.bean.stroke.ImageList;
import com.ixrivex.android.apis.bean.stroke.VideoList;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.io.Serializable;
import java.util.Arrays;

public class StarPlanMonthListItem extends ResponseBase implements Parcelable, Serializable {
    /**
     * planType
     * 日程种类，主要是用来标识占位等ui用的
     */
    public static final int PLAN_PRE = 0;
    /**
     * The five planType codes run from 0 to 4, one apart. Nothing in this class checks that a
     * stored planType falls in that range.
     */
    public static final int PLAN_PRE_LAST = 1;
    /**
     * 当天之前的
     */
    public static final int PLAN_TODAY_PRE =2;
    /**
     * 当天之后的
     */
    public static final int PLAN_TODAY_AFTER =3;
    /**
     * 之后
     */
    public static final int PLAN_AFTER =4;
    /**
     * Objects made with the no-arg constructor start at PLAN_AFTER (4). The Parcel constructor
     * overwrites this with the parcelled value.
     */
    private int planType = PLAN_AFTER;

    /**
     * Starts at 0, which equals TYPE_GUARDIAN_LAST. setGuardian_status accepts any int.
     */
    private int guardian_status = 0;//是否开启守护

    public static final int TYPE_GUARDIAN_ON = 1;//开启了
    public static final int TYPE_GUARDIAN_LAST = 0;//关闭开启了

    public static final int TYPE_CONTENT = 1;


    /**
     * Static, so it needs no instance, and it returns the constant TYPE_CONTENT (1) whatever the
     * object's state.
     */
    public static int getTypeContent() {
        return TYPE_CONTENT;
    }


    /**planid	String	计划id
     */
    public String _id	;
    /**String	时间（go_live==0的时候,xdate+xtime）,用于显示日期*/
    public String xdate	;
    /**String	时间（go_live==0的时候,xdate+xtime）,用于显示时间*/
    public String xbegintime	;
    /**String	要做的事:sign签售,live直播,handshake握手会,concert演唱会,competition比赛,selection选秀,mobile活动,site网站,other其他*/
    public String action	;
    /**Int	0 :正常，1 :直播中*/
    public int isliving	;
    /**String	场所:正常其他活动时*/
    public String public_station	;
    /**String	地点：主要是城市地点*/
    public String city	;
    /**String	地点：主要是区域*/
    public String area	;
    /**String	地点：国家中文*/
    public String nation_cn	;
    /**直播地址列表*/
    public LiveItem[] live	;
/*type	Int	分类(0娱乐比赛,1选秀比赛,2明星日程,3运动日程,4网络活动)*/
    public int type	;
/*String	type cn*/
    public String type_cn	;

/*String	备注*/
    public String desc	;
/*String	图*/
    public String img	;
/*rank_card	IdolCard	包含的卡片*/
    private IdolCard rank_card;
    /**
     * content
     */
    public ImageList imageList	;
    /**
     * Like rank_card, it is parcelled with writeParcelable. A null reference is written as null
     * and read back as null by readParcelable.
     */
    public VideoList videoList;
    /**
     * 设定的关系时间
     */
    private String xdate_str;


    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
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

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Accessors for the isliving field, spelled as they stand. Per the field note, 0 means normal
     * and 1 means live, but any int is stored.
     */
    public int getIslving() {
        return isliving;
    }

    public void setIslving(int islving) {
        this.isliving = islving;
    }

    public String getPublic_station() {
        return public_station;
    }

    public void setPublic_station(String public_station) {
        this.public_station = public_station;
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

    public IdolCard getRank_card() {
        return rank_card;
    }

    public void setRank_card(IdolCard rank_card) {
        this.rank_card = rank_card;
    }

    public String getXdate_str() {
        return xdate_str;
    }

    public void setXdate_str(String xdate_str) {
        this.xdate_str = xdate_str;
    }

    public int getGuardian_status() {
        return guardian_status;
    }

    public void setGuardian_status(int guardian_status) {
        this.guardian_status = guardian_status;
    }

    public StarPlanMonthListItem() {
    }

    /**
     * Reads fields in the same sequence writeToParcel writes them. A Parcel carries no field
     * names, so one out-of-place read shifts every later read onto the wrong bytes.
     */
    protected StarPlanMonthListItem(Parcel in) {
        planType = in.readInt();
        _id = in.readString();
        xdate = in.readString();
        xbegintime = in.readString();
        action = in.readString();
        isliving = in.readInt();
        public_station = in.readString();
        city = in.readString();
        area = in.readString();
        nation_cn = in.readString();
        // createTypedArray rebuilds each LiveItem through LiveItem.CREATOR. A null array written
        // by writeTypedArray comes back as null.
        live = in.createTypedArray(LiveItem.CREATOR);
        type = in.readInt();
        type_cn = in.readString();
        desc = in.readString();
        img = in.readString();
        // Each nested object is read with its own class's loader so the framework can resolve that
        // class's CREATOR.
        rank_card = in.readParcelable(IdolCard.class.getClassLoader());
        imageList = in.readParcelable(ImageList.class.getClassLoader());
        videoList = in.readParcelable(VideoList.class.getClassLoader());
        xdate_str = in.readString();
        guardian_status = in.readInt();
    }



    /**
     * The Parcelable machinery looks this field up by name, so it has to stay public, static and
     * named CREATOR.
     */
    public static final Creator<StarPlanMonthListItem> CREATOR = new Creator<StarPlanMonthListItem>() {
        @Override
        public StarPlanMonthListItem createFromParcel(Parcel in) {
            return new StarPlanMonthListItem(in);
        }

        @Override
        public StarPlanMonthListItem[] newArray(int size) {
            return new StarPlanMonthListItem[size];
        }
    };

    @Override
    public String toString() {
        // Arrays.toString prints the LiveItem elements rather than the array's identity. Nested
        // objects rely on their own toString.
        return "StarPlanMonthListItem{" +
                "planType=" + planType +
                ", _id='" + _id + '\'' +
                ", xdate='" + xdate + '\'' +
                ", xbegintime='" + xbegintime + '\'' +
                ", action='" + action + '\'' +
                ", isliving=" + isliving +
                ", public_station='" + public_station + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", nation_cn='" + nation_cn + '\'' +
                ", live=" + Arrays.toString(live) +
                ", type=" + type +
                ", type_cn='" + type_cn + '\'' +
                ", desc='" + desc + '\'' +
                ", img='" + img + '\'' +
                ", rank_card=" + rank_card +
                ", imageList=" + imageList +
                ", videoList=" + videoList +
                ", xdate_str='" + xdate_str + '\'' +
                ", guardian_status=" + guardian_status +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because writeToParcel writes no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract with the Parcel constructor. Both start with planType and
        // end with guardian_status. The flags argument is passed on to the nested array and
        // parcelable writes.
        dest.writeInt(planType);
        dest.writeString(_id);
        dest.writeString(xdate);
        dest.writeString(xbegintime);
        dest.writeString(action);
        dest.writeInt(isliving);
        dest.writeString(public_station);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(nation_cn);
        dest.writeTypedArray(live, flags);
        dest.writeInt(type);
        dest.writeString(type_cn);
        dest.writeString(desc);
        dest.writeString(img);
        dest.writeParcelable(rank_card, flags);
        dest.writeParcelable(imageList, flags);
        dest.writeParcelable(videoList, flags);
        dest.writeString(xdate_str);
        dest.writeInt(guardian_status);
    }
}
