/*
 * Carries a count plus a list of TaskNumNowGift entries and packs both into a Parcel, which reads
 * them back in the order written: the int first, then the list.
 */
package com.ixrivex.android.chat.bean.cluster;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TaskNum  implements Parcelable {

    private int task_num;
    private List<TaskNumNowGift> now_gift;
    @Override
    public String toString() {
        return "TaskNum{" +
                "task_num=" + task_num +
                ", now_gift=" + now_gift +
                '}';
    }
    public int getTask_num() {
        return task_num;
    }

    public void setTask_num(int task_num) {
        this.task_num = task_num;
    }

    public List<TaskNumNowGift> getNow_gift() {
        return now_gift;
    }

    public void setNow_gift(List<TaskNumNowGift> now_gift) {
        this.now_gift = now_gift;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.task_num);
        // writeTypedList writes the list size and then each element through its own writeToParcel,
        // with no class names, so the reader must name TaskNumNowGift.CREATOR itself.
        dest.writeTypedList(this.now_gift);
    }

    public TaskNum() {
    }

    protected TaskNum(Parcel in) {
        this.task_num = in.readInt();
        // Builds a new ArrayList from the parcel using the element creator; the caller gets fresh
        // objects, not the list instance that was written.
        this.now_gift = in.createTypedArrayList(TaskNumNowGift.CREATOR);
    }

    public static final Parcelable.Creator<TaskNum> CREATOR = new Parcelable.Creator<TaskNum>() {
        @Override
        public TaskNum createFromParcel(Parcel source) {
            return new TaskNum(source);
        }

        @Override
        public TaskNum[] newArray(int size) {
            return new TaskNum[size];
        }
    };
}
