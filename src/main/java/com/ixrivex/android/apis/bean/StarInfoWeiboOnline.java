/*
 * Holds an integer starid, a Sina uid and URL, an isonline flag that defaults to OFF_LINE, and two
 * strings for online time and an online label. It is filled from JSON through the annotated
 * constructor or through setters. As a Parcelable it writes the six fields in declaration order,
 * and CREATOR reads them back in that order into a no-argument instance, so the write and read
 * sequences must change together. Unlike StarInfoListItemOnline, it does not implement
 * Serializable.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarInfoWeiboOnline implements Parcelable {
    private int starid;
    private String sina_uid;
    /**
     * The annotated constructor fills this field from the JSON key weibo_url, not from a key named
     * sina_url.
     */
    private String sina_url;

    public static final int OFF_LINE = 0;
    public static final int ON_LINE = 1;
    /**
     * ON_LINE and OFF_LINE name the expected values, but any int is accepted. The default survives
     * only the no-argument constructor, because the JSON constructor and CREATOR both set the
     * field explicitly.
     */
    private int isonline = OFF_LINE;

    /**
     * onlinetime is kept as a string exactly as received; nothing here parses it or compares it
     * with online_str.
     */
    private String onlinetime;

    private String online_str;

    public StarInfoWeiboOnline() {
        super();
    }

    /**
     * brief: 实例化，在json解析时使用
     */
    @JsonCreator
    public StarInfoWeiboOnline(@JsonProperty("starid") int starid,
                               @JsonProperty("sina_uid") String sina_uid,
                               @JsonProperty("weibo_url") String sina_url,
                               @JsonProperty("isonline") int isonline,
                               @JsonProperty("onlinetime") String onlinetime,
                               @JsonProperty("online_str") String online_str) {
        super(); // 默认 构造方法
        this.starid = starid;
        this.sina_uid = sina_uid;
        this.sina_url = sina_url;
        this.isonline = isonline;
        this.onlinetime = onlinetime;
        this.online_str = online_str;
    }

    /**
     * @return starid
     */
    public int getStarid() {
        return starid;
    }

    /**
     * @param starid the starid to set
     */
    public void setStarid(int starid) {
        this.starid = starid;
    }

    /**
     * @return sina_uid
     */
    public String getSina_uid() {
        return sina_uid;
    }

    /**
     * @param sina_uid the sina_uid to set
     */
    public void setSina_uid(String sina_uid) {
        this.sina_uid = sina_uid;
    }

    /**
     * @return sina_url
     */
    public String getSina_url() {
        return sina_url;
    }

    /**
     * @param sina_url the sina_url to set
     */
    public void setSina_url(String sina_url) {
        this.sina_url = sina_url;
    }

    /**
     * @return isonline
     */
    public int getIsonline() {
        return isonline;
    }

    /**
     * @param isonline the isonline to set
     */
    public void setIsonline(int isonline) {
        this.isonline = isonline;
    }

    /**
     * @return onlinetime
     */
    public String getOnlinetime() {
        return onlinetime;
    }

    /**
     * @param onlinetime the onlinetime to set
     */
    public void setOnlinetime(String onlinetime) {
        this.onlinetime = onlinetime;
    }

    /**
     * @return online_str
     */
    public String getOnline_str() {
        return online_str;
    }

    /**
     * @param online_str the online_str to set
     */
    public void setOnline_str(String online_str) {
        this.online_str = online_str;
    }

    /**
     * @return the creator
     */
    public static Parcelable.Creator<StarInfoWeiboOnline> getCreator() {
        // Returns the same object as the public CREATOR field; it is another way to reach the
        // creator, not a new instance.
        return CREATOR;
    }

    @Override
    public String toString() {
        return "StarInfoWeiboOnline{" +
                "starid=" + starid +
                ", sina_uid='" + sina_uid + '\'' +
                ", sina_url='" + sina_url + '\'' +
                ", isonline=" + isonline +
                ", onlinetime='" + onlinetime + '\'' +
                ", online_str='" + online_str + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int arg1) {
        // Ints and strings are interleaved in the order starid, sina_uid, sina_url, isonline,
        // onlinetime, online_str. A swap on either side would make reads land in the wrong fields,
        // for example a string read where an int was written.
        parcel.writeInt(starid);
        parcel.writeString(sina_uid);
        parcel.writeString(sina_url);
        parcel.writeInt(isonline);
        parcel.writeString(onlinetime);
        parcel.writeString(online_str);
    }

    public static final Parcelable.Creator<StarInfoWeiboOnline> CREATOR = new Parcelable.Creator<StarInfoWeiboOnline>() {
        @Override
        public StarInfoWeiboOnline createFromParcel(Parcel parcel) {
            // Fields are assigned directly after the no-argument constructor, so a parceled
            // isonline of 1 comes back as ON_LINE and the OFF_LINE default is lost.
            StarInfoWeiboOnline starInfoWeiboLink = new StarInfoWeiboOnline();
            starInfoWeiboLink.starid = parcel.readInt();
            starInfoWeiboLink.sina_uid = parcel.readString();
            starInfoWeiboLink.sina_url = parcel.readString();
            starInfoWeiboLink.isonline = parcel.readInt();
            starInfoWeiboLink.onlinetime = parcel.readString();
            starInfoWeiboLink.online_str = parcel.readString();
            return starInfoWeiboLink;
        }

        @Override
        public StarInfoWeiboOnline[] newArray(int size) {
            return new StarInfoWeiboOnline[size];
        }
    };

}
