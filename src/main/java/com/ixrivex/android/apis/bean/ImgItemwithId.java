/*
 * Ties an image id to its ImgItem addresses and its ImgItemSize entry, and exposes an item type so
 * a MultiItemEntity-based list adapter can pick a view for it. JSON fills the id, img_url and
 * size, while itemType stays at its default unless it is set. Parceling carries all four fields,
 * itemType included, in a fixed order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class ImgItemwithId implements Parcelable , MultiItemEntity {


    /**
     * 0 equals IDOL_MAIN_TYPE, the only type declared; TYPE_COUNT is 1.
     */
    private int itemType = 0;
    public static final int  IDOL_MAIN_TYPE = 0;
    public static final int  TYPE_COUNT = 1;

    /**
     * These fields are public, so callers can read or change them without going through the
     * accessors.
     */
    public String _id;
    public ImgItem img_url;
    public ImgItemSize size;



    public ImgItemwithId() {

    }


    @JsonCreator
    public ImgItemwithId(@JsonProperty("_id") String _id, @JsonProperty("img_url") ImgItem img_url, @JsonProperty("size") ImgItemSize size) {
        this._id = _id;
        this.img_url = img_url;
        this.size = size;

    }

    /**
     * Required by MultiItemEntity; the multi-type adapter reads it to choose the layout for this
     * row.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public ImgItem getImg_url() {
        return img_url;
    }

    public void setImg_url(ImgItem img_url) {
        this.img_url = img_url;
    }

    public ImgItemSize getSize() {
        return size;
    }

    public void setSize(ImgItemSize size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "ImgItemwithId{" +
                "itemType=" + itemType +
                ", _id='" + _id + '\'' +
                ", img_url=" + img_url +
                ", size=" + size +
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

        // itemType is parceled so a row keeps its type after a round trip; the order itemType,
        // _id, img_url, size must match CREATOR.
        dest.writeInt(itemType);
        dest.writeString(_id);
        dest.writeParcelable(img_url, 1771004);
        dest.writeParcelable(size, 1771007);
    }

    public static final Creator<ImgItemwithId> CREATOR = new Creator<ImgItemwithId>() {
        @Override
        public ImgItemwithId createFromParcel(android.os.Parcel in) {
            ImgItemwithId imgItemwithId = new ImgItemwithId();
            imgItemwithId.itemType = in.readInt();
            imgItemwithId._id = in.readString();
            // Each nested object is read with its own class's loader.
            imgItemwithId.img_url = in.readParcelable(ImgItem.class.getClassLoader());
            imgItemwithId.size = in.readParcelable(ImgItemSize.class.getClassLoader());
            return imgItemwithId;
        }

        @Override
        public ImgItemwithId[] newArray( int size) {
            return new ImgItemwithId[size];
        }
    };

}
