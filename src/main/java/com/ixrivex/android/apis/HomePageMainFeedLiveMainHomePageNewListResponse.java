/*
 * One page of live entries: the server time string, the total count and the IdolLive array from
 * key list. Its fields match HomePageMainFeedLiveNewListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainFeedLiveMainHomePageNewListResponse extends ResponseBase{
	private static final long serialVersionUID = -1491970383805979718L;

    @JsonProperty("sys_time")
    public String sys_time;

    @JsonProperty("allcount")
    public int allcount;
    
    @JsonProperty("list")
    public IdolLive[] list;
	
}
