/*
 * Holds star and coin amounts as longs, an int type, a background image string and a text string,
 * and parcels them field by field. writeToParcel and the Parcel constructor follow the same
 * five-step order: two longs, then an int, then two strings.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class GuardStar extends ResponseBase implements Parcelable {
    /**
     * These two int codes are 0 and 1; nothing in this class stores them, and type is the only int
     * field it has.
     */
    public static final int FIXED_RATIO = 0;
    public static final int FLOATING_RATIO = 1;// 浮动比例
    private long star;
    private long coin;
    private int type;
    private String bg_img;
    private String text;

    public void setStar(long star) {
        this.star = star;
    }

    public long getStar() {
        return star;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }

    public long getCoin() {
        return coin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBg_img() {
        return bg_img;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.star);
        dest.writeLong(this.coin);
        dest.writeInt(this.type);
        dest.writeString(this.bg_img);
        dest.writeString(this.text);
    }

    public GuardStar() {
    }

    /**
     * Reads the two longs, the int and the two strings back in write order. readLong must meet a
     * writeLong, because reading a long where an int was written would also consume part of the
     * next field.
     */
    protected GuardStar(Parcel in) {
        this.star = in.readLong();
        this.coin = in.readLong();
        this.type = in.readInt();
        this.bg_img = in.readString();
        this.text = in.readString();
    }

    public static final Creator<GuardStar> CREATOR = new Creator<GuardStar>() {
        @Override
        public GuardStar createFromParcel(Parcel source) {
            return new GuardStar(source);
        }

        @Override
        public GuardStar[] newArray(int size) {
            return new GuardStar[size];
        }
    };
}
