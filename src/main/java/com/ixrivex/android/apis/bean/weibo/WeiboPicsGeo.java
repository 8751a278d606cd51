/*
 * Carries a picture's width and height plus two string attributes, croped and _byte, filled from
 * JSON or copied through a Parcel in the fixed order width, height, croped, _byte.
 */
package com.ixrivex.android.apis.bean.weibo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class WeiboPicsGeo implements Parcelable{
    private int width;
    private int height;
    private String croped;
    /**
     * Named with a leading underscore because byte is a Java keyword; the JSON constructor binds
     * it to the key byte.
     */
    private String _byte;



    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getCroped() {
        return croped;
    }

    public void setCroped(String croped) {
        this.croped = croped;
    }

    public String get_byte() {
        return _byte;
    }

    public void set_byte(String _byte) {
        this._byte = _byte;
    }






    /**
     * Used by CREATOR; width and height start at 0 and both strings at null until the parcel
     * values are assigned.
     */
    public WeiboPicsGeo() {
    }

    /**
     * Values are stored unchecked, so zero or negative dimensions pass through as given.
     */
    @JsonCreator
    public WeiboPicsGeo(@JsonProperty("width")int  width,
                        @JsonProperty("height") int height,
                        @JsonProperty("croped")String croped,
                        @JsonProperty("byte") String _byte) {
        this.width = width;
        this.height = height;
        this.croped = croped;
        this._byte = _byte;
    }

    @Override
    public String toString() {
        return "WeiboPicsGeo [width=" + width + ", height=" + height + ", croped=" + croped + ", _byte=" + _byte + "]";
    }

    public static final Parcelable.Creator<WeiboPicsGeo> CREATOR = new Creator<WeiboPicsGeo>() {

        public WeiboPicsGeo createFromParcel(Parcel source) {
            WeiboPicsGeo item = new WeiboPicsGeo();
            item.width = source.readInt();
            item.height = source.readInt();
            item.croped = source.readString();
            item._byte = source.readString();
            return item;
        }

        @Override
        public WeiboPicsGeo[] newArray(int size) {
            return new WeiboPicsGeo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(croped);
        dest.writeString(_byte);
    }
}
