/*
 * Groups three lists of Task: priority, daily and get. They are parcelled as three typed lists in
 * that order, and each one is rebuilt with Task.CREATOR, so every element goes through Task's own
 * field order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TaskListRep implements Parcelable {
    //优先任务
    private List<Task> priority ;
    //必做任务
    private List<Task> daily ;

    public List<Task> getPriority() {
        return priority;
    }

    public void setPriority(List<Task> priority) {
        this.priority = priority;
    }

    public List<Task> getDaily() {
        return daily;
    }

    public void setDaily(List<Task> daily) {
        this.daily = daily;
    }

    /**
     * The accessors for get sit above its field declaration; in Java only the parcel read and
     * write order matters here, not where the field is declared.
     */
    public List<Task> getGet() {
        return get;
    }

    public void setGet(List<Task> get) {
        this.get = get;
    }

    //我能领取
    private List<Task> get ;


    @Override
    public String toString() {
        return "TaskListRep{" +
                "priority=" + priority +
                ", daily=" + daily +
                ", get=" + get +
                '}';
    }



    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list is written either as a count followed by its Task entries or as a null marker,
        // and the constructor must read the three lists in this same order.
        dest.writeTypedList(this.priority);
        dest.writeTypedList(this.daily);
        dest.writeTypedList(this.get);
    }

    public TaskListRep() {
    }

    protected TaskListRep(Parcel in) {
        // A list written as null comes back null, and an empty list comes back empty rather than
        // null.
        this.priority = in.createTypedArrayList(Task.CREATOR);
        this.daily = in.createTypedArrayList(Task.CREATOR);
        this.get = in.createTypedArrayList(Task.CREATOR);
    }

    public static final Parcelable.Creator<TaskListRep> CREATOR = new Parcelable.Creator<TaskListRep>() {
        @Override
        public TaskListRep createFromParcel(Parcel source) {
            return new TaskListRep(source);
        }

        @Override
        public TaskListRep[] newArray(int size) {
            return new TaskListRep[size];
        }
    };
}
