/*
 * Holds three picture strings for a user's head image: thumbnail, original and middle size. It is
 * used as the image of HoldChampionUser and is both Parcelable and Serializable.
 */
package com.ixrivex.android.activity.main.ranklist.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;

import java.io.Serializable;

public class HoldChampionHead extends ResponseBase implements Parcelable, Serializable {
    /**
     * Fixed serialization id. Changing it makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = 8923901991883l;


    private String thumbnail_pic;
    private String origin_pic;
    private String middle_pic;

    public String getThumbnail_pic() {
        return thumbnail_pic;
    }

    public void setThumbnail_pic(String thumbnail_pic) {
        this.thumbnail_pic = thumbnail_pic;
    }

    public String getOrigin_pic() {
        return origin_pic;
    }

    public void setOrigin_pic(String origin_pic) {
        this.origin_pic = origin_pic;
    }

    public String getMiddle_pic() {
        return middle_pic;
    }

    public void setMiddle_pic(String middle_pic) {
        this.middle_pic = middle_pic;
    }

    /**
     * The order thumbnail, origin, middle must match the Parcel constructor. Null strings survive
     * the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.thumbnail_pic);
        dest.writeString(this.origin_pic);
        dest.writeString(this.middle_pic);
    }

    public HoldChampionHead() {
    }

    protected HoldChampionHead(Parcel in) {
        this.thumbnail_pic = in.readString();
        this.origin_pic = in.readString();
        this.middle_pic = in.readString();
    }

    public static final Parcelable.Creator<HoldChampionHead> CREATOR = new Parcelable.Creator<HoldChampionHead>() {
        @Override
        public HoldChampionHead createFromParcel(Parcel source) {
            return new HoldChampionHead(source);
        }

        @Override
        public HoldChampionHead[] newArray(int size) {
            return new HoldChampionHead[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
