/*
 * Holds the decoded reply of the list call: an integer allcount, a sys_time string and a
 * QuanziHuati array, each bound to the JSON key on its annotation.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziHuati;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetHuatiListResponse extends ResponseBase{

	private static final long serialVersionUID = 1L;
	@JsonProperty("allcount")
	public int allcount;
	@JsonProperty("sys_time")
	public String sys_time;
	@JsonProperty("list")
	public QuanziHuati[] list;
}
