/*
 * Groups three sizes of one picture (thumbnail, middle and origin), each an InstagramPic, and
 * converts them from JSON keys or to and from a Parcel. Unlike the post and follow beans, it has
 * no Parcel constructor. Instead, CREATOR builds an empty instance and assigns the private fields
 * directly, which the anonymous class can do because it is nested in this class. writeToParcel and
 * createFromParcel must keep the thumbnail, middle, origin order.
 */
package com.ixrivex.android.apis.bean.instagram;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class InstagramPicInfo implements Parcelable {

    private InstagramPic thumbnail;
    private InstagramPic middle;
    private InstagramPic origin;

    public InstagramPicInfo() {
    }

    @JsonCreator
    public InstagramPicInfo( @JsonProperty("thumbnail") InstagramPic thumbnail,
                       @JsonProperty("middle") InstagramPic middle,
                       @JsonProperty("origin") InstagramPic origin) {
        this.thumbnail = thumbnail;
        this.middle = middle;
        this.origin = origin;
    }

    public InstagramPic getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(InstagramPic thumbnail) {
        this.thumbnail = thumbnail;
    }

    public InstagramPic getMiddle() {
        return middle;
    }

    public void setMiddle(InstagramPic middle) {
        this.middle = middle;
    }

    public InstagramPic getOrigin() {
        return origin;
    }

    public void setOrigin(InstagramPic origin) {
        this.origin = origin;
    }

    @Override
    public String toString() {
        return "InstagramPicInfo [thumbnail=" + thumbnail + ", middle=" + middle + ", origin=" + origin + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three pictures in a fixed order. The second argument of writeParcelable is the
     * flags value passed on to each picture's own writeToParcel, not the flags given to this
     * method.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.thumbnail, 10748174);
        dest.writeParcelable(this.middle, 10748178);
        dest.writeParcelable(this.origin, 10748179);
    }

    public static final Parcelable.Creator<InstagramPicInfo> CREATOR = new Parcelable.Creator<InstagramPicInfo>() {
        // Reads the three pictures back by position using InstagramPic's class loader. Any picture
        // written as null comes back null, so the instance may hold null sizes.
        @Override
        public InstagramPicInfo createFromParcel(Parcel source) {
            InstagramPicInfo weiboUrlsInfo = new InstagramPicInfo();
            weiboUrlsInfo.thumbnail   = source.readParcelable(InstagramPic.class.getClassLoader());
            weiboUrlsInfo.middle = source.readParcelable(InstagramPic.class.getClassLoader());
            weiboUrlsInfo.origin = source.readParcelable(InstagramPic.class.getClassLoader());
            return weiboUrlsInfo;
        }

        @Override
        public InstagramPicInfo[] newArray(int size) {
            return new InstagramPicInfo[size];
        }
    };
}
