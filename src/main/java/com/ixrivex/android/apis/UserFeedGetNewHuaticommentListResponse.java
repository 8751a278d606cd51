/*
 * Carries one page of comments on a circle message, with the total comment count and the server
 * time string, in the same layout as the light-wall list replies.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserFeedGetNewHuaticommentListResponse extends
		ResponseBase {
	private static final long serialVersionUID = 1L;

	public UserFeedGetNewHuaticommentListResponse() {
	}

	@JsonProperty("allcount")
	public int allcount;
	@JsonProperty("sys_time")
	public String sys_time;
	@JsonProperty("list")
	public QuanziHuatiMessagecomment[] list;

}
