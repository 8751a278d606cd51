/*
 * Describes one image by up to four address strings: thumbnail, middle, origin and the
 * c480x270_pic address. It can be built from JSON through the four-argument constructor, passed as
 * a Parcelable, or written with Java serialization. The parcel form writes the four strings in a
 * fixed order, and the creator reads them back into a fresh instance.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.io.Serializable;

public class ImgItem implements Parcelable, Serializable {
    /**
     * Fixed serialization version identifier; changing it makes data serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 872390113103L;
    private String thumbnail_pic; // 缩略图地址
    private String middle_pic;// 中图片地址
    private String origin_pic;// 大图片地址

    /**
     * The three-argument constructor does not set this field, so instances built that way keep it
     * null.
     */
    private String c480x270_pic;
    public ImgItem() {

    }

    public ImgItem(String thumbnail_pic, String middle_pic, String origin_pic) {
        this.thumbnail_pic = thumbnail_pic;
        this.middle_pic = middle_pic;
        this.origin_pic = origin_pic;
    }

    /**
     * Only this constructor is annotated for JSON, and it binds each argument to the key of the
     * same name.
     */
    @JsonCreator
    public ImgItem(@JsonProperty("thumbnail_pic") String thumbnail_pic, @JsonProperty("middle_pic") String middle_pic, @JsonProperty("origin_pic") String origin_pic, @JsonProperty("c480x270_pic") String c480x270_pic) {
        this.thumbnail_pic = thumbnail_pic;
        this.middle_pic = middle_pic;
        this.origin_pic = origin_pic;
        this.c480x270_pic = c480x270_pic;
    }



    public String getThumbnail_pic() {
        return thumbnail_pic;
    }

    public void setThumbnail_pic(String thumbnail_pic) {
        this.thumbnail_pic = thumbnail_pic;
    }

    public String getMiddle_pic() {
        return middle_pic;
    }

    public void setMiddle_pic(String middle_pic) {
        this.middle_pic = middle_pic;
    }

    public String getOrigin_pic() {
        return origin_pic;
    }

    public void setOrigin_pic(String origin_pic) {
        this.origin_pic = origin_pic;
    }

    public String getC480x270_pic() {
        return c480x270_pic;
    }

    public void setC480x270_pic(String c480x270_pic) {
        this.c480x270_pic = c480x270_pic;
    }

    @Override
    public String toString() {
        return "ImgItem{" +
                "thumbnail_pic='" + thumbnail_pic + '\'' +
                ", middle_pic='" + middle_pic + '\'' +
                ", origin_pic='" + origin_pic + '\'' +
                ", c480x270_pic='" + c480x270_pic + '\'' +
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
    public void writeToParcel( android.os.Parcel dest, int flags) {
        // The write order thumbnail, middle, origin, c480x270 must match the read order in
        // CREATOR; null strings round-trip as null.
        dest.writeString(thumbnail_pic);
        dest.writeString(middle_pic);
        dest.writeString(origin_pic);
        dest.writeString(c480x270_pic);
    };

    public static final Creator<ImgItem> CREATOR = new Creator<ImgItem>() {
        @Override
        public ImgItem createFromParcel(android.os.Parcel in) {
            // Builds through the no-argument constructor and assigns the private fields directly,
            // which the nested class may do because it sits inside ImgItem.
            ImgItem streamItemTecent = new ImgItem();
            streamItemTecent.thumbnail_pic = in.readString();
            streamItemTecent.middle_pic = in.readString();
            streamItemTecent.origin_pic = in.readString();
            streamItemTecent.c480x270_pic = in.readString();
            return streamItemTecent;
        }

        @Override
        public ImgItem[] newArray( int size) {
            return new ImgItem[size];
        }
    };

}
