/*
 * Groups three quality levels of one video (low, middle and high), each an InstagramVideo, built
 * from JSON keys or moved through a Parcel. As in InstagramPicInfo, CREATOR fills a fresh no-arg
 * instance field by field rather than calling a Parcel constructor. The low, middle, high order
 * shared by writeToParcel and createFromParcel is therefore the whole wire format.
 */
package com.ixrivex.android.apis.bean.instagram;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class InstagramVideoInfo implements Parcelable {

    private InstagramVideo low;
    private InstagramVideo middle;
    private InstagramVideo high;

    public InstagramVideoInfo() {
    }
    @JsonCreator
    public InstagramVideoInfo( @JsonProperty("low") InstagramVideo low,
                         @JsonProperty("middle") InstagramVideo middle,
                         @JsonProperty("high") InstagramVideo high) {
        this.low = low;
        this.middle = middle;
        this.high = high;
    }

    public InstagramVideo getLow() {
        return low;
    }

    public void setLow(InstagramVideo low) {
        this.low = low;
    }

    public InstagramVideo getMiddle() {
        return middle;
    }

    public void setMiddle(InstagramVideo middle) {
        this.middle = middle;
    }

    public InstagramVideo getHigh() {
        return high;
    }

    public void setHigh(InstagramVideo high) {
        this.high = high;
    }

    @Override
    public String toString() {
        return "InstagramVideoInfo [low=" + low + ", middle=" + middle + ", high=" + high + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each value's class name is written before its data, which lets createFromParcel resolve the
     * concrete type. The second argument is the flags value passed through to each video's
     * writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.low, 10748114);
        dest.writeParcelable(this.middle, 10748118);
        dest.writeParcelable(this.high, 10748119);
    }

    public static final Parcelable.Creator<InstagramVideoInfo> CREATOR = new Parcelable.Creator<InstagramVideoInfo>() {
        @Override
        public InstagramVideoInfo createFromParcel(Parcel source) {
            InstagramVideoInfo weiboVideoInfo = new InstagramVideoInfo();
            weiboVideoInfo.low = source.readParcelable(InstagramVideoInfo.class.getClassLoader());
            weiboVideoInfo.middle = source.readParcelable(InstagramVideoInfo.class.getClassLoader());
            weiboVideoInfo.high = source.readParcelable(InstagramVideoInfo.class.getClassLoader());
            return weiboVideoInfo;
        }

        @Override
        public InstagramVideoInfo[] newArray(int size) {
            return new InstagramVideoInfo[size];
        }
    };
}
