/*
 * Holds two integers, gdt and api, filled from JSON keys of the same names. It round-trips them
 * through a Parcel as two ints in a fixed order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GdtHomepageLunbotuBean implements Parcelable {
    /**
     * Public and mutable, so any holder of the object can change them directly.
     */
    public int gdt;
    public int api;

    @JsonCreator
    public GdtHomepageLunbotuBean(@JsonProperty("gdt") int gdt,
                                  @JsonProperty("api") int api) {
        this.gdt = gdt;
        this.api = api;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes gdt then api; the reader in CREATOR depends on this order, and a mismatch would
        // silently swap the two numbers.
        dest.writeInt(gdt);
        dest.writeInt(api);
    }

    public static final Creator<GdtHomepageLunbotuBean> CREATOR = new Creator<GdtHomepageLunbotuBean>() {
        @Override
        public GdtHomepageLunbotuBean createFromParcel(Parcel source) {
            // Uses the no-arg constructor, then overwrites both fields with the two ints read in
            // write order.
            GdtHomepageLunbotuBean gdtHomepageLunbotuBean = new GdtHomepageLunbotuBean();
            gdtHomepageLunbotuBean.gdt = source.readInt();
            gdtHomepageLunbotuBean.api = source.readInt();
            return gdtHomepageLunbotuBean;
        }

        @Override
        public GdtHomepageLunbotuBean[] newArray(int size) {
            return new GdtHomepageLunbotuBean[size];
        }
    };

    /**
     * Exists for CREATOR; an instance made here has gdt and api both 0.
     */
    public GdtHomepageLunbotuBean() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "GdtHomepageLunbotuBean{" +
                "gdt=" + gdt +
                ", api=" + api +
                '}';
    }
}
