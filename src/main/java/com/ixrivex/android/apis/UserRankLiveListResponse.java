/*
 * Carries the reply to the live diamond list call: the JSON array under the key list is bound to a
 * UserRankLive array.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserRankLive;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserRankLiveListResponse extends ResponseBase {
    private static final long serialVersionUID = -7200874649506910532L;

    @JsonProperty("list")
    public UserRankLive[] list;
}
