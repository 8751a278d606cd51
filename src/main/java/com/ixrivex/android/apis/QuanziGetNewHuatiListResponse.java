/*
 * Holds a reply with allcount and list, an array of QuanziHuatiMessage. Unlike
 * QuanziGetHuatiNewListResponse, it has no sys_time field.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetNewHuatiListResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;

	public QuanziGetNewHuatiListResponse() {
	}

	@JsonProperty("allcount")
	public int allcount;
	@JsonProperty("list")
	public QuanziHuatiMessage[] list;

}
