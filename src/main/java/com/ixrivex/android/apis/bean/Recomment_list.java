/*
 * Holds a list of StarInteraction entries together with a total count and a long server timestamp,
 * as plain fields with accessors and no parceling or base response type.
 */
package com.ixrivex.android.apis.bean;

import java.util.List;

public class Recomment_list {

    private int allcount;
    private long sys_time;
    private List<StarInteraction> list;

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

    public List<StarInteraction> getList() {
        return list;
    }

    public void setList(List<StarInteraction> list) {
        this.list = list;
    }

}
