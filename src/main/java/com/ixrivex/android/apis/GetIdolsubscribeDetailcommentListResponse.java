/*
 * Holds one page of comment replies: a server time string, a total count and an array of comment
 * beans, each bound to its own JSON key.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetIdolsubscribeDetailcommentListResponse extends ResponseBase {

	private static final long serialVersionUID = 1L;
	
	@JsonProperty("sys_time")
    public String sys_time;
	
	@JsonProperty("allcount")
	public int allcount;
	
	@JsonProperty("list")
	public QuanziHuatiMessagecomment[] list;
	

}
