/*
 * Response model for the television sub-list call: list holds the returned items, allcount the
 * server's total, and sys_time the server time as an unparsed String.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetHotMoviesDetailSubListResponse extends ResponseBase{
	private static final long serialVersionUID = -452812283090435647L;

	/**
	 * 服务器返回的list，每一项对应{@link @link TelevisionSublist}
	 */
	@JsonProperty(value="list")
	public TelevisionSublist[] list;
	
	/**
	 * 服务器返回的allcount，代表所有可以查询的带查询的总数。
	 */
	@JsonProperty(value="allcount")
	public int allcount;
	
	/**
	 * 服务器更新时间
	 */
	@JsonProperty(value="sys_time")
	public String sys_time;

}
