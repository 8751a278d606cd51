/*
 * Holds an ImgSize for each of the thumbnail, middle and origin versions of an image, bound from
 * the JSON keys thumbnail_pic, middle_pic and origin_pic. Its Parcelable form writes the three
 * nested objects in that same order, and the creator restores them into a no-argument instance.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class ImgItemSize implements Parcelable {
    private ImgSize thumbnail_pic;
    private ImgSize middle_pic;
    private ImgSize origin_pic;

    public ImgItemSize() {

    }


    @JsonCreator
    public ImgItemSize(@JsonProperty("thumbnail_pic") ImgSize thumbnail_pic, @JsonProperty("middle_pic") ImgSize middle_pic, @JsonProperty("origin_pic") ImgSize origin_pic) {
        this.thumbnail_pic = thumbnail_pic;
        this.middle_pic = middle_pic;
        this.origin_pic = origin_pic;
    }


    public ImgSize getThumbnail_pic() {
        return thumbnail_pic;
    }

    public void setThumbnail_pic(ImgSize thumbnail_pic) {
        this.thumbnail_pic = thumbnail_pic;
    }

    public ImgSize getMiddle_pic() {
        return middle_pic;
    }

    public void setMiddle_pic(ImgSize middle_pic) {
        this.middle_pic = middle_pic;
    }

    public ImgSize getOrigin_pic() {
        return origin_pic;
    }

    public void setOrigin_pic(ImgSize origin_pic) {
        this.origin_pic = origin_pic;
    }

    @Override
    public String toString() {
        // Delegates to ImgSize.toString for each part, so a null entry prints as null.
        return "ImgItemSize [thumbnail_pic=" + thumbnail_pic + ", middle_pic=" + middle_pic + ", origin_pic=" + origin_pic + "]";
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

        // The fixed second argument is passed as the flags to each ImgSize writeToParcel, in place
        // of the flags given to this method; a null size is written as a marker and read back as
        // null.
        dest.writeParcelable(thumbnail_pic, 10874781);
        dest.writeParcelable(middle_pic, 10874784);
        dest.writeParcelable(origin_pic, 10874787);

    }

    public static final Creator<ImgItemSize> CREATOR = new Creator<ImgItemSize>() {
        @Override
        public ImgItemSize createFromParcel(Parcel in) {
            ImgItemSize imgItemSize = new ImgItemSize();

            // The read order thumbnail, middle, origin must mirror writeToParcel, or the sizes
            // land in the wrong fields.
            imgItemSize.thumbnail_pic = in.readParcelable(ImgSize.class.getClassLoader());
            imgItemSize.middle_pic = in.readParcelable(ImgSize.class.getClassLoader());
            imgItemSize.origin_pic = in.readParcelable(ImgSize.class.getClassLoader());

            return imgItemSize;
        }

        @Override
        public ImgItemSize[] newArray( int size) {
            return new ImgItemSize[size];
        }
    };
}
