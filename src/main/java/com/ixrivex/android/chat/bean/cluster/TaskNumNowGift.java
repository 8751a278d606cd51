/*
 * Describes a single entry made of five text fields and flattens it into a Parcel so that TaskNum
 * can carry a list of them. Because TaskNum writes that list with writeTypedList, entries are
 * rebuilt through this class's CREATOR rather than by class name.
 */
package com.ixrivex.android.chat.bean.cluster;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskNumNowGift implements Parcelable {

    private String icon;
    /**
     * The count arrives as text, not as an int, so callers must parse it before doing arithmetic
     * and handle a null or non-numeric value.
     */
    private String num;
    private String text;
    private String type;
    private String type_name;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    @Override
    public String toString() {
        return "TaskNumNowGift{" +
                "icon='" + icon + '\'' +
                ", num='" + num + '\'' +
                ", text='" + text + '\'' +
                ", type='" + type + '\'' +
                ", type_name='" + type_name + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five writeString calls in a fixed order that the Parcel constructor repeats; since every
        // field is a string, swapping two of them would not fail but would silently put values
        // into the wrong fields.
        dest.writeString(this.icon);
        dest.writeString(this.num);
        dest.writeString(this.text);
        dest.writeString(this.type);
        dest.writeString(this.type_name);
    }

    public TaskNumNowGift() {
    }

    protected TaskNumNowGift(Parcel in) {
        this.icon = in.readString();
        this.num = in.readString();
        this.text = in.readString();
        this.type = in.readString();
        this.type_name = in.readString();
    }

    public static final Parcelable.Creator<TaskNumNowGift> CREATOR = new Parcelable.Creator<TaskNumNowGift>() {
        @Override
        public TaskNumNowGift createFromParcel(Parcel source) {
            return new TaskNumNowGift(source);
        }

        @Override
        public TaskNumNowGift[] newArray(int size) {
            return new TaskNumNowGift[size];
        }
    };
}
