/*
 * Holds the outcome of a pay check: an int status plus an on-demand link and a live-room stream,
 * both as strings. OK gives the status value callers compare with getOk(). For parcels,
 * writeToParcel writes int, string, string. The protected Parcel constructor reads them in that
 * order, and CREATOR delegates to it.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayStatus implements Parcelable {
    /**
     * A fresh instance has ok 0, which does not equal OK until a value of 1 is set.
     */
    public static final int OK = 1;//返回"ok":可以进行相关操作

    private int ok;
    private String vod_url;//点播的链接
    private String live_stream;//直播间流

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public String getVod_url() {
        return vod_url;
    }

    public void setVod_url(String vod_url) {
        this.vod_url = vod_url;
    }

    public String getLive_stream() {
        return live_stream;
    }

    public void setLive_stream(String live_stream) {
        this.live_stream = live_stream;
    }

    @Override
    public String toString() {
        return "PayStatus{" +
                "ok=" + ok +
                ", vod_url='" + vod_url + '\'' +
                ", live_stream='" + live_stream + '\'' +
                '}';
    }

    /**
     * Leaves ok at 0 and both strings null.
     */
    public PayStatus() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout is int, then vod_url, then live_stream. PayStatus(Parcel) depends on this order.
        dest.writeInt(this.ok);
        dest.writeString(this.vod_url);
        dest.writeString(this.live_stream);
    }

    /**
     * Reads back in the order writeToParcel wrote. Swapping the two strings would silently
     * exchange the on-demand link and the stream.
     */
    protected PayStatus(Parcel in) {
        this.ok = in.readInt();
        this.vod_url = in.readString();
        this.live_stream = in.readString();
    }

    public static final Creator<PayStatus> CREATOR = new Creator<PayStatus>() {
        @Override
        public PayStatus createFromParcel(Parcel source) {
            // All parcel reading is in the protected constructor.
            return new PayStatus(source);
        }

        @Override
        public PayStatus[] newArray(int size) {
            return new PayStatus[size];
        }
    };
}
