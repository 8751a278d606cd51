/*
 * Holds a single logo_img string and moves it through an Android Parcel as the only value written
 * and read; GroupMemberList carries it as star_info.
 */
package com.ixrivex.android.chat.bean.group;

import android.os.Parcel;
import android.os.Parcelable;

public class StarInfo  implements Parcelable {

    private String logo_img;//聊天群打开消息图标

    public String getLogo_img() {
        return logo_img;
    }

    public void setLogo_img(String logo_img) {
        this.logo_img = logo_img;
    }

    @Override
    public String toString() {
        return "StarInfo{" +
                "logo_img='" + logo_img + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null logo_img is written as a null string and read back as null.
        dest.writeString(this.logo_img);
    }

    public StarInfo() {
    }

    protected StarInfo(Parcel in) {
        this.logo_img = in.readString();
    }

    /**
     * GroupMemberList reaches this creator through readParcelable with StarInfo's class loader.
     */
    public static final Parcelable.Creator<StarInfo> CREATOR = new Parcelable.Creator<StarInfo>() {
        @Override
        public StarInfo createFromParcel(Parcel source) {
            return new StarInfo(source);
        }

        @Override
        public StarInfo[] newArray(int size) {
            return new StarInfo[size];
        }
    };
}
