/*
 * Holds the get_message_news_list reply: allcount as an int, sys_time as a string and list as an
 * array of QuanziHuatiMessage, each bound to the JSON key of the same name.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetHuatiNewListResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;

	public QuanziGetHuatiNewListResponse() {
	}

	@JsonProperty("allcount")
	public int allcount;
	@JsonProperty("sys_time")
	public String sys_time;
	@JsonProperty("list")
	public QuanziHuatiMessage[] list;

}
