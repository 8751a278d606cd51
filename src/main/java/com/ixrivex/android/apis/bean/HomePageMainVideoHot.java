/*
 * Holds a JSON response with a total count, an array of StarPlanVideoDetailResponse and a
 * system-time string, each bound by its JsonProperty key; it extends ResponseBase and is not
 * Parcelable.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainVideoHot extends ResponseBase {
    private static final long serialVersionUID = 1584428942586861563L;

    @JsonProperty("allcount")
    public int allcount;

    @JsonProperty("list")
    public StarPlanVideoDetailResponse[] list;

    @JsonProperty("sys_time")
    public String sys_time;


}
