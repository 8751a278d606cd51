/*
 * Holds the circle search reply: the message list, the matching circles under the qzs key, a
 * server time value and a total count, each mapped by JsonProperty.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziHuatiMessagesingle;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class SearchQuanziResponse extends ResponseBase {

	@JsonProperty("list")
	public QuanziHuatiMessagesingle[] list;
	
	@JsonProperty("qzs")
	public QuanziNew[] qzs;
	
	@JsonProperty("sys_time")
	public long sys_time;
	
	@JsonProperty("allcount")
	public int allcount;
}
