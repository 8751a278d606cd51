/*
 * Describes a paged notification-list request filtered by a type code, sent to a base address plus
 * the action name from the class annotations. The Builder copies page, offset, unclear and type
 * into one request instance, and create() returns that same instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("get_user_act_notification_list_with_type_v3")
@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol_notify.php?action=")
public class NotificationListInteractivewithTypeRequest extends RestRequestBase<NotificationListInteractivewithTypeResponse> {
	
	/**
	 * Codes callers can pass as type; the Builder copies whatever int it is given without checking
	 * it against these.
	 */
	public static final int TYPE_REVIEW = 1;
	public static final int TYPE_PRAISE = 2;
	public static final int TYPE_REPLY = 3;
	
	@RequiredParam("page")
	public int page;
	/**
	 * Optional, so it may stay null when the caller has no offset, while page and type are always
	 * sent as required.
	 */
	@OptionalParam("offset")
	public String offset;
	@OptionalParam("unclear")
	public int unclear;
	@RequiredParam("type")
	public int type;
	
	public static class Builder{
		private NotificationListInteractivewithTypeRequest request = new NotificationListInteractivewithTypeRequest();
		
		public Builder(String callerId, String sessionKey,String extra,int page,String offset,int unclear , int type) {
			request.page = page;
			request.offset = offset;
			request.unclear = unclear;
			request.type = type;
		}
		
		public NotificationListInteractivewithTypeRequest create() {
			return request;
		}
	}

}
