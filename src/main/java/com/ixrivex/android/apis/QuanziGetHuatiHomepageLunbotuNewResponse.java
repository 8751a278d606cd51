/*
 * Maps only the lunbotu key of the fetched file, parsed as a QuanziGetNewLunbotuResponse; other
 * keys have no field here.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetHuatiHomepageLunbotuNewResponse extends ResponseBase {

	private static final long serialVersionUID = 1L;
 
	@JsonProperty("lunbotu")
	public QuanziGetNewLunbotuResponse lunbotu;

}
