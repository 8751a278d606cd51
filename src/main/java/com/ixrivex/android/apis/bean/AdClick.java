/*
 * Records one ad click for statistics: touch down and up points, imei and location strings, ad
 * view size, show and click times, touch times, screen state and display status. A record is made
 * with the no-arg constructor and filled one field at a time through the setters. It can then be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor move
 * the fields in one fixed order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 广告点击统计
 */
public class AdClick implements Parcelable {
    //广告状态  1为广告正常展示，0为广告点击出错
    public static final int DISP_STATUS = 1 ;
    public static final int DISP_STATUS_ERROR = 0 ;
    //开屏页面,手认为点击广告的X,Y坐标
    private int downX,downY,upX,upY;
    /**
     * These three are the only String fields; Parcel writes a null String and reads it back as
     * null, so an unset value survives the round trip.
     */
    private String imei/*用户IMEI号码*/,
            lonvalue/*经度*/,
            latvalue/*纬度*/;
    //广告位H,W
    private int adViewH,adViewW;
    //广告展示时间
    private long showTime,clickTime;
    //用户触屏点击广告开始结束时间[点击动作开始和结束时间间+开、关屏幕间隔]
    private long upTime,downTime;
    //用户手机屏幕状态  1为开屏状态，0为关屏状态
    private int screenStatus;
    //广告状态  1为广告正常展示，0为广告点击出错
    private int dispStatus;


    public int getDownX() {
        return downX;
    }

    public void setDownX(int downX) {
        this.downX = downX;
    }

    public int getDownY() {
        return downY;
    }

    public void setDownY(int downY) {
        this.downY = downY;
    }

    public int getUpX() {
        return upX;
    }

    public void setUpX(int upX) {
        this.upX = upX;
    }

    public int getUpY() {
        return upY;
    }

    public void setUpY(int upY) {
        this.upY = upY;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getLonvalue() {
        return lonvalue;
    }

    public void setLonvalue(String lonvalue) {
        this.lonvalue = lonvalue;
    }

    public String getLatvalue() {
        return latvalue;
    }

    public void setLatvalue(String latvalue) {
        this.latvalue = latvalue;
    }

    public int getAdViewH() {
        return adViewH;
    }

    public void setAdViewH(int adViewH) {
        this.adViewH = adViewH;
    }

    public int getAdViewW() {
        return adViewW;
    }

    public void setAdViewW(int adViewW) {
        this.adViewW = adViewW;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public long getClickTime() {
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public int getScreenStatus() {
        return screenStatus;
    }

    public void setScreenStatus(int screenStatus) {
        this.screenStatus = screenStatus;
    }

    public int getDispStatus() {
        return dispStatus;
    }

    public void setDispStatus(int dispStatus) {
        this.dispStatus = dispStatus;
    }

    public long getUpTime() {
        return upTime;
    }

    public void setUpTime(long upTime) {
        this.upTime = upTime;
    }

    public long getDownTime() {
        return downTime;
    }

    public void setDownTime(long downTime) {
        this.downTime = downTime;
    }

    /**
     * Lists every field, imei and location included, in declaration order.
     */
    @Override
    public String toString() {
        return "AdClick{" +
                "downX=" + downX +
                ", downY=" + downY +
                ", upX=" + upX +
                ", upY=" + upY +
                ", imei='" + imei + '\'' +
                ", lonvalue='" + lonvalue + '\'' +
                ", latvalue='" + latvalue + '\'' +
                ", adViewH=" + adViewH +
                ", adViewW=" + adViewW +
                ", showTime=" + showTime +
                ", clickTime=" + clickTime +
                ", upTime=" + upTime +
                ", downTime=" + downTime +
                ", screenStatus=" + screenStatus +
                ", dispStatus=" + dispStatus +
                '}';
    }

    /**
     * CREATOR is the static field Android looks up to rebuild an AdClick from a Parcel; newArray
     * returns an array of nulls of the asked size.
     */
    public static final Creator<AdClick> CREATOR = new Creator<AdClick>() {
        @Override
        public AdClick createFromParcel(Parcel in) {
            return new AdClick(in);
        }

        @Override
        public AdClick[] newArray(int size) {
            return new AdClick[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format: four ints, three strings, two ints, four longs, two
     * ints. The Parcel constructor must read the same types in the same order, or every later
     * field is read from the wrong place. A new field has to be added at the same position in both
     * methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.downX);
        dest.writeInt(this.downY);
        dest.writeInt(this.upX);
        dest.writeInt(this.upY);
        dest.writeString(this.imei);
        dest.writeString(this.lonvalue);
        dest.writeString(this.latvalue);
        dest.writeInt(this.adViewH);
        dest.writeInt(this.adViewW);
        dest.writeLong(this.showTime);
        dest.writeLong(this.clickTime);
        dest.writeLong(this.upTime);
        dest.writeLong(this.downTime);
        dest.writeInt(this.screenStatus);
        dest.writeInt(this.dispStatus);
    }

    /**
     * Empty constructor for building a record through the setters; ints and longs start at 0 and
     * strings at null.
     */
    public AdClick() {
    }

    /**
     * Reads back exactly the sequence that writeToParcel wrote: the fifth value read is imei
     * because the fifth written is imei, and the first long read is showTime.
     */
    protected AdClick(Parcel in) {
        this.downX = in.readInt();
        this.downY = in.readInt();
        this.upX = in.readInt();
        this.upY = in.readInt();
        this.imei = in.readString();
        this.lonvalue = in.readString();
        this.latvalue = in.readString();
        this.adViewH = in.readInt();
        this.adViewW = in.readInt();
        this.showTime = in.readLong();
        this.clickTime = in.readLong();
        this.upTime = in.readLong();
        this.downTime = in.readLong();
        this.screenStatus = in.readInt();
        this.dispStatus = in.readInt();
    }
}
