/*
 * Holds a check result: an int verify value, a list of error strings and a list of Tips, carried
 * between components as a Parcelable. writeToParcel and the Parcel constructor share the order
 * verify, error_msg, tips; the Tips list is parceled element by element through Tips.CREATOR.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CheckItem implements Parcelable {
    private int verify;
    private List<String> error_msg;
    private List<Tips> tips;

    @Override
    public String toString() {
        return "CheckItem{" +
                "verify=" + verify +
                ", error_msg=" + error_msg +
                ", tips=" + tips +
                '}';
    }

    public int getVerify() {
        return verify;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    public List<String> getError_msg() {
        return error_msg;
    }

    public void setError_msg(List<String> error_msg) {
        this.error_msg = error_msg;
    }

    public List<Tips> getTips() {
        return tips;
    }

    public void setTips(List<Tips> tips) {
        this.tips = tips;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.verify);
        dest.writeStringList(this.error_msg);
        // writeTypedList calls each Tips element's own writeToParcel, so Tips must remain
        // Parcelable with a CREATOR that reads what it writes.
        dest.writeTypedList(this.tips);
    }

    public CheckItem() {
    }

    /**
     * Reads in write order; createTypedArrayList builds the Tips list by calling Tips.CREATOR once
     * per stored element.
     */
    protected CheckItem(Parcel in) {
        this.verify = in.readInt();
        this.error_msg = in.createStringArrayList();
        this.tips = in.createTypedArrayList(Tips.CREATOR);
    }

    public static final Creator<CheckItem> CREATOR = new Creator<CheckItem>() {
        public CheckItem createFromParcel(Parcel source) {
            return new CheckItem(source);
        }

        public CheckItem[] newArray(int size) {
            return new CheckItem[size];
        }
    };
}
