/*
 * Carries one page of light-wall entries from the hot listing, the server's total count, and the
 * server's current time kept as a string.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarLightWallItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarLightWallListHotResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;

	/**
	 * 服务端给的当前时间
	 */
	@JsonProperty("sys_time")
	public String sys_time;


	@JsonProperty("allcount")
	public int allcount;


	/**
	 * Holds only the entries of this page, in the order the reply lists them.
	 */
	@JsonProperty("list")
	public StarLightWallItem[] list;
}
