/*
 * Maps the quanzi and lunbotu keys of the fetched file onto QuanziGetHuatiListResponse and
 * QuanziGetLunbotuResponse, not the types used by QuanziGetHuatiChnNewResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetHuatiChnResponse extends ResponseBase {

	private static final long serialVersionUID = 1L;
 
	@JsonProperty("quanzi")
	public QuanziGetHuatiListResponse quanzi;
	
	@JsonProperty("lunbotu")
	public QuanziGetLunbotuResponse lunbotu;
	
}
