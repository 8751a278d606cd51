/*
 * Reply to the news plan list call. The fields take the JSON keys update_count, allcount, list and
 * sys_time, with list entries read as IdolNewsPlanItem and sys_time kept as a string.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.IdolNewsPlanItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolNewsPlanListResponse extends ResponseBase {

	private static final long serialVersionUID = 4496394017185883838L;
	
	@JsonProperty("update_count")
	public int update_count;
	
	@JsonProperty("allcount")
	public int allcount;
	
	@JsonProperty("list")
	public IdolNewsPlanItem[] list;
	
	@JsonProperty("sys_time")
	public String sys_time;
}
