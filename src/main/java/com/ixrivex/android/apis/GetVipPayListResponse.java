/*
 * Receives the VIP price list as UserPay entries, plus current and original unit prices kept as
 * strings.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserPay;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetVipPayListResponse extends ResponseBase {

	private static final long serialVersionUID = -5891970383805979918L;
	
	@JsonProperty("list")
	public UserPay[] list;
	
	/**
	 * The price arrives as a string, so any arithmetic on it needs parsing first.
	 */
	@JsonProperty("now_unit_price")
	private String now_unit_price;
	
	@JsonProperty("original_unit_price")
	private String original_unit_price;

	
}
