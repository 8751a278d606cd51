/*
 * Holds the data for sharing a ranking: title, text, picture, link, plus an app id and an app URL.
 * It is parsed as a ResponseBase subclass and carried across Parcels. All six fields are strings,
 * and the Parcel constructor reads them in the order writeToParcel writes them. Any of them may be
 * null; writeString and readString carry a null through unchanged.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class StarRankShare extends ResponseBase implements Parcelable {

    public String title;
    public String text;
    public String pic;
    public String url;
    public String wx_app_id;
    public String wx_app_url;

    protected StarRankShare(Parcel in) {
        this.title = in.readString();
        this.text = in.readString();
        this.pic = in.readString();
        this.url = in.readString();
        this.wx_app_id = in.readString();
        this.wx_app_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.pic);
        dest.writeString(this.url);
        dest.writeString(this.wx_app_id);
        dest.writeString(this.wx_app_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StarRankShare> CREATOR = new Creator<StarRankShare>() {
        @Override
        public StarRankShare createFromParcel(Parcel in) {
            return new StarRankShare(in);
        }

        @Override
        public StarRankShare[] newArray(int size) {
            return new StarRankShare[size];
        }
    };
}
