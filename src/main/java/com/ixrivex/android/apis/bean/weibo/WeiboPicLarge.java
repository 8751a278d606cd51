/*
 * Holds a size label, a URL and geometry for one large picture and moves them through a Parcel; it
 * has no JSON-annotated constructor, so values arrive through setters or the Parcel constructor.
 */
package com.ixrivex.android.apis.bean.weibo;

import android.os.Parcel;
import android.os.Parcelable;

public class WeiboPicLarge implements Parcelable{
    private String size;
    private String url;
    private WeiboPicsGeo geo;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public WeiboPicsGeo getGeo() { return geo;
    }

    public void setGeo(WeiboPicsGeo geo) {
        this.geo = geo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.size);
        dest.writeString(this.url);
        // The received flags are passed on to the geometry object, which ignores them; a null geo
        // is written as a null marker and read back as null.
        dest.writeParcelable(this.geo, flags);
    }

    public WeiboPicLarge() {
    }

    /**
     * Reads size, url and geo in the same order writeToParcel writes them; reached only through
     * CREATOR or a subclass.
     */
    protected WeiboPicLarge(Parcel in) {
        this.size = in.readString();
        this.url = in.readString();
        this.geo = in.readParcelable(WeiboPicsGeo.class.getClassLoader());
    }

    public static final Parcelable.Creator<WeiboPicLarge> CREATOR = new Parcelable.Creator<WeiboPicLarge>() {
        @Override
        public WeiboPicLarge createFromParcel(Parcel source) {
            return new WeiboPicLarge(source);
        }

        @Override
        public WeiboPicLarge[] newArray(int size) {
            return new WeiboPicLarge[size];
        }
    };
}
