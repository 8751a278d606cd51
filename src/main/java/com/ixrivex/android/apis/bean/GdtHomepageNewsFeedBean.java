/*
 * Holds two integers, gdt and api, mapped from JSON keys of the same names. It passes them through
 * a Parcel as two ints, gdt before api.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GdtHomepageNewsFeedBean implements Parcelable {
    /**
     * Public fields with no getters or setters; callers read and assign them directly.
     */
    public int gdt;
    public int api;

    @JsonCreator
    public GdtHomepageNewsFeedBean(@JsonProperty("gdt") int gdt,
                                   @JsonProperty("api") int api) {
        this.gdt = gdt;
        this.api = api;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two ints, gdt first; createFromParcel must read them in the same order, or gdt and api
        // trade places.
        dest.writeInt(gdt);
        dest.writeInt(api);
    }

    public static final Creator<GdtHomepageNewsFeedBean> CREATOR = new Creator<GdtHomepageNewsFeedBean>() {
        @Override
        public GdtHomepageNewsFeedBean createFromParcel(Parcel source) {
            // Created empty through the no-arg constructor, then both fields are filled from the
            // parcel in write order.
            GdtHomepageNewsFeedBean gdtHomepageNewsFeedBean = new GdtHomepageNewsFeedBean();
            gdtHomepageNewsFeedBean.gdt = source.readInt();
            gdtHomepageNewsFeedBean.api = source.readInt();
            return gdtHomepageNewsFeedBean;
        }

        @Override
        public GdtHomepageNewsFeedBean[] newArray(int size) {
            return new GdtHomepageNewsFeedBean[size];
        }
    };

    /**
     * Required by CREATOR; gdt and api stay 0 until they are set.
     */
    public GdtHomepageNewsFeedBean() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "GdtHomepageNewsFeedBean{" +
                "gdt=" + gdt +
                ", api=" + api +
                '}';
    }
}
