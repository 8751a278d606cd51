/*
 * Holds the content of a pop-up dialog: a title, body text, a button label and the address the
 * button leads to. Fields are filled through setters or from a Parcel. The CREATOR delegates to
 * the protected Parcel constructor, which reads the four strings in exactly the order
 * writeToParcel writes them.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 吐槽弹框信息
 */
public class MindDialog implements Parcelable {
    private String title;
    private String text;
    private String btn;
    private String btn_url;

    public MindDialog() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBtn() {
        return btn;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public String getBtn_url() {
        return btn_url;
    }

    public void setBtn_url(String btn_url) {
        this.btn_url = btn_url;
    }

    @Override
    public String toString() {
        return "MindDialog{" +
                "title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", btn='" + btn + '\'' +
                ", btn_url='" + btn_url + '\'' +
                '}';
    }

    /**
     * Delegating to the Parcel constructor keeps the read logic in one place, next to
     * writeToParcel.
     */
    public static final Parcelable.Creator<MindDialog> CREATOR = new Parcelable.Creator<MindDialog>() {

            @Override
            public MindDialog createFromParcel(Parcel source) {
                return new MindDialog(source);
            }

            @Override
            public MindDialog[] newArray(int size) {
                return new MindDialog[size];
            }
        };

    /**
     * The order is title, text, btn, btn_url. The Parcel constructor below must read in this same
     * sequence, because a Parcel carries no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.btn);
        dest.writeString(this.btn_url);
    }

    protected MindDialog(Parcel in) {
        this.title = in.readString();
        this.text = in.readString();
        this.btn = in.readString();
        this.btn_url = in.readString();
    }

    public int describeContents() {
        return 0;
    }
}
