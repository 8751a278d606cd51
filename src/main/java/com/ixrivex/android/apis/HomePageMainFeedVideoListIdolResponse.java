/*
 * Reply model for the per-star recommended list: the JSON "list" array becomes
 * StarPlanVideoDetailResponse entries and "allcount" goes into a private total.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainFeedVideoListIdolResponse extends ResponseBase  {

	private static final long serialVersionUID = -1491970383805979918L;

	@JsonProperty("allcount")
	private int allcount; 

	@JsonProperty("list")
	public StarPlanVideoDetailResponse[] list;

}
