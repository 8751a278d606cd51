/*
 * Holds a parsed page of MainFoundsocialDetailItem entries in list, plus an allcount integer and a
 * sys_time string, each matched to the JSON key of the same name.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetMainPersonalStarsocialIdolPageListResponse extends ResponseBase {

	@JsonProperty("list")
	public MainFoundsocialDetailItem[] list ;
	
	@JsonProperty("allcount")
	public int allcount;
	
	@JsonProperty("sys_time")
	public String sys_time;
	
}
