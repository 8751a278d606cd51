/*
 * Carries a playing tip on top of ResponseBase: a title, an int flag, two long times and three int
 * subtitle timing values, each with a getter and setter and no other logic.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class KoreaPlayingTip extends ResponseBase {
    /**
     * These are two separate constant sets. LIVE_ING and SUBTITLE_PREPARED both equal 1, so a bare
     * value of 1 does not show which set it belongs to, and nothing here checks fields against
     * them.
     */
    public static final int LIVE_ING = 1;
    public static final int LIVE_FINISH = 2;
    public static final int SUBTITLE_PREPARING = 0;
    public static final int SUBTITLE_PREPARED = 1;
    private String title;
    private int islving;
    /**
     * Stored as long while the three subtitle values below are int; the class itself compares or
     * converts none of them.
     */
    private long begin_time;
    private long sys_time;

    private int subtitle_go;
    private int time_span;
    private int time_subtitle_review;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }



    public int getIslving() {
        return islving;
    }

    public void setIslving(int islving) {
        this.islving = islving;
    }

    public long getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public long getSys_time() {
        return sys_time;
    }

    public void setSys_time(long sys_time) {
        this.sys_time = sys_time;
    }

    public int getSubtitle_go() {
        return subtitle_go;
    }

    public void setSubtitle_go(int subtitle_go) {
        this.subtitle_go = subtitle_go;
    }

    public int getTime_span() {
        return time_span;
    }

    public void setTime_span(int time_span) {
        this.time_span = time_span;
    }


    public int getTime_subtitle_review() {
        return time_subtitle_review;
    }

    public void setTime_subtitle_review(int time_subtitle_review) {
        this.time_subtitle_review = time_subtitle_review;
    }
}
