/*
 * Holds the parsed IdolRanking entries from list and a web_url string from the key of that name.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.IdolRanking;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetStarSignInListResponse extends ResponseBase {
	
	private static final long serialVersionUID = 1L;
	
	@JsonProperty("list")
	public IdolRanking[] list ;
	
	@JsonProperty("web_url")
	public String web_url;
}
