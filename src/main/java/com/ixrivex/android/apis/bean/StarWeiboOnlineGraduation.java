/*
 * Holds one int value, graduation, plus an itemType that chooses between the two layouts the
 * constants describe. Only graduation goes through a Parcel. itemType is not written, so a rebuilt
 * object always has TYPE_MIDDLE.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StarWeiboOnlineGraduation implements Parcelable {

    /**
     * item类型的总数
     */
    public static final int TYPE_COUNT = 2;


    /**
     * 头部和底部的item都在两侧
     */
    public static final int TYPE_HEAD_BOTTOM = 0;

    /**
     * 头部和底部的item都居中
     */
    public static final int TYPE_MIDDLE = 1;


    /**
     * Defaults to TYPE_MIDDLE (1). The two types are 0 and 1, so TYPE_COUNT is 2.
     */
    private int itemType = TYPE_MIDDLE;
    private int graduation;


    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getGraduation() {
        return graduation;
    }

    public void setGraduation(int graduation) {
        this.graduation = graduation;
    }

    @Override
    public String toString() {
        return "StarWeiboOnlineGraduation [itemType=" + itemType
                + ", graduation=" + graduation + "]";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only graduation, and createFromParcel reads that single int back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(graduation);
    }

    public static final Parcelable.Creator<StarWeiboOnlineGraduation> CREATOR = new Parcelable.Creator<StarWeiboOnlineGraduation>() {
        public StarWeiboOnlineGraduation createFromParcel(Parcel in) {
            StarWeiboOnlineGraduation starWeiboOnlineGraduation = new StarWeiboOnlineGraduation();
            starWeiboOnlineGraduation.graduation = in.readInt();
            return starWeiboOnlineGraduation;
        }

        public StarWeiboOnlineGraduation[] newArray(int size) {
            return new StarWeiboOnlineGraduation[size];
        }
    };

}
