/*
 * Holds the decoded editor ranking as a StarPlanEditRank array from the JSON key "list". toString
 * prints it for logging.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarPlanEditRank;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * The ranking of plan editors.
 */
public class StarPlanEditRankListResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    /**
     * The order is kept exactly as decoded, and nothing here sorts it.
     */
    @JsonProperty("list")
    public StarPlanEditRank[] list;

    @Override
    public String toString() {
        return "StarPlanEditRankListResponse{" +
                "list=" + java.util.Arrays.toString(list) +
                '}';
    }
}
