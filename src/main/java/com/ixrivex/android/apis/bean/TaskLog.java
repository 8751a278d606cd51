/*
 * Wraps a single Task so that it can be parcelled as a nested Parcelable, together with a toString
 * that embeds the Task's own text.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskLog implements Parcelable {
    private Task task ;

    @Override
    public String toString() {
        return "TaskLog{" +
                "task=" + task +
                '}';
    }

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name ahead of the data, which lets readParcelable
        // rebuild the right type; a null task is written as null.
        dest.writeParcelable(this.task, flags);
    }

    public TaskLog() {
    }

    protected TaskLog(Parcel in) {
        // Task's class loader resolves the stored class name, and the call returns null if null
        // was written.
        this.task = in.readParcelable(Task.class.getClassLoader());
    }

    public static final Parcelable.Creator<TaskLog> CREATOR = new Parcelable.Creator<TaskLog>() {
        @Override
        public TaskLog createFromParcel(Parcel source) {
            return new TaskLog(source);
        }

        @Override
        public TaskLog[] newArray(int size) {
            return new TaskLog[size];
        }
    };
}
