/*
 * Carries the reply to the high-definition image request: the images from "list", the total count
 * from "allcount", plus star name, schedule name and share URL.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarPlanPhotoHd;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 行程-图鉴-根据星程id获取高清图
 */
public class StarPlanPhotoHdListResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;
	
	/**
	 * 高清图列表
	 */
	@JsonProperty("list")
	public StarPlanPhotoHd[] list;
	/**
	 * 总条数
	 */
	@JsonProperty("allcount")
	public int allcount;
	public String star_name;
	public String xc_name;
	public String share_url;
}
