/*
 * Response holding the gift array decoded from the JSON key list, as returned for GiftListRequest.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.Gift;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GiftListResponse extends ResponseBase{
	@JsonProperty("list")
	public Gift[] list;
}
