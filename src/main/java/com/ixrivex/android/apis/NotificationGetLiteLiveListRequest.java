/*
 * Describes a request with no parameters whose target is a fixed full address to a static JSON
 * live list, set by class annotations and typed to NotificationGetLiteLiveListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@OptionalSessionKey
@RestHttpStaticUrlFull("http://static.fanapp.example/livelist/all.json")
public class NotificationGetLiteLiveListRequest extends RestRequestBase<NotificationGetLiteLiveListResponse> {
	public static class Builder{
		private NotificationGetLiteLiveListRequest request = new NotificationGetLiteLiveListRequest();
		
	    public Builder() {
	    	super();
	    }
	    
	    /**
	     * Returns the single instance made with this Builder, so repeated calls hand back the same
	     * object.
	     */
	    public NotificationGetLiteLiveListRequest create() {
	        return request;
	    }
		
	}
}
