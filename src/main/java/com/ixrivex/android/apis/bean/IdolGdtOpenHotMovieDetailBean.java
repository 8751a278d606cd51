/*
 * Holds two int settings, gdt and api, taken from JSON by the @JsonCreator constructor. When
 * nested inside IdolGdtApiConfig, it is flattened into a Parcel as two ints, gdt first.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolGdtOpenHotMovieDetailBean implements Parcelable {
    public int gdt;
    public int api;

    @JsonCreator
    public IdolGdtOpenHotMovieDetailBean(@JsonProperty(value = "gdt") int gdt,
                                         @JsonProperty(value = "api") int api) {
        this.gdt = gdt;
        this.api = api;
    }

    /**
     * Leaves both ints at 0. CREATOR starts from this object and overwrites them.
     */
    public IdolGdtOpenHotMovieDetailBean() {

    }

    /**
     * gdt is written before api, and CREATOR reads them in that order. Both are plain ints, so
     * swapping the order on one side alone would silently swap the two values with no error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.gdt);
        dest.writeInt(this.api);
    }

    @Override
    public String toString() {
        return "IdolGdtOpenHotMovieDetailBean{" +
                "gdt=" + gdt +
                ", api=" + api +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IdolGdtOpenHotMovieDetailBean> CREATOR = new Creator<IdolGdtOpenHotMovieDetailBean>() {
        @Override
        public IdolGdtOpenHotMovieDetailBean createFromParcel(Parcel source) {
            IdolGdtOpenHotMovieDetailBean bean = new IdolGdtOpenHotMovieDetailBean();
            bean.gdt = source.readInt();
            bean.api = source.readInt();
            return bean;
        }

        @Override
        public IdolGdtOpenHotMovieDetailBean[] newArray(int size) {
            return new IdolGdtOpenHotMovieDetailBean[size];
        }
    };
}
