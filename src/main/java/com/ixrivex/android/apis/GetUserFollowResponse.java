/*
 * Holds one decoded follow list. allcount and list are filled from separate JSON keys, and nothing
 * here ties allcount to list.length. toString prints both for logging.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * The stars the user follows.
 */
public class GetUserFollowResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    /**
     * Read straight from "allcount", not counted from list, so it can exceed the number of items
     * in this reply.
     */
    @JsonProperty("allcount")
    public int allcount;

    @JsonProperty("list")
    public UserFollow[] list;

    @Override
    public String toString() {
        // A missing list prints as "null" rather than throwing.
        return "GetUserFollowResponse{" +
                "allcount=" + allcount +
                ", list=" + java.util.Arrays.toString(list) +
                '}';
    }
}
