/*
 * Holds a decoded reply with two keyed blocks, a lunbotu response and a QuanziGetHuatiListResponse
 * read from the JSON key quanzi. The list's allcount, sys_time and list arrive nested inside this
 * object.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetHuatiKoreaResponse extends ResponseBase{

	private static final long serialVersionUID = 1L;

	@JsonProperty("lunbotu")
	public QuanziGetLunbotuResponse lunbotu;
	@JsonProperty("quanzi")
	public QuanziGetHuatiListResponse quanzi;
	
}
