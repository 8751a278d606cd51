/*
 * Carries the single integer flag read from the unread key of the reply to the unread-feed check.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserFollowFeedListUnreadResponse extends ResponseBase{
	private static final long serialVersionUID = 1L;
	@JsonProperty("unread")
	public int unread;//0无未读动态  1有未读动态
}
