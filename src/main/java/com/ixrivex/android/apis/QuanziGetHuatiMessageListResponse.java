/*
 * Holds the decoded reply of get_message_list. allcount, update_count and sys_time arrive as plain
 * values, and list holds QuanziHuatiMessage entries, each read from the JSON key on its
 * annotation.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetHuatiMessageListResponse extends ResponseBase{

	private static final long serialVersionUID = 1L;
	@JsonProperty("allcount")
	public int allcount;
	@JsonProperty("update_count")
	public int update_count;
	@JsonProperty("sys_time")
	public String sys_time;
	@JsonProperty("list")
	public QuanziHuatiMessage[] list;
}
