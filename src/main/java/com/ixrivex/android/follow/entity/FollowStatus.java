/*
 * Wraps a single follow progress code in a Parcelable. The code is fixed at construction and can
 * only be read through getStatus. The constructor accepts any int, so values outside 0 to 4 pass
 * through unchanged.
 */
package com.ixrivex.android.follow.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FollowStatus implements Parcelable {
    /**
     * The codes follow the order of a follow: 0 idle, 1 in progress, then 2 success, 3 success
     * after a merge, or 4 error.
     */
    public static final int FOLLOW_INIT = 0;
    public static final int FOLLOW_ING = 1;
    public static final int FOLLOW_SUCCESS = 2;
    public static final int FOLLOW_SUCCESS_MERGE = 3;
    public static final int FOLLOW_ERROR = 4;

    private int status;

    public FollowStatus(int status) {
        this.status = status;
    }

    protected FollowStatus(Parcel in) {
        status = in.readInt();
    }

    public static final Creator<FollowStatus> CREATOR = new Creator<FollowStatus>() {
        @Override
        public FollowStatus createFromParcel(Parcel in) {
            return new FollowStatus(in);
        }

        @Override
        public FollowStatus[] newArray(int size) {
            return new FollowStatus[size];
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
