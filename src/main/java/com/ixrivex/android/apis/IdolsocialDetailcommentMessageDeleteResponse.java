/*
 * Result of deleting a comment; the only field read is the ok string.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 删除说说评论
 */
public class IdolsocialDetailcommentMessageDeleteResponse extends ResponseBase {

    private static final long serialVersionUID = 1L;

    /**
     * Status kept as the raw string from the server; callers compare it themselves.
     */
    @JsonProperty("ok")
    public String ok;
}
