/*
 * Holds one page of replies from the theme list endpoint: the total count, this page's reply array
 * and the sys_time string, each read from the JSON key in its JsonProperty.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class RecommentMessageListIdolsubscribeResponse extends ResponseBase{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 回复总数
	 */
	@JsonProperty("allcount")
	public int allcount;
	
	/**
	 * 回复列表
	 */
	@JsonProperty("list")
	public RecommentMessage[] list;
	
	/**
	 * sys_time
	 */
	@JsonProperty("sys_time")
	public String sys_time;
}
