/*
 * Reply model for the recommend list: "list" gives StarPlanVideoDetailResponse entries and
 * "allcount" a private total, with no error_code.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainFeedVideoListrecommendResponse extends ResponseBase  {

	private static final long serialVersionUID = -1491970383805979918L;

	@JsonProperty("allcount")
	private int allcount; 

	@JsonProperty("list")
	public StarPlanVideoDetailResponse[] list;

}
