/*
 * Holds a picture reference and its begin and end times as a Serializable bean; the picture stays
 * null and the times stay 0 until their setters run.
 */
package com.ixrivex.android.apis.bean;

import java.io.Serializable;

/**
 * A login page background: the picture and the time span (ms) it is shown in.
 */
public class LoginImg implements Serializable {
    private String img;
    /**
     * Long, because a millisecond time passes the int limit of 2,147,483,647 after about 24.8
     * days.
     */
    private long begin_time;
    private long end_time;

    public LoginImg() {
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public long getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    @Override
    public String toString() {
        return "LoginImg{" +
                "img='" + img + '\'' +
                ", begin_time=" + begin_time +
                ", end_time=" + end_time +
                '}';
    }
}
