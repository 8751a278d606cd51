/*
 * Describes a request that resets an unread count for one category, sent as the clear_news_count
 * action with a single required type. The Builder stores the type, and create() returns the
 * request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("clear_news_count")
@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol_notify.php?action=")
public class NotificationNewscountClearRequest extends RestRequestBase<NotificationNewscountClearResponse> {
	/**
	 * Category codes for type, running from 0 to 4; any other int still passes through the Builder
	 * unchanged.
	 */
	public static final int NEW_CLEAR_TYPE_SYSTEM = 0;
	public static final int NEW_CLEAR_TYPE_COMMENT = 1;
	public static final int NEW_CLEAR_TYPE_ZAN = 2;
	public static final int NEW_CLEAR_TYPE_COMMENT_REPLY = 3;
	public static final int NEW_CLEAR_TYPE_NEW_FANS = 4;
	@RequiredParam("type")
	public int type;
	
	public static class Builder{
		private NotificationNewscountClearRequest request = new NotificationNewscountClearRequest();
		
		/**
		 * Example: new Builder(NEW_CLEAR_TYPE_ZAN) sets type to 2.
		 */
		public Builder(int type) {
			request.type = type;
		}
		
		public NotificationNewscountClearRequest create() {
			return request;
		}
		
	}

}
