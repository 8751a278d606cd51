/*
 * Holds one decoded page of video comments: a status string, the server time, a total count and
 * the items, each read from its own JSON key. Every field has a matching getter that returns it
 * unchanged, and toString prints all four.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarPlanVideoComment;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One page of a video's comments.
 */
public class StarPlanVideoCommentListResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    /**
     * Kept as a String, so compare it with "1".equals(getOk()).
     */
    @JsonProperty("ok")
    public String ok;

    @JsonProperty("sys_time")
    public String sys_time;

    /**
     * A total that is independent of list.length; use it to decide whether to load another page.
     */
    @JsonProperty("allcount")
    public int allcount;

    @JsonProperty("list")
    public StarPlanVideoComment[] list;

    public String getOk() {
        return ok;
    }

    public String getSys_time() {
        return sys_time;
    }

    public int getAllcount() {
        return allcount;
    }

    /**
     * Returns the decoded array, not a copy.
     */
    public StarPlanVideoComment[] getList() {
        return list;
    }

    @Override
    public String toString() {
        return "StarPlanVideoCommentListResponse{" +
                "ok='" + ok + '\'' +
                ", sys_time='" + sys_time + '\'' +
                ", allcount=" + allcount +
                ", list=" + java.util.Arrays.toString(list) +
                '}';
    }
}
