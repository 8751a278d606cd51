/*
 * Describes a paged notification-list request, addressed by a base address plus the action name in
 * the class annotations and typed to NotificationListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("get_user_care_star_notification_list")
@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol_notify.php?action=")
public class NotificationListRequest extends RestRequestBase<NotificationListResponse> {
	@RequiredParam("page")
	public int page;
	/**
	 * Optional cursor kept as a string; a null passed to the Builder stays null on the request.
	 */
	@OptionalParam("timestamp")
	public String timestamp;
	@OptionalParam("unclear")
	public int unclear;
	
	public static class Builder{
		private NotificationListRequest request = new NotificationListRequest();
		
		/**
		 * Copies page, timestamp and unclear into the request made when the Builder was created.
		 */
		public Builder(String callerId, String sessionKey,String extra,int page,String timestamp,int unclear) {
			request.page = page;
			request.timestamp = timestamp;
			request.unclear = unclear;
		}
		
		public NotificationListRequest create() {
			return request;
		}
	}

}
