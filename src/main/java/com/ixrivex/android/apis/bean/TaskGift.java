/*
 * Pairs a list of CurrGif gifts with one integer count and passes both through a Parcel, the list
 * first and the int second.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TaskGift implements Parcelable {
    // 任务礼物
    private List<CurrGif> task_gift ;
    /**
     * A plain int that is read back after the list, so it is 0 when never set.
     */
    private int angel_gift;

    public List<CurrGif> getTask_gift() {
        return task_gift;
    }

    public void setTask_gift(List<CurrGif> task_gift) {
        this.task_gift = task_gift;
    }

    public int getAngel_gift() {
        return angel_gift;
    }

    public void setAngel_gift(int angel_gift) {
        this.angel_gift = angel_gift;
    }

    @Override
    public String toString() {
        return "TaskLog{" +
                "task_gift=" + task_gift +
                ", angel_gift=" + angel_gift +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // A null list is written as a marker and createTypedArrayList returns null for it, so
        // after unparceling task_gift can be null as well as empty.
        dest.writeTypedList(this.task_gift);
        dest.writeInt(this.angel_gift);
    }

    public TaskGift() {
    }

    protected TaskGift(Parcel in) {
        // Reads in writeToParcel's order: the list first, then the int.
        this.task_gift = in.createTypedArrayList(CurrGif.CREATOR);
        this.angel_gift = in.readInt();
    }

    public static final Parcelable.Creator<TaskGift> CREATOR = new Parcelable.Creator<TaskGift>() {
        @Override
        public TaskGift createFromParcel(Parcel source) {
            return new TaskGift(source);
        }

        @Override
        public TaskGift[] newArray(int size) {
            return new TaskGift[size];
        }
    };
}
