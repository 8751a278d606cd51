/*
 * Carries the parsed IdolRankingPrevious entries from the list key, the reply type named by
 * GetStarSignInListPreviousRequest.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.IdolRankingPrevious;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetStarSignInListPreviousResponse extends ResponseBase {
	
	private static final long serialVersionUID = 1L;
	
	@JsonProperty("list")
	public IdolRankingPrevious[] list ;

}
