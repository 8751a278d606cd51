/*
 * Holds one decoded page of plan edits. The allcount and list fields come from separate JSON keys,
 * so allcount gives the full total while list holds only the page.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarPlanEdit;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One page of star plan edits, with how many there are in all.
 */
public class StarPlanEditListResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    /**
     * Use this rather than list.length when working out whether more pages remain.
     */
    @JsonProperty("allcount")
    public int allcount;

    @JsonProperty("list")
    public StarPlanEdit[] list;

    @Override
    public String toString() {
        return "StarPlanEditListResponse{" +
                "allcount=" + allcount +
                ", list=" + java.util.Arrays.toString(list) +
                '}';
    }
}
