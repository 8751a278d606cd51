/*
 * Holds a user search reply, whose list key is parsed into user-detail response objects.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class SearchUserResponse extends ResponseBase {
 
	@JsonProperty("list")
	public GetUserInfoDetailResponse[] list;
	

}
