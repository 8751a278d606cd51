/*
 * Response model for the fanclub live list: allcount is the server's total, sys_time its time as a
 * String, and list holds IdolLive entries, as the pay-live list does.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetIdolLiveFanclubListResponse extends ResponseBase {
	private static final long serialVersionUID = -1891970383805974918L;
	@JsonProperty(value = "allcount")
	public int allcount;
	@JsonProperty(value = "sys_time")
	public String sys_time;
	/**
	 * ^list 偶像主播列表，每一项对应 {@link @link IdolLive}
	 */

	@JsonProperty(value = "list")
	public IdolLive list[];

}
