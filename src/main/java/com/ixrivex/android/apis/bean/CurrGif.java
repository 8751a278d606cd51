/*
 * Holds one counted badge entry: an icon address, a text, a display name for the icon, a field
 * name in type and its count in num. It has no JSON annotations, so it is filled through its
 * setters or from a Parcel. writeToParcel and the protected Parcel constructor move the five
 * values in the same order, four strings followed by the int.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrGif implements Parcelable {
    /**
     * A known value for type; this class only declares it and never compares type against it.
     */
    public final static String TYPE_STAR = "rank_star"; // 星钻
    private String icon;//icon图标地址
    private String text;
    private String type_name;//icon对应名称
    private String type;//字段名称
    private int num;//type_name对应的数目

    @Override
    public String toString() {
        return "CurrGif{" +
                "icon='" + icon + '\'' +
                ", text='" + text + '\'' +
                ", type_name='" + type_name + '\'' +
                ", type='" + type + '\'' +
                ", num=" + num +
                '}';
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order icon, text, type_name, type, num must match the reads in the Parcel
        // constructor.
        dest.writeString(this.icon);
        dest.writeString(this.text);
        dest.writeString(this.type_name);
        dest.writeString(this.type);
        dest.writeInt(this.num);
    }

    public CurrGif() {
    }

    /**
     * Reads the four strings and then the int in the order writeToParcel wrote them; protected, so
     * other code rebuilds instances through CREATOR.
     */
    protected CurrGif(Parcel in) {
        this.icon = in.readString();
        this.text = in.readString();
        this.type_name = in.readString();
        this.type = in.readString();
        this.num = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<CurrGif> CREATOR = new Parcelable.Creator<CurrGif>() {
        @Override
        public CurrGif createFromParcel(Parcel source) {
            return new CurrGif(source);
        }

        @Override
        public CurrGif[] newArray(int size) {
            return new CurrGif[size];
        }
    };
}
