/*
 * Holds two integers, gdt and api, read from JSON keys of the same names. It carries them across a
 * Parcel as two ints, gdt first and then api.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GdtAppSplashBean implements Parcelable {

    /**
     * Public fields, so callers read and write them directly, with no accessors.
     */
    public int gdt;
    public int api;

    @JsonCreator
    public GdtAppSplashBean(@JsonProperty("gdt") int gdt,
                            @JsonProperty("api") int api) {
        this.gdt = gdt;
        this.api = api;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // gdt is written before api; createFromParcel reads them back in the same order, so
        // swapping either side swaps the values.
        dest.writeInt(gdt);
        dest.writeInt(api);
    }

    public static final Creator<GdtAppSplashBean> CREATOR = new Creator<GdtAppSplashBean>() {
        @Override
        public GdtAppSplashBean createFromParcel(Parcel source) {
            // Built with the no-arg constructor, then both fields are set from the parcel.
            GdtAppSplashBean gdtAppSplashBean = new GdtAppSplashBean();
            gdtAppSplashBean.gdt = source.readInt();
            gdtAppSplashBean.api = source.readInt();
            return gdtAppSplashBean;
        }

        @Override
        public GdtAppSplashBean[] newArray(int size) {
            return new GdtAppSplashBean[size];
        }
    };

    /**
     * Needed by CREATOR; both fields start at 0 until they are assigned.
     */
    public GdtAppSplashBean() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "GdtAppSplashBean{" +
                "gdt=" + gdt +
                ", api=" + api +
                '}';
    }
}
