/*
 * Holds one decoded page of comments on a weibo online record: the server time, a total count and
 * the comment array, each read from its own JSON key.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarWeiboOnlineComment;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One page of comments on a star's weibo online record.
 */
public class StarWeiboOnlineCommentListResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    @JsonProperty("sys_time")
    public String sys_time;

    /**
     * A total across all pages, read independently of list, so it can exceed list.length.
     */
    @JsonProperty("allcount")
    public int allcount;

    @JsonProperty("list")
    public StarWeiboOnlineComment[] list;

    @Override
    public String toString() {
        return "StarWeiboOnlineCommentListResponse{" +
                "sys_time='" + sys_time + '\'' +
                ", allcount=" + allcount +
                ", list=" + java.util.Arrays.toString(list) +
                '}';
    }
}
