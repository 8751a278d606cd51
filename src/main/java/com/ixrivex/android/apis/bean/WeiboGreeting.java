/*
 * Carries one greeting's data (an id, two long timestamps, a star id, an action string, texts, an
 * icon, titles and button text) so it can be passed between Android components as a Parcelable.
 * writeToParcel flattens all eleven fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. CREATOR ties that constructor to the platform's unmarshalling. Getters
 * and setters expose each field unchanged.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WeiboGreeting implements Parcelable {
    /**
     * Shared string constant, so callers can compare against it instead of repeating the literal.
     */
    public static final String GREETING_NIGHT="night";

    private String _id;
    private long public_time;
    private String action;
    private int starid;
    private long add_time;
    private String text;
    private String icon;
    private String sub_text;
    private String title;
    private String subtitle;
    private String btn_text;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public long getPublic_time() {
        return public_time;
    }

    public void setPublic_time(long public_time) {
        this.public_time = public_time;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getStarid() {
        return starid;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSub_text() {
        return sub_text;
    }

    public void setSub_text(String sub_text) {
        this.sub_text = sub_text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. The Parcel constructor must read the same
        // types in the same sequence, or every later field is read from the wrong offset.
        dest.writeString(this._id);
        dest.writeLong(this.public_time);
        dest.writeString(this.action);
        dest.writeInt(this.starid);
        dest.writeLong(this.add_time);
        dest.writeString(this.text);
        dest.writeString(this.icon);
        dest.writeString(this.sub_text);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.btn_text);
    }

    /**
     * Leaves every string null and every number zero until the setters fill them in.
     */
    public WeiboGreeting() {
    }

    /**
     * Mirrors writeToParcel step for step: string, long, string, int, long, then six strings.
     */
    protected WeiboGreeting(Parcel in) {
        this._id = in.readString();
        this.public_time = in.readLong();
        this.action = in.readString();
        this.starid = in.readInt();
        this.add_time = in.readLong();
        this.text = in.readString();
        this.icon = in.readString();
        this.sub_text = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.btn_text = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances and typed arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<WeiboGreeting> CREATOR = new Parcelable.Creator<WeiboGreeting>() {
        @Override
        public WeiboGreeting createFromParcel(Parcel source) {
            return new WeiboGreeting(source);
        }

        @Override
        public WeiboGreeting[] newArray(int size) {
            return new WeiboGreeting[size];
        }
    };
}
