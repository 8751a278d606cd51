/*
 * Carries the reply to the fan list call: the JSON array under list is bound to UserRankLiveNew
 * entries instead of the UserRankLive type used by UserRankLiveListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserRankLiveNew;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserRankLiveNewFanListResponse extends ResponseBase {
    private static final long serialVersionUID = -7200874649506910431L;

    @JsonProperty("list")
    public UserRankLiveNew[] list;
}
