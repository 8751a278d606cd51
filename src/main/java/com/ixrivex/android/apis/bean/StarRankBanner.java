/*
 * Holds one banner for the ranking screen: an order value, an image, a title and a target URL. It
 * is parsed as a ResponseBase subclass and carried across Parcels. The Parcel constructor and
 * writeToParcel use the same order: order as a long, then the three strings.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class StarRankBanner extends ResponseBase implements Parcelable {

    /**
     * Written with writeLong and read with readLong, so its type must change on both sides
     * together.
     */
    public long order;
    public String img;
    public String title;
    public String url;

    protected StarRankBanner(Parcel in) {
        this.order = in.readLong();
        this.img = in.readString();
        this.title = in.readString();
        this.url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.order);
        dest.writeString(this.img);
        dest.writeString(this.title);
        dest.writeString(this.url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StarRankBanner> CREATOR = new Creator<StarRankBanner>() {
        @Override
        public StarRankBanner createFromParcel(Parcel in) {
            return new StarRankBanner(in);
        }

        @Override
        public StarRankBanner[] newArray(int size) {
            return new StarRankBanner[size];
        }
    };
}
