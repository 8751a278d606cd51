/*
 * Response whose only data is one integer count, read from the JSON key num.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetsubscribeUnreadResponse extends ResponseBase{
	@JsonProperty("num")
	public int num;
	
}
