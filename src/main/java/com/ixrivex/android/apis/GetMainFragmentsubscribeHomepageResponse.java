/*
 * Holds the reply to get_theme_main: detail_list is an array of IdolsubscribeDetail, detail_square
 * and detail_push are single IdolsubscribeDetail entries, and sys_time is a string.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetMainFragmentsubscribeHomepageResponse extends ResponseBase {

	private static final long serialVersionUID = -2194015095477958147L;

	@JsonProperty("detail_list")
	public IdolsubscribeDetail[] detail_list;

	@JsonProperty("detail_square")
	public IdolsubscribeDetail detail_square;

	@JsonProperty("detail_push")
	public IdolsubscribeDetail detail_push;

	@JsonProperty("sys_time")
	public String sys_time;

}
