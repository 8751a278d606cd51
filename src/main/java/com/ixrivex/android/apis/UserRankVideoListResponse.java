/*
 * Carries the video ranking reply: the list key is bound to UserRankLive entries, the same element
 * type as the live diamond list reply.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserRankLive;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserRankVideoListResponse extends ResponseBase {
    private static final long serialVersionUID = -7200874649506910532L;

    @JsonProperty("list")
    public UserRankLive[] list;
}
