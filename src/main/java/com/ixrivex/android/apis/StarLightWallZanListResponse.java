/*
 * Carries one page of fan messages stored as light-wall entries, with the total message count and
 * the formatted server time. These are the same three keys the other light-wall list replies use,
 * so the same code can read any of these replies.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarLightWallItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 获取粉丝留言列表（V2版）
 =<返回参数名|返回参数含义|数据类型|限制条件
 allcount|总留言数|number|required
 list|留言列表|array|required
 sys_time|格式化的系统时间|string|required
 */
public class StarLightWallZanListResponse extends ResponseBase{
	private static final long serialVersionUID = 1L;
	//allcount|总留言数|number|required
	@JsonProperty("allcount")
	public int allcount;
	//list|留言列表|array|required
	@JsonProperty("list")
	public StarLightWallItem[] list;
	//sys_time|格式化的系统时间|string|required
	@JsonProperty("sys_time")
	public String sys_time;
    
	public StarLightWallZanListResponse() {
        super();
    }

}
