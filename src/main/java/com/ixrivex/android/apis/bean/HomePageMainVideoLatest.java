/*
 * Declares the same three JSON-bound fields as HomePageMainVideoHot (allcount, list, sys_time),
 * without extending ResponseBase or implementing Parcelable.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainVideoLatest  {
    private static final long serialVersionUID = 1584428942586861563L;

    @JsonProperty("allcount")
    public int allcount;

    @JsonProperty("list")
    public StarPlanVideoDetailResponse[] list;

    @JsonProperty("sys_time")
    public String sys_time;


}
