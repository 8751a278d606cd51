/*
 * Holds the get_quanzi_list reply in this form: allcount, the sys_time string and list as an array
 * of QuanziNew, each read from the JSON key of the same name.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetNewAllResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;

	public QuanziGetNewAllResponse() {
	}

	@JsonProperty("allcount")
	public int allcount;
	@JsonProperty("sys_time")
	public String sys_time;
	@JsonProperty("list")
	public QuanziNew[] list;
}
