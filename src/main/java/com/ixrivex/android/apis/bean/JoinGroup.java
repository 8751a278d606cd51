/*
 * Plain holder for the result of joining a group: an int status in ok, a description string,
 * welfare info and a guide. It is not Parcelable and has no annotated constructor, only getters,
 * setters and toString.
 */
package com.ixrivex.android.apis.bean;

/**
 * 加群bean
 */

public class JoinGroup {


    /**
     * An int here, unlike the String ok in KoreaTvlive.
     */
    private int ok;
    private String describe;
    private WelfareInfo welfare_info;
    private Guides guide;

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public WelfareInfo getWelfare_info() {
        return welfare_info;
    }

    public void setWelfare_info(WelfareInfo welfare_info) {
        this.welfare_info = welfare_info;
    }

    public Guides getGuide() {
        return guide;
    }

    public void setGuide(Guides guide) {
        this.guide = guide;
    }

    @Override
    public String toString() {
        return "JoinGroup{" +
                "ok=" + ok +
                ", describe='" + describe + '\'' +
                ", welfare_info=" + welfare_info +
                ", guide=" + guide +
                '}';
    }
}
