/*
 * Holds the decoded reply to a follow update: one string field, "ok", read from the JSON key of
 * the same name.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * The reply to SetUserFollowRequest; ok "1" when it was done.
 */
public class SetUserFollowResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    /**
     * Kept as a String, so compare it with "1".equals(ok), which returns false when ok is null.
     */
    @JsonProperty("ok")
    public String ok;

    @Override
    public String toString() {
        return "SetUserFollowResponse{" +
                "ok='" + ok + '\'' +
                '}';
    }
}
