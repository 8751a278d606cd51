/*
 * Holds per-kind item counts for a plan, decoded from three JSON keys: the plan id, the server
 * time and a list of count items. The public fields also have plain getters, and toString prints
 * all three.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarPlanContentCountItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * How many items of each kind a plan holds.
 */
public class StarPlanContentCountResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    /**
     * The underscore is kept in both the key and the field, so a rename must keep the JSON key
     * "_id".
     */
    @JsonProperty("_id")
    public String _id;

    /**
     * This is the server's time string and is never parsed here.
     */
    @JsonProperty("sys_time")
    public String sys_time;

    @JsonProperty("list")
    public StarPlanContentCountItem[] list;

    public String get_id() {
        return _id;
    }

    public String getSys_time() {
        return sys_time;
    }

    /**
     * Returns the decoded array itself, not a copy, so writes into it change this response.
     */
    public StarPlanContentCountItem[] getList() {
        return list;
    }

    @Override
    public String toString() {
        return "StarPlanContentCountResponse{" +
                "_id='" + _id + '\'' +
                ", sys_time='" + sys_time + '\'' +
                ", list=" + java.util.Arrays.toString(list) +
                '}';
    }
}
