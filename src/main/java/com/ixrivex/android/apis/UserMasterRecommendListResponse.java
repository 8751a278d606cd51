/*
 * Holds one decoded page of the list: list maps to UserMaster beans, allcount to the reported
 * total, and sys_time keeps the server's time as a String.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserMaster;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserMasterRecommendListResponse extends ResponseBase {
	
	private static final long serialVersionUID = -1200632692008137535L;

	
	@JsonProperty("list")
	public UserMaster[] list;
	
	@JsonProperty("allcount")
	public int allcount;
	
	@JsonProperty("sys_time")
	public String sys_time;
}
