/*
 * Maps the timeline reply's list, sys_time and allcount keys; its fields match
 * QuanziGetHuatiHomepageTimelineNewDefaultResponse one for one.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetHuatiHomepageTimelineNewResponse extends ResponseBase {

	private static final long serialVersionUID = 1L;

	//sys_time,list,allcount
	
	@JsonProperty("list")
	public QuanziHuatiMessage[] list;
	
	@JsonProperty("sys_time")
	public String sys_time;
	
	@JsonProperty("allcount")
	public int allcount;
	
}
