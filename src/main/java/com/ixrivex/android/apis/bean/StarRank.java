/*
 * Holds one entry of a star ranking: position, score, rise and fall values, the star's info and a
 * support link. It is parsed as a ResponseBase subclass, and Gson maps the JSON key starinfo to
 * starInfo. The Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class StarRank extends ResponseBase implements Parcelable {

    public int rank;
    /**
     * A long on both sides (writeLong and readLong); switching only one side to int would misalign
     * every later field.
     */
    public long score;
    @SerializedName("starinfo")
    public StarInfoListItem starInfo;
    public int rise;
    public int fall;

    public String supportUrl;

    protected StarRank(Parcel in) {
        this.rank = in.readInt();
        this.score = in.readLong();
        this.starInfo = in.readParcelable(StarInfoListItem.class.getClassLoader());
        this.rise = in.readInt();
        this.fall = in.readInt();
        this.supportUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rank);
        dest.writeLong(this.score);
        // Unlike the other nested writes in these beans, the caller's flags are passed on to the
        // star info.
        dest.writeParcelable(this.starInfo, flags);
        dest.writeInt(this.rise);
        dest.writeInt(this.fall);
        dest.writeString(this.supportUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StarRank> CREATOR = new Creator<StarRank>() {
        @Override
        public StarRank createFromParcel(Parcel in) {
            return new StarRank(in);
        }

        @Override
        public StarRank[] newArray(int size) {
            return new StarRank[size];
        }
    };
}
