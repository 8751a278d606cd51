/*
 * Reply model for the misc index list: "list" gives StarPlanVideoDetailResponse entries and
 * "allcount" a private total.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainFeedVideoLiveListResponse extends ResponseBase {

	private static final long serialVersionUID = -1491970383805979718L;

	
	@JsonProperty("allcount")
	private int allcount; 

	@JsonProperty("list")
	public StarPlanVideoDetailResponse[] list;


}
