/*
 * Wraps a single AngleTools value in the field list; toString shows it through
 * AngleTools.toString, or shows null when it is unset.
 */
package com.ixrivex.android.apis.bean;

public class AngleToolResp {

    private AngleTools list;

    public AngleTools getList() {
        return list;
    }

    public void setList(AngleTools list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "AngleToolResp{" +
                "list=" + list +
                '}';
    }
}
