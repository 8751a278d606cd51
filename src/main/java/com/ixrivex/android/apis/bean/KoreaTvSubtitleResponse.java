/*
 * Extends ResponseBase with a list of HotMoviesubtitle entries and three timing values, an int
 * time_span and two long times, exposed only through getters and setters.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

public class KoreaTvSubtitleResponse extends ResponseBase {
    /**
     * Left null until set, since no default empty list is created, so callers must check it before
     * iterating.
     */
    private List<HotMoviesubtitle> list;
    private int time_span;
    private long subtitle_endtime;
    private long subtitle_next_get;

    public List<HotMoviesubtitle> getList() {
        return list;
    }

    public void setList(List<HotMoviesubtitle> list) {
        this.list = list;
    }


    public int getTime_span() {
        return time_span;
    }

    public void setTime_span(int time_span) {
        this.time_span = time_span;
    }

    public long getSubtitle_endtime() {
        return subtitle_endtime;
    }

    public void setSubtitle_endtime(long subtitle_endtime) {
        this.subtitle_endtime = subtitle_endtime;
    }

    public long getSubtitle_next_get() {
        return subtitle_next_get;
    }

    public void setSubtitle_next_get(long subtitle_next_get) {
        this.subtitle_next_get = subtitle_next_get;
    }
}
