/*
 * Holds the reply to the admin application, whose ok value is compared against APPLY_SUCCESS.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziApplyAdminRespons extends ResponseBase {

	private static final long serialVersionUID = 1L;

	public static final int APPLY_SUCCESS = 1;
	
	// 返回“1”是投递成功.其他则无法投递.
	@JsonProperty("ok")
	public int ok;
	
	
}
