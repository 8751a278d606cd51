/*
 * Wraps a single ThumbUpInfoUser as one entry of ThumbUpInfo's like list and parcels only that
 * nested user. DotLikeFansListAdapter reads each row's avatar and nickname through getUserinfo.
 */
package com.ixrivex.android.activity.main.ranklist.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ThumbUpInfoUsers implements Parcelable {
    private ThumbUpInfoUser userinfo;

    public ThumbUpInfoUser getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(ThumbUpInfoUser userinfo) {
        this.userinfo = userinfo;
    }

    public ThumbUpInfoUsers() {
    }


    /**
     * A null userinfo round-trips as null through writeParcelable and readParcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userinfo, flags);
    }

    protected ThumbUpInfoUsers(Parcel in) {
        this.userinfo = in.readParcelable(ThumbUpInfoUser.class.getClassLoader());
    }

    public static final Parcelable.Creator<ThumbUpInfoUsers> CREATOR = new Parcelable.Creator<ThumbUpInfoUsers>() {
        @Override
        public ThumbUpInfoUsers createFromParcel(Parcel source) {
            return new ThumbUpInfoUsers(source);
        }

        @Override
        public ThumbUpInfoUsers[] newArray(int size) {
            return new ThumbUpInfoUsers[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
