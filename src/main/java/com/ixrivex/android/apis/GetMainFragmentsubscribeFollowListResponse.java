/*
 * Holds one page of followed themes as an Idolsubscribe array bound to the JSON key list.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetMainFragmentsubscribeFollowListResponse extends ResponseBase {

	private static final long	serialVersionUID	= -2194015095477958147L;
	
	@JsonProperty("list")
	public Idolsubscribe[] list;
	
}
