/*
 * Reply to the single feed call. The JSON key star is read into star_info as a StarInfoListItem,
 * and feed is read as a MainFoundsocialDetailItem. The sys_time value is kept as a string.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolsocialDetailFeedsingleResponse extends ResponseBase {

	@JsonProperty("sys_time")
	public String sys_time;
	private static final long serialVersionUID = -7903094878453627755L;
	
	@JsonProperty("star")
	public StarInfoListItem star_info;

	@JsonProperty("feed")
	public MainFoundsocialDetailItem feed;
	
}
