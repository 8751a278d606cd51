/*
 * Carries the parsed MallAd entries read from the reply's list key.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.MallAd;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetMallAdListResponse extends ResponseBase {

	@JsonProperty("list")
	public MallAd[] list ;
	
}
