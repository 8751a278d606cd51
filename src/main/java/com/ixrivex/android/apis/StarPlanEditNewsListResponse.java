/*
 * Holds one decoded page of edited news: the server time string and an array of StarPlanEditNews
 * items, each read from its own JSON key.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarPlanEditNews;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One page of edited news.
 */
public class StarPlanEditNewsListResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    /**
     * Kept as the server sends it. No parsing happens here, so a change in format only affects
     * callers.
     */
    @JsonProperty("sys_time")
    public String sys_time;

    @JsonProperty("list")
    public StarPlanEditNews[] list;

    @Override
    public String toString() {
        return "StarPlanEditNewsListResponse{" +
                "sys_time='" + sys_time + '\'' +
                ", list=" + java.util.Arrays.toString(list) +
                '}';
    }
}
