/*
 * Holds a get_quanzi_list reply with allcount and list, an array of QuanziNew, but without the
 * sys_time field that QuanziGetNewAllResponse carries.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetNewQuanziListResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;

	public QuanziGetNewQuanziListResponse() {
	}

	@JsonProperty("allcount")
	public int allcount;
	@JsonProperty("list")
	public QuanziNew[] list;

}
