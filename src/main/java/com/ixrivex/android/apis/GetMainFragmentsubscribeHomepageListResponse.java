/*
 * Holds the decoded reply to the timeline request: the list JSON key maps to an array of
 * IdolsubscribeDetail, and sys_time is kept as a string.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetMainFragmentsubscribeHomepageListResponse extends ResponseBase {

	private static final long serialVersionUID = -2194015095477958147L;

	@JsonProperty("list")
	public IdolsubscribeDetail[] list;

	@JsonProperty("sys_time")
	public String sys_time;

}
