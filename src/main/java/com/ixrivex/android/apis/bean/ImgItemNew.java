/*
 * Groups three ImgItemNeworigin objects for the origin, middle and thumbnail versions of an image,
 * bound from the JSON keys of the same names. As a Parcelable it writes each nested object with
 * writeParcelable, and the creator reads them back in the same order into a no-argument instance.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * ImgItem new
 */

public class ImgItemNew implements Parcelable {
    private ImgItemNeworigin origin;
    private ImgItemNeworigin middle;
    private ImgItemNeworigin thumbnail;

    public ImgItemNew() {

    }


    @JsonCreator
    public ImgItemNew(@JsonProperty("origin") ImgItemNeworigin origin, @JsonProperty("middle") ImgItemNeworigin
            middle, @JsonProperty("thumbnail") ImgItemNeworigin thumbnail) {
        this.origin = origin;
        this.middle = middle;
        this.thumbnail = thumbnail;
    }


    public ImgItemNeworigin getOrigin() {
        return origin;
    }

    public void setOrigin(ImgItemNeworigin origin) {
        this.origin = origin;
    }

    public ImgItemNeworigin getMiddle() {
        return middle;
    }

    public void setMiddle(ImgItemNeworigin middle) {
        this.middle = middle;
    }

    public ImgItemNeworigin getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(ImgItemNeworigin thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public String toString() {
        return "ImgItemNew{" +
                "origin=" + origin +
                ", middle=" + middle +
                ", thumbnail=" + thumbnail +
                '}';
    }

    /***************************************************************************
     * Parcelable
     */


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {

        // writeParcelable writes each nested object's class name followed by its own data, and a
        // null object becomes a null marker that reads back as null. The second argument is
        // forwarded as the flags value to the nested writeToParcel, in place of the flags received
        // here.
        dest.writeParcelable(origin, 100740);
        dest.writeParcelable(middle, 100741);
        dest.writeParcelable(thumbnail, 100747);

    }

    public static final Creator<ImgItemNew> CREATOR = new Creator<ImgItemNew>() {
        @Override
        public ImgItemNew createFromParcel(Parcel in) {
            ImgItemNew imgItemNew = new ImgItemNew();

            // Reads must follow origin, middle, thumbnail, the write order; the ImgItemNeworigin
            // class loader lets the parcel resolve that class.
            imgItemNew.origin = in.readParcelable(ImgItemNeworigin.class.getClassLoader());
            imgItemNew.middle = in.readParcelable(ImgItemNeworigin.class.getClassLoader());
            imgItemNew.thumbnail = in.readParcelable(ImgItemNeworigin.class.getClassLoader());

            return imgItemNew;
        }

        @Override
        public ImgItemNew[] newArray( int size) {
            return new ImgItemNew[size];
        }
    };

}
