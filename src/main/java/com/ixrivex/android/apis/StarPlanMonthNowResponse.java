/*
 * Holds the decoded plans for the current month: the server time string and an array of month list
 * items, read from separate JSON keys.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * The plans (strokes) of the current month.
 */
public class StarPlanMonthNowResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    /**
     * The server time is never parsed here, so callers must parse it before comparing it with the
     * entries.
     */
    @JsonProperty("sys_time")
    public String sys_time;

    @JsonProperty("list")
    public StarPlanMonthListItem[] list;

    @Override
    public String toString() {
        return "StarPlanMonthNowResponse{" +
                "sys_time='" + sys_time + '\'' +
                ", list=" + java.util.Arrays.toString(list) +
                '}';
    }
}
