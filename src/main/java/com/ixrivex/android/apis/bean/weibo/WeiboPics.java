/*
 * Describes one picture entry with an id, a URL, geometry and a large variant, parsed from JSON or
 * passed through a Parcel. It also carries an itemType flag that the JSON constructor never sets,
 * so parsed objects keep TYPE_CONTENT until setItemType is called. The Parcel constructor reads
 * the fields in the order writeToParcel writes them, with itemType first.
 */
package com.ixrivex.android.apis.bean.weibo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class WeiboPics implements Parcelable {

    private String pid;
    private String url;
    private WeiboPicsGeo geo;
    private WeiboPicLarge large;

    /**
     * The two itemType values defined here; setItemType accepts any other int without checking.
     */
    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_COUNT = 1;
    private int itemType = TYPE_CONTENT;


    public WeiboPics() {
        super();
    }


    /**
     * itemType is not a JSON property, so it stays at its initializer value TYPE_CONTENT, which is
     * 0.
     */
    @JsonCreator
    public WeiboPics(@JsonProperty("pid") String pid,
                           @JsonProperty("url") String url,
                           @JsonProperty("geo") WeiboPicsGeo geo,
                           @JsonProperty("large")WeiboPicLarge large) {
        super();
        this.pid = pid;
        this.url = url;
        this.geo = geo;
        this.large = large;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public WeiboPicsGeo getGeo() {
        return geo;
    }

    public void setGeo(WeiboPicsGeo geo) {
        this.geo = geo;
    }

    public WeiboPicLarge getLarge() {
        return large;
    }

    public void setLarge(WeiboPicLarge large) {
        this.large = large;
    }

    @Override
    public String toString() {
        return "WeiboPics{" +
                "itemType=" + itemType +
                ", pid='" + pid + '\'' +
                ", url='" + url + '\'' +
                ", geo=" + geo +
                ", large=" + large +
                '}';
    }

    public static final Creator<WeiboPics> CREATOR = new Creator<WeiboPics>() {

        public WeiboPics createFromParcel(Parcel source) {
            return new WeiboPics(source);
        }

        @Override
        public WeiboPics[] newArray(int size) {
            return new WeiboPics[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // itemType is written first so a value set through setItemType survives parceling; the
        // Parcel constructor must read it first as well.
        dest.writeInt(this.itemType);
        dest.writeString(this.pid);
        dest.writeString(this.url);
        dest.writeParcelable(this.geo, flags);
        dest.writeParcelable(this.large, flags);
    }

    /**
     * Runs after the field initializer, so the itemType read here replaces the default
     * TYPE_CONTENT.
     */
    protected WeiboPics(Parcel in) {
        this.itemType = in.readInt();
        this.pid = in.readString();
        this.url = in.readString();
        this.geo = in.readParcelable(WeiboPicsGeo.class.getClassLoader());
        this.large = in.readParcelable(WeiboPicLarge.class.getClassLoader());
    }


}
