package com.ixrivex.android.apis.bean;

/**
 * The live state of the star's video stream.
 */
public class Status {
    private int status;

    public Status() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "Status{" +
                "status=" + status +
                '}';
    }
}
