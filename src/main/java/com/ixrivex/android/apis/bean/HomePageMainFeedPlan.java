/*
 * A feed response holding a server time string, a total count and an array of IdolNewsPlanItem,
 * with each public field bound to a key by @JsonProperty.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainFeedPlan extends ResponseBase {
	
	private static final long serialVersionUID = 1584428942586861563L;
	@JsonProperty("sys_time")
	public String sys_time;
	@JsonProperty("allcount")
	public int allcount;
	@JsonProperty("list")
	public IdolNewsPlanItem[] list;
	
}
