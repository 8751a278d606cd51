/*
 * Holds one decoded ranking page: list maps to UserRank beans, and current_user to a single
 * UserInfo object. allcount and sys_time are kept as the server sends them.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserRank;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserRankListResponse extends ResponseBase {
	
	private static final long serialVersionUID = -7200874649506910532L;

	@JsonProperty("list")
	public UserRank[] list;
	
	@JsonProperty("current_user")
	public UserInfo current_user;
	
	@JsonProperty("allcount")
	public int allcount;
	
	@JsonProperty("sys_time")
	public String sys_time;
	
}
