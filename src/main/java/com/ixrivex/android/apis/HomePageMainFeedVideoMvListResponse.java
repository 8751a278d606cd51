/*
 * Reply model for the mv list: "list" becomes StarPlanVideoDetailResponse entries and "allcount" a
 * private total.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainFeedVideoMvListResponse extends ResponseBase {

	private static final long serialVersionUID = -1491970383805979018L;

	
	@JsonProperty("allcount")
	private int allcount; 

	@JsonProperty("list")
	public StarPlanVideoDetailResponse[] list;


}
