/*
 * Receives the subscribe-list reply: "allcount" as an integer total and "list" as an array of
 * StarWithWeiboItem entries.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarWithWeiboItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetUserSubscribeListResponse extends ResponseBase {

    private static final long serialVersionUID = 1L;

    @JsonProperty("allcount")
    public int allcount;

    @JsonProperty("list")
    public StarWithWeiboItem[] list;


}
