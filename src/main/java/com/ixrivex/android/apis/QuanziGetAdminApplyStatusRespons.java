/*
 * Holds the status code returned by the admin application check.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetAdminApplyStatusRespons extends ResponseBase {

	private static final long serialVersionUID = 1L;

	// 看懂情况
	// 0：则可以投递
	// 1：未知原因
	// 2: 审核状态中
	// 3：投递等级不够
	// 4: 已经是
	
	public static final int CAN_APPLY_FOR = 0;
	public static final int UNKNOWN_REASON = 1;
	public static final int REVIEW_ING = 2;
	public static final int LEVEL_NOT_SATISFY = 3;
	public static final int IS_ADMIN = 4;
	
	
	/**
	 * Compare against the constants above; any code outside 0 to 4 matches none of them.
	 */
	@JsonProperty("status")
	public int status;
	
	
}
