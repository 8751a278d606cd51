/*
 * Generic response envelope built on ResponseBase. data and list both have type T, so an endpoint
 * may fill either one, and readers must check the field that endpoint uses. It also carries a
 * total count, a server time and two integer switches.
 */
package com.ixrivex.android.retrofit;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class HttpData<T> extends ResponseBase {

    private T data;
    /**
     * A field the response does not set stays null, and the int and long fields stay 0.
     */
    private T list;
    private int allcount;
    private long sys_time;
    private int weibo_switch;
    private int is_video_open;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
    }

    public int getAllcount() {
        return allcount;
    }

    public void setAllcount(int allcount) {
        this.allcount = allcount;
    }

    public long getSys_time() {
        return sys_time;
    }

    public void setSys_time(long sys_time) {
        this.sys_time = sys_time;
    }

    public int getWeibo_switch() {
        return weibo_switch;
    }

    public void setWeibo_switch(int weibo_switch) {
        this.weibo_switch = weibo_switch;
    }

    public int getIs_video_open() {
        return is_video_open;
    }

    public void setIs_video_open(int is_video_open) {
        this.is_video_open = is_video_open;
    }
}
