/*
 * Holds one app notice: vertion, title, button text and its URL, content, image, error code, show
 * and gap times, show status and user id. It extends ResponseBase so it can be read as a reply. It
 * implements Parcelable so it can be passed between Android components. Only the eleven fields
 * declared here go through the Parcel, in one fixed order. AppNoticeResponse carries an array of
 * these and parcels each one through this class.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class AppNotice extends ResponseBase implements Parcelable {

    private String vertion;
    private String title;
    private String btn;
    private String btn_url;
    private String content;
    private String img;
    /**
     * error_code and show_status are the only ints; show_time and next_gap_time are kept as
     * Strings, not numbers.
     */
    private int error_code;
    private String show_time;
    private String next_gap_time;
    private int show_status;
    private String userid;

    public String getVertion() {
        return vertion;
    }

    public void setVertion(String vertion) {
        this.vertion = vertion;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getShow_time() {
        return show_time;
    }

    public void setShow_time(String show_time) {
        this.show_time = show_time;
    }

    public String getNext_gap_time() {
        return next_gap_time;
    }

    public void setNext_gap_time(String next_gap_time) {
        this.next_gap_time = next_gap_time;
    }

    public int getShow_status() {
        return show_status;
    }

    public void setShow_status(int show_status) {
        this.show_status = show_status;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Prints the eleven fields declared here in declaration order, quoting the strings.
     */
    @Override
    public String toString() {
        return "AppNotice{" +
                "vertion='" + vertion + '\'' +
                ", title='" + title + '\'' +
                ", btn='" + btn + '\'' +
                ", btn_url='" + btn_url + '\'' +
                ", content='" + content + '\'' +
                ", img='" + img + '\'' +
                ", error_code=" + error_code +
                ", show_time='" + show_time + '\'' +
                ", next_gap_time='" + next_gap_time + '\'' +
                ", show_status=" + show_status +
                ", userid='" + userid + '\'' +
                '}';
    }

    /**
     * AppNoticeResponse rebuilds each element through this CREATOR when it reads its typed array.
     */
    public static final Creator<AppNotice> CREATOR = new Creator<AppNotice>() {
        @Override
        public AppNotice createFromParcel(Parcel in) {
            return new AppNotice(in);
        }

        @Override
        public AppNotice[] newArray(int size) {
            return new AppNotice[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six strings, an int, two strings, an int and a string; the Parcel constructor reads
     * the same types in the same order, so a new field must go in at the same spot in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vertion);
        dest.writeString(this.title);
        dest.writeString(this.btn);
        dest.writeString(this.btn_url);
        dest.writeString(this.content);
        dest.writeString(this.img);
        dest.writeInt(this.error_code);
        dest.writeString(this.show_time);
        dest.writeString(this.next_gap_time);
        dest.writeInt(this.show_status);
        dest.writeString(this.userid);
    }

    /**
     * No-arg constructor for building a notice through the setters.
     */
    public AppNotice() {
    }

    /**
     * Mirrors writeToParcel step for step; a null String written there is read back as null here.
     */
    protected AppNotice(Parcel in) {
        this.vertion = in.readString();
        this.title = in.readString();
        this.btn = in.readString();
        this.btn_url = in.readString();
        this.content = in.readString();
        this.img = in.readString();
        this.error_code = in.readInt();
        this.show_time = in.readString();
        this.next_gap_time = in.readString();
        this.show_status = in.readInt();
        this.userid = in.readString();
    }
}
