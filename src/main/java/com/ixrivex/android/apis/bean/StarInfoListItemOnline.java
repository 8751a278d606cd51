/*
 * Carries a message string and an integer status that defaults to OFF_LINE. It is filled from JSON
 * through the annotated constructor or through setters, and passed between Android components as a
 * Parcelable or through Java serialization. writeToParcel writes msg then status, and CREATOR
 * reads them back in that order into the JSON constructor, so the two sides must change together.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.io.Serializable;

public class StarInfoListItemOnline implements Parcelable, Serializable {
    /** 序列化版本号 */
    private static final long serialVersionUID = 872390113107L;

    /**
     * OFF_LINE and ON_LINE are the named values for status, but setStatus and both constructors
     * accept any int without checking it.
     */
    public static final int OFF_LINE = 0;

    public static final int ON_LINE = 1;

    private String msg;
    /**
     * The OFF_LINE default holds only after the no-argument constructor, because the JSON
     * constructor and CREATOR always overwrite it.
     */
    private int status = OFF_LINE;

    public StarInfoListItemOnline() {
        super();
    }

    /**
     * brief: 实例化，在json解析时使用
     */
    @JsonCreator
    public StarInfoListItemOnline(@JsonProperty("msg") String msg, @JsonProperty("status") int status) {
        super();
        this.msg = msg;
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "StarInfoListItemOnline{" +
                "msg='" + msg + '\'' +
                ", status=" + status +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(msg);
        parcel.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StarInfoListItemOnline> CREATOR = new Parcelable.Creator<StarInfoListItemOnline>() {
        @Override
        public StarInfoListItemOnline createFromParcel(Parcel parcel) {
            // Java evaluates the arguments left to right, so readString runs before readInt, which
            // matches the write order msg then status.
            return new StarInfoListItemOnline(
                    parcel.readString(), parcel.readInt()
            );
        }

        @Override
        public StarInfoListItemOnline[] newArray(int size) {
            return new StarInfoListItemOnline[size];
        }
    };

}
