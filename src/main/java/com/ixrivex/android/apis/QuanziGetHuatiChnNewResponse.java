/*
 * Maps the top-level keys of the fetched file, quanzi, sys_time, lunbotu and message_list, onto
 * fields, each nested one parsed into its own type.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/****
 * 获取话题圈新闻的
 * 
 */
public class QuanziGetHuatiChnNewResponse extends ResponseBase {

	private static final long serialVersionUID = 1L;
 
	// 主圈子需要的3个参数
	@JsonProperty("quanzi")
	public QuanziNew quanzi;
	
	/**
	 * Kept as text, not parsed into a time.
	 */
	@JsonProperty("sys_time")
	public String sys_time;
	
	@JsonProperty("lunbotu")
	public QuanziGetNewLunbotuResponse lunbotu;
	
	// 留言列表需要返回的
	@JsonProperty("message_list")
	public QuanziGetNewHuatiListResponse message_list;
	
}
