/*
 * Parsed reply to the published-feed call, with the same fields as the followed-users feed reply:
 * allcount, sys_time and a list of UserMasterData entries.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserMasterData;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserFollowPublishFeedListResponse extends ResponseBase{

	private static final long serialVersionUID = -5930656992348170724L;
	
	@JsonProperty("allcount")
	public int allcount;
	@JsonProperty("sys_time")
	public String sys_time;
	@JsonProperty("list")
	public UserMasterData  list[];
}
