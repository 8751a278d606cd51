/*
 * One page of a star's feed: the server time string, the total count and the item array from key
 * list. The same type is nested as feedlist in HomePageGetAllResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.HomePageStarListItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageGetFeedListResponse  extends ResponseBase {
    private static final long serialVersionUID = 1584428942586861563L;

    @JsonProperty("sys_time")
    public String sys_time;
    
    @JsonProperty("allcount")
    public int allcount;
    
    @JsonProperty("list")
    public HomePageStarListItem[] list;
    
}
