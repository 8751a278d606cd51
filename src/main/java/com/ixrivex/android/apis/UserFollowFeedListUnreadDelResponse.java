package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * The reply to clearing the unread follow feed; ok 1 when done.
 */
public class UserFollowFeedListUnreadDelResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    @JsonProperty("ok")
    public int ok;

    @Override
    public String toString() {
        return "UserFollowFeedListUnreadDelResponse{" +
                "ok=" + ok +
                '}';
    }
}
