/*
 * Reply model for the recommended list: "list" maps to StarPlanVideoDetailResponse entries,
 * "allcount" to a private total, and "error_code" to a public int callers can inspect.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainFeedVideoListResponse extends ResponseBase  {

	private static final long serialVersionUID = -1491970383805979918L;

	@JsonProperty("allcount")
	private int allcount; 
	
	@JsonProperty("error_code")
	public int error_code;
 
	@JsonProperty("list")
	public StarPlanVideoDetailResponse[] list;

}
