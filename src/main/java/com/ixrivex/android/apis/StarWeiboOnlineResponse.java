/*
 * Holds one decoded day of a star's weibo online times. Five JSON keys fill a status string, the
 * server time, a total count, a nested star info object and the list of online entries. Each field
 * has a getter that returns it unchanged, and toString prints them all, including starinfo through
 * its own toString.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarInfoWeiboOnline;
import com.ixrivex.android.apis.bean.StarWeiboOnline;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One day of a star's online times on weibo.
 */
public class StarWeiboOnlineResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    /**
     * Kept as a String, so compare it with "1".equals(getOk()).
     */
    @JsonProperty("ok")
    public String ok;

    @JsonProperty("sys_time")
    public String sys_time;

    @JsonProperty("allcount")
    public int allcount;

    /**
     * A single nested object, not an array. It is null when the key is absent, and toString then
     * prints "null".
     */
    @JsonProperty("starinfo")
    public StarInfoWeiboOnline starinfo;

    @JsonProperty("list")
    public StarWeiboOnline[] list;

    public String getOk() {
        return ok;
    }

    public String getSys_time() {
        return sys_time;
    }

    public int getAllcount() {
        return allcount;
    }

    public StarInfoWeiboOnline getStarinfo() {
        return starinfo;
    }

    /**
     * Returns the decoded array itself, not a copy.
     */
    public StarWeiboOnline[] getList() {
        return list;
    }

    @Override
    public String toString() {
        return "StarWeiboOnlineResponse{" +
                "ok='" + ok + '\'' +
                ", sys_time='" + sys_time + '\'' +
                ", allcount=" + allcount +
                ", starinfo=" + starinfo +
                ", list=" + java.util.Arrays.toString(list) +
                '}';
    }
}
