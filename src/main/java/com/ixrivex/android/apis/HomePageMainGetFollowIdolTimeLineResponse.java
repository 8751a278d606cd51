/*
 * Response model for the timeline request: list holds the timeline items, allcount their total,
 * and sys_time a server time value kept as a string.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.HomePageMainListItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainGetFollowIdolTimeLineResponse
	extends ResponseBase
{
	private static final long serialVersionUID = 1L;

	@JsonProperty("list")
	public HomePageMainListItem[] list;
	
	@JsonProperty("allcount")
	public int allcount;

	@JsonProperty("sys_time")
	public String sys_time;
}
