/*
 * Holds two string fields from JSON, isonline and onlinetime, and parcels them. writeToParcel
 * writes isonline and then onlinetime, and CREATOR reads them back in that order into an instance
 * made by the no-argument constructor.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainWeiboOnline extends ResponseBase implements Parcelable {

    /**
     * Both values are kept as strings exactly as parsed; nothing here converts them to a boolean
     * or a time.
     */
    public String isonline;
    public String onlinetime;

    public HomePageMainWeiboOnline() {
        super();
    }

    @JsonCreator
    public HomePageMainWeiboOnline(@JsonProperty("isonline") String isonline,
                                   @JsonProperty("onlinetime") String onlinetime) {
        super();
        this.isonline = isonline;
        this.onlinetime = onlinetime;
    }

    public String getIsonline() {
        return isonline;
    }

    public void setIsonline(String isonline) {
        this.isonline = isonline;
    }

    public String getOnlinetime() {
        return onlinetime;
    }

    public void setOnlinetime(String onlinetime) {
        this.onlinetime = onlinetime;
    }

    @Override
    public String toString() {
        return "HomePageMainWeiboOnline{" +
                "isonline='" + isonline + '\'' +
                ", onlinetime='" + onlinetime + '\'' +
                '}';
    }

    public static final Parcelable.Creator<HomePageMainWeiboOnline> CREATOR = new Parcelable.Creator<HomePageMainWeiboOnline>() {
        public HomePageMainWeiboOnline createFromParcel(Parcel pc) {
            // Read order must match writeToParcel, with isonline first and then onlinetime;
            // swapping either side would exchange the two values.
            HomePageMainWeiboOnline si = new HomePageMainWeiboOnline();
            si.isonline = pc.readString();
            si.onlinetime = pc.readString();
            return si;
        }

        @Override
        public HomePageMainWeiboOnline[] newArray(int size) {
            return new HomePageMainWeiboOnline[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns null for it, so unset fields round-trip
        // unchanged.
        dest.writeString(isonline);
        dest.writeString(onlinetime);
    }
}
