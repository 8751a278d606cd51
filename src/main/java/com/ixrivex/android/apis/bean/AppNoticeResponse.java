/*
 * Holds an array of AppNotice as a reply. It is passed as a Parcelable by writing the array as a
 * typed array and rebuilding it with AppNotice.CREATOR.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.Arrays;

public class AppNoticeResponse extends ResponseBase implements Parcelable {

    private AppNotice[] list;

    public AppNotice[] getList() {
        return list;
    }

    public void setList(AppNotice[] list) {
        this.list = list;
    }


    public static final Creator<AppNoticeResponse> CREATOR = new Creator<AppNoticeResponse>() {
        @Override
        public AppNoticeResponse createFromParcel(Parcel source) {
            return new AppNoticeResponse(source);
        }

        @Override
        public AppNoticeResponse[] newArray(int size) {
            return new AppNoticeResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The class has only this constructor and the Parcel one below, so callers must supply the
     * array, which may be null.
     */
    public AppNoticeResponse(AppNotice[] list) {
        this.list = list;
    }

    /**
     * Arrays.toString prints null for a null list and otherwise calls each AppNotice.toString.
     */
    @Override
    public String toString() {
        return "AppNoticeResponse{" +
                "list=" + Arrays.toString(list) +
                '}';
    }

    /**
     * writeTypedArray writes the length, then each element through AppNotice.writeToParcel; a null
     * array is written as length -1 and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(this.list, flags);
    }

    protected AppNoticeResponse(Parcel in) {
        this.list = in.createTypedArray(AppNotice.CREATOR);
    }


}
