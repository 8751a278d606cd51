/*
 * Holds the reply to that static fetch: allcount and version as ints, channelId as a string and
 * list as an array of QuanziTv, each under the JSON key of the same name.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziTv;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetTvListResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;

	public QuanziGetTvListResponse() {
	}

	@JsonProperty("allcount")
	public int allcount;
	
	@JsonProperty("channelId")
	public String channelId;
	
	@JsonProperty("version")
	public int version;
	
	@JsonProperty("list")
	public QuanziTv[] list;

}
