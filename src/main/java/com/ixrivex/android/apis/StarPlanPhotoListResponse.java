/*
 * Carries the reply to the photo-guide list request: the server time from "sys_time", the count of
 * new entries from "update_count", and the entries from "list" as StarPlanPhoto items.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarPlanPhoto;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 行程-图鉴-首页多图列表
 */
public class StarPlanPhotoListResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;
	/**
	 * 服务器时间
	 */
	@JsonProperty("sys_time")
	public String sys_time;
	/**
	 * 最新图鉴数量
	 */
	@JsonProperty("update_count")
	public int update_count;
	/**
	 * 列表
	 */
	@JsonProperty("list")
	public StarPlanPhoto[] list;
}
