/*
 * Parsed reply to the follow-list call, filled from the allcount and list keys, with one
 * UserFollowListItem per entry.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserFollowListItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserFollowListResponse extends ResponseBase{
	private static final long serialVersionUID = 1L;
	@JsonProperty("allcount")
	public int allcount;
	@JsonProperty("list")
	public UserFollowListItem[] list;
}
