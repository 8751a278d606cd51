/*
 * Reply model for deleting a feed reply; the ok field is filled from the reply key "ok" and kept
 * as a String.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 删除动态的回复信息
 */
public class UserFeedRecommentMessageDeleteResponse extends ResponseBase{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 操作结果
	 */
	@JsonProperty("ok")
	public String ok;
}
