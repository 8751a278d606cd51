/*
 * Holds a decoded reply with four keyed parts: a lunbotu block, one QuanziNew record, a
 * message_list block and the server's sys_time string. Each part is read from the JSON key named
 * on its annotation.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetHuatiKoreaNewResponse extends ResponseBase{

	private static final long serialVersionUID = 1L;
	@JsonProperty("lunbotu")
	public QuanziGetNewLunbotuResponse lunbotu;
	@JsonProperty("quanzi")
	public QuanziNew quanzi;
	@JsonProperty("message_list")
	public QuanziGetNewHuatiListResponse message_list;
	@JsonProperty("sys_time")
	public String sys_time;
}
