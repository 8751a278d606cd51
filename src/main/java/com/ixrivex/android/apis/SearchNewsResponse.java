/*
 * Holds a news search reply: matching news entries, related stars, a server time value and a total
 * count, each bound from its JSON key.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class SearchNewsResponse extends ResponseBase {

	@JsonProperty("list")
	public StarPlanNews[] list;
	
	@JsonProperty("stars")
	public StarInfoListItem[] stars;
	
	@JsonProperty("sys_time")
	public long sys_time;
	
	@JsonProperty("allcount")
	public int allcount;
}
