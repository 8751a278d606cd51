/*
 * Wraps one int download state so it can travel between Android components as a Parcelable, and
 * defines the state codes as consecutive ints starting at 9990. writeToParcel writes only that int
 * and CREATOR reads it back in one matching step, so any added field must be written and read in
 * the same order.
 */
package com.ixrivex.android.util.rxdownload.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadState implements Parcelable {
    //正常状态
    public final static int NORMAL = 9990;
    //准备下载
    public static final int PREPARED = NORMAL + 1;
    //开始下载
    public static final int STARTED = PREPARED + 1;
    //下载暂停
    public static final int PAUSED = STARTED + 1;
    //取消下载
    public static final int STOPED = PAUSED + 1;
    //下载完成
    public static final int COMPLETED = STOPED + 1;
    //下载失败
    public static final int FAILED = COMPLETED + 1;
    //存储空间不足
    public static final int MEMORY_NOT_ENOUGH = FAILED + 1;

    /**
     * Each code is one more than the last: NORMAL 9990, PREPARED 9991, STARTED 9992, PAUSED 9993,
     * STOPED 9994, COMPLETED 9995, FAILED 9996 and MEMORY_NOT_ENOUGH 9997; this field starts at
     * NORMAL.
     */
    private int state = NORMAL;

    public DownloadState() {}

    public DownloadState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "DownloadState{" +
                "state=" + state +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.state);
    }

    public static final Parcelable.Creator<DownloadState> CREATOR = new Parcelable.Creator<DownloadState>() {
        @Override
        public DownloadState createFromParcel(Parcel sourceParcel) {
            DownloadState downloadState = new DownloadState();
            downloadState.state = sourceParcel.readInt();
            return downloadState;
        }

        @Override
        public DownloadState[] newArray(int size) {
            return new DownloadState[size];
        }
    };
}
