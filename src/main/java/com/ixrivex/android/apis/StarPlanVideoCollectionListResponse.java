/*
 * Holds the decoded video collections as a StarPlanVideoCollection array from the JSON key "list".
 * toString prints them.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarPlanVideoCollection;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One page of video collections.
 */
public class StarPlanVideoCollectionListResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    /**
     * This is null when the key is missing, so guard it before looping.
     */
    @JsonProperty("list")
    public StarPlanVideoCollection[] list;

    @Override
    public String toString() {
        return "StarPlanVideoCollectionListResponse{" +
                "list=" + java.util.Arrays.toString(list) +
                '}';
    }
}
