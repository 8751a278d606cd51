/*
 * Reply model for the user live list: "list" becomes IdolLive entries, "allcount" is a public
 * total, and "sys_time" holds the server time string.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainFeedVideoLiveUserListResponse extends ResponseBase {

	private static final long serialVersionUID = -1491970383805979718L;

	@JsonProperty("allcount")
	public int allcount;
	
	@JsonProperty("sys_time")
	public String sys_time;

	@JsonProperty("list")
	public IdolLive[] list;


}
