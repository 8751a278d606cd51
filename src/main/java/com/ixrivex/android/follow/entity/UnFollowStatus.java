/*
 * Wraps one unfollow progress code as a Parcelable, fixed at construction and read through
 * getStatus. Codes 0 and 1 match FollowStarEntity's UN_FOLLOW_INIT and UN_FOLLOW_ING. It has no
 * merge case, so error is 3 here rather than 4 as in FollowStatus.
 */
package com.ixrivex.android.follow.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UnFollowStatus implements Parcelable {
    public static final int UN_FOLLOW_INIT = 0;
    public static final int UN_FOLLOW_ING = 1;
    public static final int UN_FOLLOW_SUCCESS = 2;
    public static final int UN_FOLLOW_ERROR = 3;

    private int status;

    public UnFollowStatus(int status) {
        this.status = status;
    }

    /**
     * Reads the single int written by writeToParcel, so both sides must stay in step.
     */
    protected UnFollowStatus(Parcel in) {
        status = in.readInt();
    }

    public static final Creator<UnFollowStatus> CREATOR = new Creator<UnFollowStatus>() {
        @Override
        public UnFollowStatus createFromParcel(Parcel in) {
            return new UnFollowStatus(in);
        }

        @Override
        public UnFollowStatus[] newArray(int size) {
            return new UnFollowStatus[size];
        }
    };

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
    }
}
