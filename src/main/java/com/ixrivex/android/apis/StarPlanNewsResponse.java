/*
 * The JSON layer fills a page of star news items, together with the total count, the count of
 * updated items and the server's time string.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 偶像公告
 */
public class StarPlanNewsResponse extends ResponseBase {

	private static final long serialVersionUID = 1L;

	@JsonProperty("allcount")
	public int allcount; // 全部的数据量
	
	@JsonProperty("update_count")
	public int update_count; // 有数据更新的数据量

	/**
	 * Each element is mapped from one entry of the JSON list array.
	 */
	@JsonProperty("list")
	public StarPlanNews[] list; // 数据列表
	
	@JsonProperty("sys_time")
	public String sys_time; //系统时间
}
