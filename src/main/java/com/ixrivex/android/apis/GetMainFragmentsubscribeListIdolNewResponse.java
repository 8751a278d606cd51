/*
 * Holds the reply to get_theme_new_list: sys_time as a string and list as an array of
 * IdolsubscribewithIdol entries.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.IdolsubscribewithIdol;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetMainFragmentsubscribeListIdolNewResponse extends ResponseBase {

	private static final long serialVersionUID = -2194015095477958147L;

	@JsonProperty("sys_time")
	public String sys_time;

	@JsonProperty("list")
	public IdolsubscribewithIdol[] list;

}
