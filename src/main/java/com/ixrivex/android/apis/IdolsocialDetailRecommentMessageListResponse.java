/*
 * Reply to the reply list call. The fields take the JSON keys allcount, sys_time and list, with
 * list entries read as RecommentMessage.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolsocialDetailRecommentMessageListResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;
	
	@JsonProperty("allcount")
	public int allcount;
	
	@JsonProperty("sys_time")
	public String sys_time;
	
	@JsonProperty("list")
	public RecommentMessage[] list;
	
}
