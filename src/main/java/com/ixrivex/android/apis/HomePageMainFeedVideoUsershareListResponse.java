/*
 * Response model for a video list: the JSON keys list, allcount and error_code are bound to fields
 * that hold the videos, their total and a status code.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainFeedVideoUsershareListResponse
	extends ResponseBase
{
	private static final long serialVersionUID = -1491970383805979918L;

	@JsonProperty("list")
	public StarPlanVideoDetailResponse[] list;

	@JsonProperty("allcount")
	private int allcount;
	
	@JsonProperty("error_code")
	public int error_code;
}
