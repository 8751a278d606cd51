/*
 * Holds one decoded page of photo comments. The server time, the total count and the page items
 * come from separate JSON keys, and allcount is not derived from list.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarPlanPhotoComment;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One page of a photo's comments.
 */
public class StarPlanPhotoCommentListResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    @JsonProperty("sys_time")
    public String sys_time;

    /**
     * A total across all pages; list may hold fewer entries than this.
     */
    @JsonProperty("allcount")
    public int allcount;

    @JsonProperty("list")
    public StarPlanPhotoComment[] list;

    @Override
    public String toString() {
        return "StarPlanPhotoCommentListResponse{" +
                "sys_time='" + sys_time + '\'' +
                ", allcount=" + allcount +
                ", list=" + java.util.Arrays.toString(list) +
                '}';
    }
}
