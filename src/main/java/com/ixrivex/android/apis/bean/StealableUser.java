/*
 * Holds a list of IdolSprite entries with counters for refreshes, steals made and suffered today,
 * and paid and daily steal allowances, plus an error code and its description. SerializedName
 * binds each field to its JSON key, so a Java field can be renamed without changing the JSON it
 * reads. The same object is also a Parcelable: writeToParcel and the Parcel constructor move the
 * list first, then six ints, then the error string, and both sides must keep that order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.activity.main.sprite.IdolSprite;

import java.util.List;

public class StealableUser implements Parcelable {

    @SerializedName("list")
    private List<IdolSprite> list;

    /**
     * 刷新次数
     */
    @SerializedName("refresh_left")
    private int refreshLeft;

    /**
     * 今天偷了多少个单身狗的心
     */
    @SerializedName("today_steal_others_count")
    private int todayStealOthers;

    /**
     * 今天被偷了多少个单身狗的心
     */
    @SerializedName("today_stolen_count")
    private int todayStolen;

    /**
     * 付费偷心次数
     */
    @SerializedName("pay_steal_count_left")
    private int payLeft;

    /**
     * 今天可偷的次数
     */
    @SerializedName("daily_steal_count_left")
    private int dailyLeft;

    /**
     * Parsed alongside the data fields and not checked anywhere here; it stays 0 when the key is
     * absent from the JSON.
     */
    @SerializedName("error_code")
    private int errorCode;

    @SerializedName("error_description")
    private String errorDesc;

    public StealableUser() {
    }

    @Override
    public String toString() {
        return "StealableUser{" +
                "list=" + list +
                ", refreshLeft=" + refreshLeft +
                ", todayStealOthers=" + todayStealOthers +
                ", todayStolen=" + todayStolen +
                ", payLeft=" + payLeft +
                ", dailyLeft=" + dailyLeft +
                ", errorCode=" + errorCode +
                ", errorDesc='" + errorDesc + '\'' +
                '}';
    }

    public List<IdolSprite> getList() {
        return list;
    }

    public void setList(List<IdolSprite> list) {
        this.list = list;
    }

    public int getRefreshLeft() {
        return refreshLeft;
    }

    public void setRefreshLeft(int refreshLeft) {
        this.refreshLeft = refreshLeft;
    }

    public int getTodayStealOthers() {
        return todayStealOthers;
    }

    public void setTodayStealOthers(int todayStealOthers) {
        this.todayStealOthers = todayStealOthers;
    }

    public int getTodayStolen() {
        return todayStolen;
    }

    public void setTodayStolen(int todayStolen) {
        this.todayStolen = todayStolen;
    }

    public int getPayLeft() {
        return payLeft;
    }

    public void setPayLeft(int payLeft) {
        this.payLeft = payLeft;
    }

    public int getDailyLeft() {
        return dailyLeft;
    }

    public void setDailyLeft(int dailyLeft) {
        this.dailyLeft = dailyLeft;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each IdolSprite through its own
        // writeToParcel; a null list is written as a marker, so it reads back as null rather than
        // as an empty list.
        dest.writeTypedList(list);
        dest.writeInt(this.refreshLeft);
        dest.writeInt(this.todayStealOthers);
        dest.writeInt(this.todayStolen);
        dest.writeInt(this.payLeft);
        dest.writeInt(this.dailyLeft);
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorDesc);
    }

    protected StealableUser(Parcel in) {
        // IdolSprite.CREATOR rebuilds each element, so IdolSprite must stay Parcelable; the six
        // ints that follow must be read in the same order as writeToParcel writes them, since
        // swapping two reads would, for example, put the payLeft value into dailyLeft with no
        // error.
        this.list = in.createTypedArrayList(IdolSprite.CREATOR);
        this.refreshLeft = in.readInt();
        this.todayStealOthers = in.readInt();
        this.todayStolen = in.readInt();
        this.payLeft = in.readInt();
        this.dailyLeft = in.readInt();
        this.errorCode = in.readInt();
        this.errorDesc = in.readString();
    }

    public static final Parcelable.Creator<StealableUser> CREATOR = new Parcelable.Creator<StealableUser>() {
        @Override
        public StealableUser createFromParcel(Parcel source) {
            return new StealableUser(source);
        }

        @Override
        public StealableUser[] newArray(int size) {
            return new StealableUser[size];
        }
    };
}
