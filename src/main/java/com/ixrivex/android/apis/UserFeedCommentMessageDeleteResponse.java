/*
 * Reply model for deleting a feed comment; its one field keeps the server's ok value as text.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserFeedCommentMessageDeleteResponse extends ResponseBase {

    private static final long serialVersionUID = 1L;

    /**
     * Filled straight from the reply key "ok".
     */
    @JsonProperty("ok")
    public String ok;

}
