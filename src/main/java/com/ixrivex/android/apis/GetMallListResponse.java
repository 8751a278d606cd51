/*
 * Carries the parsed Goods entries read from the reply's list key.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.Goods;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetMallListResponse extends ResponseBase {

	@JsonProperty("list")
	public Goods[] list ;
	
}
