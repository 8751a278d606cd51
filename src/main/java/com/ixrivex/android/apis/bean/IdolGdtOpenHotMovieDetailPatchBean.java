/*
 * Carries the gdt and api int pair for the idol_gdt_open_hot_movie_detail_patch entry of
 * IdolGdtApiConfig. It is built from JSON by the @JsonCreator constructor and sent through Parcels
 * as two ints.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolGdtOpenHotMovieDetailPatchBean implements Parcelable {
    public int gdt;
    public int api;

    @JsonCreator
    public IdolGdtOpenHotMovieDetailPatchBean(@JsonProperty(value = "gdt") int gdt,
                                              @JsonProperty(value = "api") int api) {
        this.gdt = gdt;
        this.api = api;
    }

    public IdolGdtOpenHotMovieDetailPatchBean() {

    }

    /**
     * Writes gdt, then api. The Parcel stores no field names, so CREATOR must read them in this
     * same order or the two values trade places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.gdt);
        dest.writeInt(this.api);
    }

    @Override
    public String toString() {
        return "IdolGdtOpenHotMovieDetailPatchBean{" +
                "gdt=" + gdt +
                ", api=" + api +
                '}';
    }

    /**
     * Returns 0 because only two ints are written, with no file descriptors among them.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IdolGdtOpenHotMovieDetailPatchBean> CREATOR = new Creator<IdolGdtOpenHotMovieDetailPatchBean>() {
        @Override
        public IdolGdtOpenHotMovieDetailPatchBean createFromParcel(Parcel source) {
            // Starts from the no-argument constructor, whose zero defaults are replaced by the two
            // reads that follow.
            IdolGdtOpenHotMovieDetailPatchBean bean = new IdolGdtOpenHotMovieDetailPatchBean();
            bean.gdt = source.readInt();
            bean.api = source.readInt();
            return bean;
        }

        @Override
        public IdolGdtOpenHotMovieDetailPatchBean[] newArray(int size) {
            return new IdolGdtOpenHotMovieDetailPatchBean[size];
        }
    };
}
