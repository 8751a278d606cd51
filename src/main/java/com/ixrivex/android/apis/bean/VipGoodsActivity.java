/*
 * Describes one activity card by four strings: id, title, subtitle and cover. The strings are
 * written to and read from a Parcel in the same order. A null field comes back as null, since
 * Parcel.writeString records null strings.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VipGoodsActivity implements Parcelable {
    @Override
    public String toString() {
        return "VipGoodsActivity{" +
                "_id='" + _id + '\'' +
                ", title='" + title + '\'' +
                ", sub_title='" + sub_title + '\'' +
                ", cover='" + cover + '\'' +
                '}';
    }

    /**
     * The getter and setter drop the leading underscore, while toString and the Parcel code use
     * the field directly.
     */
    private String _id;
    private String title;
    private String sub_title;
    private String cover;

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        this._id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor: id, title, subtitle, cover.
        dest.writeString(this._id);
        dest.writeString(this.title);
        dest.writeString(this.sub_title);
        dest.writeString(this.cover);
    }

    public VipGoodsActivity() {
    }

    /**
     * Reads the four strings back in the order they were written.
     */
    protected VipGoodsActivity(Parcel in) {
        this._id = in.readString();
        this.title = in.readString();
        this.sub_title = in.readString();
        this.cover = in.readString();
    }

    public static final Parcelable.Creator<VipGoodsActivity> CREATOR = new Parcelable
            .Creator<VipGoodsActivity>() {
        @Override
        public VipGoodsActivity createFromParcel(Parcel source) {
            return new VipGoodsActivity(source);
        }

        @Override
        public VipGoodsActivity[] newArray(int size) {
            return new VipGoodsActivity[size];
        }
    };
}
