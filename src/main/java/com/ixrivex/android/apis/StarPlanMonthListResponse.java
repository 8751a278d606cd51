/*
 * Holds the parsed month-list reply: the schedule items, the star's info and the server time.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarPlanMonthListResponse extends ResponseBase {

	private static final long serialVersionUID = 1L;
	@JsonProperty("list")
	public StarPlanMonthListItem[] list;
	@JsonProperty("starinfo")
	public StarInfoListItem starinfo;
	/**
	 * Parsed as a long, unlike the String sys_time fields in the other replies.
	 */
	@JsonProperty("sys_time")
	public long sys_time;
	
}
