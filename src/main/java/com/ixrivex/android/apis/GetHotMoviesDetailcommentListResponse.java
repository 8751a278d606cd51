/*
 * Response model for the message comment list: list holds the comments, allcount the server's
 * total, and sys_time the server time as a String.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetHotMoviesDetailcommentListResponse extends ResponseBase{
	private static final long serialVersionUID = 1L;
	@JsonProperty(value="list")
	public QuanziHuatiMessagecomment[] list;
	
	@JsonProperty(value="allcount")
	public int allcount;
	
	@JsonProperty(value="sys_time")
	public String sys_time;

}
