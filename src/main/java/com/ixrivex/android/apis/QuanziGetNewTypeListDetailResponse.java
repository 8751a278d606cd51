/*
 * Holds the reply to the typeid detail fetch: allcount, sys_time and list, an array of QuanziNew,
 * in the same shape as QuanziGetNewAllResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetNewTypeListDetailResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;

	public QuanziGetNewTypeListDetailResponse() {
	}

	@JsonProperty("allcount")
	public int allcount;
	@JsonProperty("sys_time")
	public String sys_time;
	@JsonProperty("list")
	public QuanziNew[] list;

}
