/*
 * Holds the decoded recommended list: list maps the JSON list array into UserMaster beans, and
 * allcount takes the count the server reports.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserMaster;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserMasterFeedRecommendListResponse extends ResponseBase {
	
	private static final long serialVersionUID = 589020652705065729L;

	
	@JsonProperty("list")
	public UserMaster[] list;
	
	@JsonProperty("allcount")
	public int allcount;
}
