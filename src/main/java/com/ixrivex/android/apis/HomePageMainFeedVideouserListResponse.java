/*
 * Response model for the user video list request: list holds the videos of the requested page and
 * allcount holds the total the server reports.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainFeedVideouserListResponse
	extends ResponseBase
{
	private static final long serialVersionUID = -1471070383805979918L;

	@JsonProperty("list")
	public StarPlanVideoDetailResponse[] list;

	@JsonProperty("allcount")
	public int allcount;
}
