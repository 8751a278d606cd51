/*
 * Same shape as the lite live-list request, but its fixed full address points at a different host;
 * the request carries no parameters and is typed to NotificationGetLiveListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@OptionalSessionKey
@RestHttpStaticUrlFull("http://data.fanapp.example/livelist/all.json")
public class NotificationGetLiveListRequest extends RestRequestBase<NotificationGetLiveListResponse> {
	public static class Builder{
		private NotificationGetLiveListRequest request = new NotificationGetLiveListRequest();
		
	    public Builder() {
	    	super();
	    }
	    
	    /**
	     * Hands back the instance created when the Builder was constructed, not a new copy.
	     */
	    public NotificationGetLiveListRequest create() {
	        return request;
	    }
		
	}
}
