/*
 * Holds the decoded news classifications as an array read from the JSON key "list", and toString
 * prints them for logging.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarPlanEditNewsType;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * The news classifications an editor can choose from.
 */
public class StarPlanEditNewsClassificationListResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    /**
     * This is null when the key is absent, so check it before iterating.
     */
    @JsonProperty("list")
    public StarPlanEditNewsType[] list;

    @Override
    public String toString() {
        return "StarPlanEditNewsClassificationListResponse{" +
                "list=" + java.util.Arrays.toString(list) +
                '}';
    }
}
